/*
 * Keeps one IWXAPI handle: registToWx creates and registers it, openMiniProgram sends a launch
 * request through it, and unregistWx unregisters and detaches it, so registToWx must run before
 * the other two.
 */
package com.solneto.xbqcore.ui;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台: 注册应用, 拉起小程序(用于支付)
 */
public class WxService {
    private IWXAPI api;

    public void registToWx(Activity activity, String appId) {
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
    }

    public void openMiniProgram(String originalId, String path, int miniprogramType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The request's userName field takes the mini program's original id.
        req.userName = originalId;
        req.path = path;
        req.miniprogramType = miniprogramType;
        api.sendReq(req);
    }

    public void unregistWx(Activity activity) {
        api.unregisterApp();
        api.detach();
    }
}
