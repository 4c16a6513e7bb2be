/*
 * Lets a logged-in user change their password. The two text fields are read when confirm is
 * clicked and sent with the stored user id in a background request. The reply's status then
 * decides between logging out and closing the screen, or only showing the server's message. The
 * back image closes the screen.
 */
package com.elmefen.btbox.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.YzmResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.util.MyApplication;

public class ActivityPswXiugai extends BaseActivity implements View.OnClickListener {
    private Button authentication_btn_confirm;
    private EditText authentication_et_name;
    private EditText ed_newpsw;
    private TextView textView;
    private ImageView imageView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pswxiugai);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .init();

        initview();
    }

    /**
     * Binds the two input fields, the confirm button and the shared title bar. The activity itself
     * handles clicks for both the confirm button and the back image.
     */
    private void initview() {
        authentication_et_name = findViewById(R.id.authentication_et_name);
        ed_newpsw = findViewById(R.id.ed_newpsw);
        authentication_btn_confirm = findViewById(R.id.authentication_btn_confirm);
        /*设置监听*/
        authentication_btn_confirm.setOnClickListener(this);
        textView = findViewById(R.id.navigation_title);
        textView.setText("修改密码");
        imageView = findViewById(R.id.tv_back);
        imageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authentication_btn_confirm:
//                原密码
                final String oldname = authentication_et_name.getText().toString();
                //                新密码
                final String newname = ed_newpsw.getText().toString();
                // Without a logged-in session the click does nothing: no request is sent and no
                // message is shown.
                if (MyApplication.isLogined) {
                    new AsyncTask<Void, Void, YzmResult>() {
                        @Override
                        protected YzmResult doInBackground(Void... voids) {

                            // Runs off the main thread. The old and new values are captured as
                            // final locals so the anonymous task can read them.
                            return GetDataImpl.getInstance(ActivityPswXiugai.this).setPassUrl(oldname, newname, MyApplication.id);

                        }

                        @Override
                        protected void onPostExecute(YzmResult yzmResult) {
                            super.onPostExecute(yzmResult);
                            // A null reply is ignored silently and the screen stays open.
                            if (yzmResult == null) {
                                return;
                            }
                            // Status "1" means the change was accepted: the server message is
                            // shown with a request to log in again, the session is cleared through
                            // MyApplication.logout() and the screen closes. Any other status only
                            // shows the message.
                            if (yzmResult.getA().equals("1")) {
                                Toast.makeText(ActivityPswXiugai.this, yzmResult.getB() + "，请重新登陆", Toast.LENGTH_SHORT).show();
                                MyApplication.logout();
                                ActivityPswXiugai.this.finish();
                            } else {
                                Toast.makeText(ActivityPswXiugai.this, yzmResult.getB(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                }

                break;
            case R.id.tv_back:
                finish();
                break;
        }

    }
}
