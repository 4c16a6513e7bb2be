/*
 * Binds a phone number to the account, or removes the binding when one exists, with state choosing
 * the mode. At startup initdata fetches the current binding in the background. A state of 0 keeps
 * bind mode; any other value switches the labels to unbind mode, fills in the bound number and
 * makes the number field non-focusable. In bind mode the code button requests a code for the typed
 * number and confirm sends id, number and code. In unbind mode the code request passes only "7"
 * and confirm sends just the code.
 */
package com.elmefen.btbox.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.BindResult;
import com.elmefen.btbox.domain.CancelBind;
import com.elmefen.btbox.domain.CheckBindResult;
import com.elmefen.btbox.domain.YzmResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.CountDownTimerUtils;
import com.elmefen.btbox.util.LogUtils;
import com.elmefen.btbox.util.MyApplication;

import okhttp3.Request;

public class ActivityBindPhone extends BaseActivity implements View.OnClickListener{
    private TextView textView;
    private Button authentication_btn_confirm;
    private Button set_code;
    private EditText authentication_et_name;
    private EditText authentication_et_number;
    private ImageView imageView;
    /**
     * Stays 0 until initdata's result arrives with an a-value of "1", so taps made before then act
     * in bind mode.
     */
    private int state;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
        initview();
        initdata();
    }

    private void initdata() {
        // doInBackground runs the blocking call off the main thread; onPostExecute runs on the
        // main thread, where the views are updated.
        new AsyncTask<Void, Void, CheckBindResult>() {
            @Override
            protected CheckBindResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(ActivityBindPhone.this).getcheckBindingUrl();
            }
            @Override
            protected void onPostExecute(CheckBindResult model) {
                super.onPostExecute(model);
                if (model == null){
                    return;
                }
                // The result is applied only when a equals "1"; a null model, a null a or any
                // other value leaves the default bind mode and title in place.
                if(model.getA()!=null) {
                    if (model.getA().equals("1")) {
                        state = model.getC().getState();
                        if(state==0){
                            textView.setText("绑定手机号");
                        }else{
                            textView.setText("解除绑定");
                            authentication_btn_confirm.setText("解除绑定");
                            // In unbind mode the bound number is shown but cannot be edited, and
                            // the unbind request does not send it.
                            authentication_et_name.setFocusable(false);
                        }
                        authentication_et_name.setText(model.getC().getPhoneNumber());
                        if (model.getC().getCheck() == 0) {
                            Log.e("onPostExecute: ", model.getC().getPhoneNumber());
                        } else {
                            Log.e("onPostExecute: ", model.getC().getPhoneNumber());
                        }

                    }
                }
            }
        }.execute();
    }

    private void initview() {
        authentication_et_name = (EditText) findViewById(R.id.authentication_et_name);
        authentication_et_number = (EditText) findViewById(R.id.authentication_et_number);
        authentication_btn_confirm = (Button) findViewById(R.id.authentication_btn_confirm);
        set_code= (Button) findViewById(R.id.set_code);
        set_code.setOnClickListener(this);
        authentication_btn_confirm.setOnClickListener(this);
        textView= (TextView) findViewById(R.id.navigation_title);
        textView.setText("绑定手机号");
        imageView= (ImageView) findViewById(R.id.tv_back);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.authentication_btn_confirm:
                if(state==0) {
                    // Read on the main thread and captured as finals, so the background task sends
                    // what was typed at the moment of the tap.
                    final String phone=authentication_et_name.getText().toString();
                    final String yzm=authentication_et_number.getText().toString();
                    new AsyncTask<Void, Void, BindResult>() {
                        @Override
                        protected BindResult doInBackground(Void... params) {

                            return GetDataImpl.getInstance(ActivityBindPhone.this).getBindingUrl(MyApplication.id,phone,yzm);
                        }

                        @Override
                        protected void onPostExecute(BindResult model) {
                            super.onPostExecute(model);
                            if (model == null){
                                return;
                            }
                            // BindResult's a is compared as the int 1, unlike CheckBindResult and
                            // YzmResult, whose a is compared with the string "1". Success closes
                            // the screen; otherwise getB is shown. In both cases getB is logged
                            // afterward.
                            if (model.getA()==1) {
                                Toast.makeText(ActivityBindPhone.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                finish();

                            } else {
                                String b=model.getB();
                                Toast.makeText(ActivityBindPhone.this, b, Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(model.getB());
                        }

                    }.execute();
                }else{
                    // Sends the trimmed code field. When the model is non-null, getB is shown and
                    // the screen closes whatever the result was.
                    new AsyncTask<Void, Void, CancelBind>() {
                        @Override
                        protected CancelBind doInBackground(Void... params) {
                            return GetDataImpl.getInstance(ActivityBindPhone.this).getcancelBindingUrl(authentication_et_number.getText().toString().trim());
                        }

                        @Override
                        protected void onPostExecute(CancelBind model) {
                            super.onPostExecute(model);
                            if (model == null){
                                return;
                            }
                            Toast.makeText(ActivityBindPhone.this,model.getB(),Toast.LENGTH_SHORT).show();
                                finish();

                        }

                    }.execute();
                }
                break;
            case R.id.set_code:
                // The same state check as for confirm picks which code request is sent.
                if(state==0){
                    //验证码
                    NetWork.getInstance().requestYzmUrl(authentication_et_name.getText().toString(), "1", new OkHttpClientManager.ResultCallback<YzmResult>() {
                        @Override
                        public void onError(Request request, Exception e) {


                        }

                        @Override
                        public void onResponse(YzmResult response) {
                            if(response.getA().equals("1")){
                                Toast.makeText(ActivityBindPhone.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
                                // Starts a countdown on set_code with a 60000 ms span and a 1000
                                // ms step.
                                new CountDownTimerUtils(ActivityBindPhone.this,set_code, 60000, 1000).start();
                            }else{
                                String b = response.getB();
                                // The server's getB text is appended directly after the fixed
                                // failure message.
                                Toast.makeText(ActivityBindPhone.this, "获取验证码失败，请稍后再试"+b, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else{
                    //修改手机号
                    NetWork.getInstance().requestYzmbindUrl("7", new OkHttpClientManager.ResultCallback<YzmResult>() {
                        @Override
                        public void onError(Request request, Exception e) {


                        }

                        @Override
                        public void onResponse(YzmResult response) {
                            if(response.getA().equals("1")){
                                Toast.makeText(ActivityBindPhone.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
                                // Same countdown as in bind mode, started only when a equals "1".
                                new CountDownTimerUtils(ActivityBindPhone.this,set_code, 60000, 1000).start();
                            }else{
                                String b = response.getB();
                                Toast.makeText(ActivityBindPhone.this, "修改失败："+b, Toast.LENGTH_SHORT).show();
                            }

                        }


                    });
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
