/*
 * Takes all behaviour from the MSDK WeChat entry activity and adds nothing.
 */
package com.tencent.bbxhz.wxapi;

public class WXEntryActivity extends com.tencent.msdk.weixin.WXEntryActivity {
}
