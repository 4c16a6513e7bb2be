/*
 * Runs an account registration form and then logs in with the same credentials. onClick hides the
 * keyboard and then handles three actions: the eye icon toggles masking on both password fields,
 * the agreement link opens UerAgreementActivity, and the register button validates input and
 * starts an AsyncTask that calls requestNormalRegisterUrl. When registration returns a code of 1,
 * the root layout is drawn to a bitmap and written to app storage, and doLogin begins a second
 * AsyncTask. On a successful login, doLogin stores the credentials through UserLoginInfoDao, fills
 * the static session fields in MyApplication, saves them through Util.saveLogin, and finishes the
 * host activity with result 200. The username and password fields are shared between the two
 * tasks, so they must be set before doLogin runs.
 */
package com.elmefen.btbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elmefen.btbox.R;
import com.elmefen.btbox.db.UserLoginInfoDao;
import com.elmefen.btbox.domain.RealLoginResult;
import com.elmefen.btbox.domain.RegisterResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.ui.UerAgreementActivity;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.util.RegisterDialogUtil;
import com.elmefen.btbox.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

public class UserNameFragment extends BaseFragment implements  View.OnClickListener {


    private TextView tv_ageement;
    private String username;
    private String password,password2;
    private Button btn_register;
    private RelativeLayout root;
    private EditText et_username, et_password,et_yzm;
    private ImageView iv_pwdishow;
    /**
     * Tracks whether the password fields are currently shown as plain text; the eye icon toggles
     * it.
     */
    private boolean is_pwdshow = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragment_view = inflater.inflate(R.layout.fragment_user_name,container,false);
        // context comes from getActivity(), and doLogin later calls setResult and finish on it.
        context = getActivity();

