/*
 * Shows the account security screen, where four rows open the nickname, identity verification,
 * phone binding and password screens, and each row sends a user who is not logged in to
 * LoginActivity instead. isBinding fetches binding status on a background thread through an
 * AsyncTask. When the reply's A field is "1", it fills in the phone number and the verification
 * label. The nickname comes from MyApplication.role when the screen is created and again on each
 * resume, and binding status is fetched again on each start.
 */
package com.elmefen.btbox.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.CheckBindResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.util.MyApplication;

public class SafeActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvIdentity, tvPhone, tvNickName;
    private ImageView imageView;
    private RelativeLayout rl_bind, rl_changePassword, rl_nickname, rl_changebind, rl_identity;
    private int state = 0;
    private String phoneNumber = "";
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true)
                .init();
        rl_bind = (RelativeLayout) findViewById(R.id.rl_bind);
        rl_bind.setOnClickListener(this);
        rl_changePassword = (RelativeLayout) findViewById(R.id.rl_changepassword);
        rl_changePassword.setOnClickListener(this);
        tvNickName = findViewById(R.id.safe_nickname);
        // The same value is set again in onResume, so a nickname changed in another screen appears
        // when this one comes back to the front.
        tvNickName.setText(MyApplication.role);
        textView = (TextView) findViewById(R.id.navigation_title);
        textView.setText("安全中心");
        rl_nickname = (RelativeLayout) findViewById(R.id.rl_nickname);
        rl_nickname.setOnClickListener(this);
        rl_identity = (RelativeLayout) findViewById(R.id.rl_identity);
        rl_identity.setOnClickListener(this);
        tvPhone = (TextView) findViewById(R.id.safe_phonebingding);
        tvIdentity = (TextView) findViewById(R.id.safe_bingding);
        imageView = (ImageView) findViewById(R.id.tv_back);
        imageView.setOnClickListener(this);
        // onStart also calls isBinding, so on first launch the binding request is sent twice: once
        // from here and once from onStart.
        isBinding();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_nickname:
                // All four rows use the same check on the shared MyApplication.isLogined flag.
                // When the flag is false, the target screen is not opened and the login screen is
                // shown instead.
                if (MyApplication.isLogined) {
                    startActivity(new Intent(context, ActivityNameXiugai.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.rl_identity:
                if (MyApplication.isLogined) {
                    startActivity(new Intent(context, AuthenticationActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.rl_bind:
                if (MyApplication.isLogined) {
                    startActivity(new Intent(context, ActivityBindPhone.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.rl_changepassword:
                if (MyApplication.isLogined) {
                    startActivity(new Intent(context, ActivityPswXiugai.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * The request runs in doInBackground, away from the main thread. The views are touched only in
     * onPostExecute, which AsyncTask runs on the main thread.
     */
    public void isBinding() {
        AsyncTask<Void, Void, CheckBindResult> task = new AsyncTask<Void, Void, CheckBindResult>() {


            @Override
            protected CheckBindResult doInBackground(Void... voids) {
                CheckBindResult usernameResult = GetDataImpl.getInstance(SafeActivity.this).getcheckBindingUrl();
                return usernameResult;
            }

            @Override
            protected void onPostExecute(CheckBindResult checkbinding) {
                super.onPostExecute(checkbinding);
                // A null reply leaves the phone and verification labels showing whatever they
                // showed before.
                if (checkbinding == null) {
                    return;
                }
                // The reply is applied only when its A field is exactly "1". Any other value,
                // including null, is ignored and the user sees nothing.
                if (checkbinding.getA() != null && checkbinding.getA().equals("1")) {
                    state = checkbinding.getC().getState();
                    tvPhone.setText(checkbinding.getC().getPhoneNumber());
                    // A check value of 0 shows the unverified label. Every other value, not just
                    // 1, shows the verified label.
                    if (checkbinding.getC().getCheck() == 0) {
                        tvIdentity.setText("未认证");
                    } else {
                        tvIdentity.setText("已认证");
                    }
                }

            }


        };
        task.execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching on every start keeps the labels current after the user returns from the
        // bind-phone or verification screens.
        isBinding();
    }

    @Override
    protected void onResume() {
        super.onResume();

        tvNickName.setText(MyApplication.role);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 隐藏輸入框
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput switches the keyboard's current state. A shown keyboard is hidden
            // under HIDE_NOT_ALWAYS, and a hidden one is shown with no show flags.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
