/*
 * Receives WeChat's callback after a payment attempt and hands the result on as an app broadcast.
 * onCreate gives the launching intent to the SDK, which calls onReq or onResp back on this
 * activity. onResp turns a pay response into a "com.app.goumiaomu.WX_PAY_RESULT" broadcast
 * carrying errCode and errStr. Every path ends in finish(), so the screen closes whatever WeChat
 * sent.
 */
package com.app.goumiaomu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.goumiaomu.MBusinessConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay result screen: broadcasts the pay result to RechargeDialogActivity, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK object is built with the configured app id and signature checking on; it lives
        // only for this call.
        IWXAPI api = WXAPIFactory.createWXAPI(this, MBusinessConfig.WX_APP_ID, true);
        // An intent without a WeChat result just closes the screen
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    // Requests sent by WeChat: the pay screen handles none
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A receiver must register this exact action string and read the int extra "errCode"
            // and the string extra "errStr".
            Intent intent = new Intent("com.app.goumiaomu.WX_PAY_RESULT");
            intent.putExtra("errCode", resp.errCode);
            intent.putExtra("errStr", resp.errStr);
            sendBroadcast(intent);
        }
        // This runs for every response type, so a non-pay response closes the screen without a
        // broadcast.
        finish();
    }
}
