/*
 * Activity that receives payment results from the WeChat OpenSDK. onCreate creates the IWXAPI, and
 * both onCreate and onNewIntent pass the current intent to handleIntent with this activity as
 * handler, so results arrive in onResp. onResp closes the activity with a toast on success or
 * cancel, and otherwise stays open and shows the raw error code in a dialog.
 */
package com.elmefen.btbox.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public final class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        this.api = iwxapi;
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, and api was created in
        // onCreate, which runs before any onNewIntent on this instance.
        setIntent(intent);
        IWXAPI iwxapi = this.api;
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Type 5 is a payment response
        if (baseResp.getType() == 5) {
            int errCode = baseResp.errCode;
            if (errCode == 0) {
                finish();
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            } else if (errCode == -2) {
                finish();
                Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage(String.valueOf(baseResp.errCode));
                builder.create().show();
            }
        }
    }
}
