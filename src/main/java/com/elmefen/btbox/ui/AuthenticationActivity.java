/*
 * Handles real-name verification. On open it asks the server for the user's existing record and,
 * if one exists, shows it read-only. Otherwise, the confirm click checks the ID card number and
 * name locally and submits them with the stored user id. Both requests run in AsyncTasks and touch
 * the views only in onPostExecute, and the isCheck flag links the two paths because a found record
 * turns submission off.
 */
package com.elmefen.btbox.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.CheckResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.util.IDCardValidate;
import com.elmefen.btbox.util.MyApplication;

import java.text.ParseException;

public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_back;
    private TextView tv_title;
    private EditText et_name;
    private EditText et_number;
    private Button btn_confirm;
    /**
     * True until an existing verification is found; confirm validates and submits only while this
     * is true.
     */
    private boolean isCheck = true;

    /**
     * Set to this activity in onCreate and passed to the data layer and to toasts.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);

        context = this;

        initView();

        initData();

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .init();
    }


    private void initView() {
        img_back = (ImageView) findViewById(R.id.tv_back);

        img_back.setOnClickListener(this);

        tv_title = (TextView) findViewById(R.id.navigation_title);

        tv_title.setText("实名认证");

        et_name = (EditText) findViewById(R.id.authentication_et_name);

        et_number = (EditText) findViewById(R.id.authentication_et_number);

        btn_confirm = (Button) findViewById(R.id.authentication_btn_confirm);

        btn_confirm.setOnClickListener(this);

    }

    private void initData() {

        new AsyncTask<Void, Void, CheckResult>() {

            @Override
            protected CheckResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(context).getAuthentication(MyApplication.id);
            }

            @Override
            protected void onPostExecute(CheckResult result) {
                super.onPostExecute(result);
                // A null reply leaves the form editable.
                if (result == null)
                    return;
                // Status "1" means the user is already verified. The stored name and ID number are
                // shown, a null key listener stops the fields taking typed input, and the button
                // is disabled.
                if (result.getA().equals("1")) {
                    isCheck = false;
                    et_name.setText(result.getC().getRealname());
                    et_name.setKeyListener(null);
                    et_number.setText(result.getC().getId_card());
                    et_number.setKeyListener(null);
                    btn_confirm.setEnabled(false);
                }
            }
        }.execute();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.authentication_btn_confirm:

                if (isCheck) {

                    final String number = et_number.getText().toString().trim();
                    final String name = et_name.getText().toString().trim();

                    try {
                        // IDCardValidate returns an empty string for a valid number and a message
                        // otherwise; a message is shown and nothing is sent.
                        String errorMsg = IDCardValidate.IDCardValidate(number);
                        if (!errorMsg.equals("")) {
                            Toast.makeText(this, "" + errorMsg, Toast.LENGTH_SHORT).show();

                            return;
                        }else if ("".equals(name)){
                            return;
                        }
                    } catch (ParseException e) {
                        // A ParseException from validation is logged and ends the click.
                        e.printStackTrace();
                        return;
                    }

                    new AsyncTask<Void, Void, CheckResult>() {
                        @Override
                        protected CheckResult doInBackground(Void... params) {
                            return GetDataImpl.getInstance(context).setAuthentication(MyApplication.id, number, name);
                        }

                        @Override
                        protected void onPostExecute(CheckResult result) {
                            super.onPostExecute(result);

                            if (result == null)
                                return;

                            // On success the server message is shown, the form is locked as for an
                            // existing record, and the screen closes; other statuses only show the
                            // message.
                            if (result.getA().equals("1")) {
                                Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
                                et_name.setKeyListener(null);
                                et_number.setKeyListener(null);
                                btn_confirm.setEnabled(false);
                                finish();
                            } else {
                                Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();

                }

                break;

            default:
                break;

        }
    }
}
