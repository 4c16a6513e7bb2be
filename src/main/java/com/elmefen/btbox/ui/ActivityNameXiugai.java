/*
 * Lets a logged-in user change their nickname. On confirm, the typed name is sent with
 * MyApplication.id in a background task. When the returned a-value is "1", the name is stored in
 * MyApplication.role and through Util.savenichen and the screen closes; otherwise getB is shown.
 * When MyApplication.isLogined is false, the confirm tap does nothing.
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
import com.elmefen.btbox.util.Util;

public class ActivityNameXiugai extends BaseActivity implements View.OnClickListener {
    private TextView textView;
    private Button authentication_btn_confirm;
    private EditText authentication_et_name;
    private ImageView imageView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namexiugai);
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
        initview();
    }

    private void initview() {
        authentication_et_name = (EditText) findViewById(R.id.authentication_et_name);
        authentication_btn_confirm = (Button) findViewById(R.id.authentication_btn_confirm);
        authentication_btn_confirm.setOnClickListener(this);
        textView= (TextView) findViewById(R.id.navigation_title);
        textView.setText("修改昵称");
        imageView= (ImageView) findViewById(R.id.tv_back);
        imageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.authentication_btn_confirm:
                // Read before the task starts and captured as a final, so the background call
                // sends the text exactly as typed at tap time, without trimming.
                final String name = authentication_et_name.getText().toString();
                if(MyApplication.isLogined) {
                    new AsyncTask<Void, Void, YzmResult>() {
                        @Override
                        protected YzmResult doInBackground(Void... params) {
                            // Runs off the main thread; the result is handled in onPostExecute on
                            // the main thread.
                            return GetDataImpl.getInstance(ActivityNameXiugai.this.context).getChangeNameUrl(MyApplication.id, name);
                        }

                        @Override
                        protected void onPostExecute(YzmResult model) {
                            super.onPostExecute(model);
                            if (model == null){
                                return;
                            }
                            if (model.getA().equals("1")) {
                                Toast.makeText(ActivityNameXiugai.this.context, "修改成功", Toast.LENGTH_SHORT).show();
                                // The in-memory role and the saved nickname are both updated only
                                // after the server reports success, so a failure leaves the
                                // earlier name in both.
                                MyApplication.role=name;
                                Util.savenichen(ActivityNameXiugai.this.context,name);
                                finish();

                            } else {
                                Toast.makeText(ActivityNameXiugai.this.context, model.getB(), Toast.LENGTH_SHORT).show();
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
