/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (billing; not served by any
 * registry): the base of a request the app hands to WeChat. Only what the app and this stand-in use.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** Whether the request carries what WeChat needs; sendReq refuses a request that fails. */
    public abstract boolean checkArgs();
}