        initView();
        return fragment_view;
    }

    private void initView() {
        root  =(RelativeLayout)  fragment_view.findViewById(R.id.root);
        iv_pwdishow = (ImageView) fragment_view.findViewById(R.id.iv_pwdishow);
        iv_pwdishow.setOnClickListener(this);
        btn_register = (Button) fragment_view.findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);
        et_username = (EditText) fragment_view.findViewById(R.id.et_username);
        et_password = (EditText) fragment_view.findViewById(R.id.et_pwd);
        et_yzm = (EditText) fragment_view.findViewById(R.id.et_yzm);

        tv_ageement = (TextView) fragment_view.findViewById(R.id.tv_agreement);
        tv_ageement.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }


        switch (view.getId()){
            case R.id.iv_pwdishow:
                if (iv_pwdishow == null) {
                    return;
                }

                if (is_pwdshow) {
                    is_pwdshow = false;
                    iv_pwdishow.setImageResource(R.mipmap.cms_eye_close);
                    // Input type 129 masks the characters and 144 shows them. Changing the type
                    // resets the cursor, so each field's selection is moved back to the end of its
                    // text.
                    et_password.setInputType(129);
                    Editable et_pwd = et_password.getText();
                    Selection.setSelection(et_pwd, et_pwd.length());

                    et_yzm.setInputType(129);
                    Editable yzm = et_yzm.getText();
                    Selection.setSelection(yzm, yzm.length());
                } else {
                    iv_pwdishow.setImageResource(R.mipmap.cms_eye_open);
                    is_pwdshow = true;


                    et_password.setInputType(144);
                    Editable et_pwd = et_password.getText();
                    Selection.setSelection(et_pwd, et_pwd.length());

                    et_yzm.setInputType(144);
                    Editable yzm = et_yzm.getText();
                    Selection.setSelection(yzm, yzm.length());


                }

                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(context, UerAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_register:
                // The value from et_yzm becomes password and is sent to the server, while et_pwd
                // only supplies password2 for the match check.
                username = et_username.getText().toString();
                password2 = et_password.getText().toString();
                password = et_yzm.getText().toString();

                // The pattern matches any single character in the range U+4E00 to U+9FA5; one
                // match anywhere rejects the value.
                Pattern pat = Pattern.compile("[\u4e00-\u9fa5]");

                if (TextUtils.isEmpty(username)){
                    Toast.makeText(context, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(password)){
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(password2)){
                    Toast.makeText(context, "请再次输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Lengths from 6 to 12 are accepted. For example, "abc12" (5 characters) and a
                // 13-character name both fail here.
                if (username.length() < 6|| username.length()>12||pat.matcher(username).find()){
                    Toast.makeText(context, "账号只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.length() < 6|| password.length()>12||pat.matcher(password).find()){
                    Toast.makeText(context, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!password.equals(password2)){
                    Toast.makeText(context, "请保证前后输入的密码一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("context: ", context+"/*/*");
                // The dialog is shown before the task starts and is closed in onPostExecute on the
                // main thread.
                RegisterDialogUtil.showDialog(context,"登陆中，请稍后...");
                new AsyncTask<Void, Void, RegisterResult>() {

                    @Override
                    protected RegisterResult doInBackground(Void... params) {
                        //请求数据
                        return GetDataImpl.getInstance(context).requestNormalRegisterUrl(username,password, APPUtil.getAgentId(context));

                    }

                    @Override
                    protected void onPostExecute(RegisterResult s) {
                        super.onPostExecute(s);
                        //解析数据
                        if (RegisterDialogUtil.isShowing()){
                            try {
                                RegisterDialogUtil.dismissDialog();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        // A code of 1 means success; any other code shows the server message from
                        // getB.
                        if (s.getA() == 1){
                            //注册成功
                            RegisterDialogUtil.showDialog(context,"登陆中，请稍后...");
                            // et_password's input type is switched to 144 only while the capture
                            // runs, then restored from pwdType. et_yzm is not changed.
                            int pwdType = et_password.getInputType();
                            et_password.setInputType(144);
                            Bitmap bitmap = createBMP(root);
                            saveBitmap(bitmap);
                            et_password.setInputType(pwdType);

                            // doLogin reuses the username and password fields captured above, and
                            // its own onPostExecute dismisses the dialog shown just before it.
                            doLogin();//登陆
                        }else {
                            Toast.makeText(context,s.getB(),Toast.LENGTH_SHORT).show();
                        }
                    }

                }.execute();
                break;
        }
    }

    private void doLogin() {
        new AsyncTask<Void, Void, RealLoginResult>() {

            @Override
            protected RealLoginResult doInBackground(Void... voids) {

                return GetDataImpl.getInstance(context).requestLoginUrl(username,password, APPUtil.getAgentId(context));
            }

            @Override
            protected void onPostExecute(RealLoginResult result) {
                super.onPostExecute(result);
                //解析数据
                if (RegisterDialogUtil.isShowing()){
                    try {
                        RegisterDialogUtil.dismissDialog();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Success here is the string "1", compared with equals, unlike the integer check
                // used for registration.
                if (result.getA().equals("1")) {

                    // If the name is already stored, the old entry is deleted before saving again,
                    // so the saved record always carries the latest password.
                    if (!UserLoginInfoDao.getInstance(context).findUserLoginInfoByName(result.getC().getUsername())) {
                        //该用户信息没保存过
                        UserLoginInfoDao.getInstance(context).saveUserLoginInfo(username,password);
                    }else {
                        //已经保存过
                        UserLoginInfoDao.getInstance(context).deleteUserLoginByName(username);
                        UserLoginInfoDao.getInstance(context).saveUserLoginInfo(username,password);
                    }
                    //本次登陆信息
                    MyApplication.username = username;
                    MyApplication.id = result.getC().getId();
                    MyApplication.isLogined = true;
                    MyApplication.role = result.getC().getNicename();
                    Util.saveLogin(context,"1",MyApplication.id,MyApplication.username,MyApplication.role);
                    Toast.makeText(context,"注册成功",Toast.LENGTH_SHORT).show();
                    // Result code 200 reports the completed registration to whichever activity
                    // started this one.
                    context.setResult(200);
                    context.finish();
                    context.finish();
                } else {
                    Toast.makeText(context,result.getB(),Toast.LENGTH_SHORT).show();
                }
            }

        }.execute();
    }

    private Bitmap createBMP(View v) {
        // The returned bitmap belongs to the view's drawing cache rather than being a separate
        // copy.
        v.buildDrawingCache();
        Bitmap b = v.getDrawingCache();
        return b;
    }

    //保存
    private void saveBitmap(Bitmap b) {

        FileOutputStream fos = null;
        try {

            // The snapshot shows the password, so it stays in the app's own files folder.
            File file = new File(context.getFilesDir(), "test.png");
            // Each call overwrites the same test.png file.
            fos = new FileOutputStream(file);

            // PNG is lossless, so Android ignores the quality value 90 for this format.
            b.compress(Bitmap.CompressFormat.PNG, 90, fos);

            fos.flush();

        } catch (Exception e) {
            // Errors are only printed; registration continues to doLogin whether or not the file
            // was written.
            e.printStackTrace();
        } finally {
            // fos is still null if the stream could not be opened, so close runs only on a stream
            // that was actually created.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
