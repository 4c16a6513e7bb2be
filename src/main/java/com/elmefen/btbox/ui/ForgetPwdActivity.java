/*
 * Resets a password through a verification code. The user first enters an account and requests a
 * code; a successful reply starts a 60-second countdown on the code button. Submitting validates
 * the form field by field, shows a progress dialog and sends account, code, both passwords and the
 * agent id on a background task, closing the screen on success. One onClick handles every control,
 * including the eye icon that toggles visibility of both password fields together.
 */
package com.elmefen.btbox.ui;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.YzmResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.CountDownTimerUtils;
import com.elmefen.btbox.util.RegisterDialogUtil;

import java.util.regex.Pattern;

import okhttp3.Request;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    private Button btn_register;
    private Button btn_get_identifycode;
    private Context context;
    /**
     * Matches any character in the CJK Unified Ideographs range, so find() rejects input that
     * contains even one such character.
     */
    private Pattern pat = Pattern.compile("[\u4e00-\u9fa5]");
    private EditText et_username,et_password,et_pwd2,et_yzm;
    private String username,password,password2,yzm;
    private TextView tv_title;
    private ImageView iv_back,visi;
    /**
     * Whether the two password fields currently show plain text; flipped by the eye icon.
     */
    private boolean isvisi=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Kept in a field so the anonymous callbacks and the background task below can show toasts
        // and load data.
        context = this;
        initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)  //沉浸式状态栏
                .statusBarDarkFont(true)   //黑色文字和图片
                .init();
    }
    private void initView() {
        tv_title=findViewById(R.id.navigation_title);
        tv_title.setText("忘记密码");
        visi=findViewById(R.id.iv_pwdishow);
        visi.setOnClickListener(this);
        iv_back = (ImageView) findViewById(R.id.tv_back);
        iv_back.setOnClickListener(this);
        et_username = ((EditText) findViewById(R.id.et_username));
        et_password = ((EditText) findViewById(R.id.et_pwd));
        et_yzm = ((EditText) findViewById(R.id.et_yzm));
        et_pwd2 = ((EditText) findViewById(R.id.et_pwd2));
        // Registering the confirm field routes its clicks through onClick, where the keyboard is
        // left open for that field only.
        et_pwd2.setOnClickListener(this);
        btn_register = ((Button) findViewById(R.id.btn_register));
        btn_register.setOnClickListener(this);
        btn_get_identifycode = ((Button) findViewById(R.id.btn_get_identifycode));
        btn_get_identifycode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard on every click handled here except on the confirm-password field,
        // before the action runs.
        InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (manager != null && view.getId() != R.id.et_pwd2) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (view.getId()){
            case R.id.iv_pwdishow:
                // Both fields switch together: the hidden-password variation masks the text, the
                // visible-password variation shows it, and the icon is updated to match.
                if(isvisi){
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_pwd2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    visi.setImageResource(R.mipmap.cms_eye_close);
                    isvisi=false;
                }else {
                    isvisi=true;
                    visi.setImageResource(R.mipmap.cms_eye_open);
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    et_pwd2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            //获取
            case R.id.btn_get_identifycode:
                //获取用户名
                username = et_username.getText().toString();
                // An empty account stops the request before the length check, with its own
                // message.
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(context, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The account must be 6 to 12 characters long and contain no ideograph; a
                // 5-character account, for example, is rejected here.
                if (username.length()<6||username.length()>12||pat.matcher(username).find()) {
                    Toast.makeText(context, "账号只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                //发送请求
                NetWork.getInstance().requestYzmUrl(username,"5", new OkHttpClientManager.ResultCallback<YzmResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(YzmResult response) {
                        // Status "1" means the code was sent; any other status shows the server's
                        // message and leaves the button usable.
                        if (response.getA().equals("1")) {
                            // Counts down 60000 ms in 1000 ms ticks on the code button, started
                            // only after the server confirms.
                            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(context, (Button) btn_get_identifycode, 60000, 1000);
                            countDownTimerUtils.start();
                            Toast.makeText(context, "获取验证码成功,请查看手机!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.btn_register:
                //得到数据
                username = et_username.getText().toString();
                password = et_password.getText().toString();
                password2 = et_pwd2.getText().toString();
                yzm = et_yzm.getText().toString();
                // Checks run in order and stop at the first failure, so only one message shows:
                // each field for emptiness, then account and password lengths, then whether the
                // passwords match, then the code length.
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(context, "请输入绑定的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(context, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password2)) {
                    Toast.makeText(context, "请再次输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(yzm)) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (username.length()<6||username.length()>12||pat.matcher(username).find()) {
                    Toast.makeText(context, "账号只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.length()<6||password.length()>12||pat.matcher(password).find()) {
                    Toast.makeText(context, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password2.length()<6||password2.length()>12||pat.matcher(password2).find()) {
                    Toast.makeText(context, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compared only after both passwords passed the format rules, so a mismatch
                // message never hides a format error.
                if (!password.equals(password2)) {
                    Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code must be exactly 6 characters; its content is not checked here.
                if (yzm.length() != 6) {
                    Toast.makeText(context, "验证码格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is shown before the task starts and is dismissed in onPostExecute
                // whatever the outcome.
                RegisterDialogUtil.showDialog(context,"重置密码中，请稍后...");
                new AsyncTask<Void, Void,YzmResult>() {
                    @Override
                    protected YzmResult doInBackground(Void... params) {
                        return GetDataImpl.getInstance(context).requestForgetPwdUrl(username,yzm,password,password2,APPUtil.getAgentId(context));
                    }

                    @Override
                    protected void onPostExecute(YzmResult result) {
                        super.onPostExecute(result);
                        // Dismissal is wrapped so an exception from it does not stop the result
                        // from being handled.
                        try {
                            RegisterDialogUtil.dismissDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A null result closes the dialog with no message and keeps the screen
                        // open.
                        if (result == null) {
                            return;
                        }
                        // On status "1" the screen closes after the success message; otherwise the
                        // server's message is shown and the form stays filled in.
                        if (result.getA().equals("1")) {
                            Toast.makeText(context, "密码重置成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
                break;
        }
    }
}
