package com.tencent.msdk.api;

/**
 * Stand-in for the sign-in SDK (MSDK, not rebuilt here): a wakeup notification.
 */
public class WakeupRet extends CallbackRet {
}
