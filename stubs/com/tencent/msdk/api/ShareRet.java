package com.tencent.msdk.api;

/**
 * Stand-in for the sign-in SDK (MSDK, not rebuilt here): a share notification.
 */
public class ShareRet extends CallbackRet {
}
