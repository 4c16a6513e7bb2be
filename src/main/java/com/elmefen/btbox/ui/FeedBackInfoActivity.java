/*
 * Shows the reply to one feedback entry whose id arrives as the "infoid" intent extra. onCreate
 * lays out the views, then initdata reads the id and calls getData, which fetches the entry and
 * renders its remark as rich text and its operation time as a formatted date. Leaving through the
 * back button or any key press sets RESULT_OK for the calling screen.
 */
package com.elmefen.btbox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.FeedBackInfo;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.zzhoujay.richtext.RichText;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Request;

public class FeedBackInfoActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_game_name;
    private TextView game_item_discount;
    private TextView game_intro;
    private ImageView back;
    private String infoid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedbackinfolayout);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)  //沉浸式状态栏
                .statusBarDarkFont(true)   //黑色文字和图片
                .init();
        initview();
        initdata();
    }

    private void initdata() {
        Intent intent=getIntent();
        if(intent!=null){
            // infoid stays null when there is no intent; getData parses it as an integer for the
            // request.
            infoid=intent.getStringExtra("infoid");
        }
        getData();
    }

    private void initview() {
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
        ImageView iamge=findViewById(R.id.iamge);
        tv_game_name=findViewById(R.id.tv_game_name);
        game_item_discount=findViewById(R.id.game_item_discount);
        game_intro=findViewById(R.id.game_intro);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
    private void getData() {
        NetWork.getInstance().requestMyFeedBackInfo(Integer.parseInt(infoid), new OkHttpClientManager.ResultCallback<FeedBackInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(FeedBackInfoActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(FeedBackInfo response) {
                if(response!=null){
                    // Only code "1" fills the views; any other code or a null response leaves them
                    // empty without a message.
                    if(response.getCode().equals("1")){
                        Log.e("onResponse: ",response.getData().getRe_mark()+"//*"+response.getData().getOp_time()
                                +"//*"+response.getCode());
                        // The remark is rendered as rich text into the intro view rather than set
                        // as plain text.
                        RichText.from(response.getData().getRe_mark()).into(game_intro);
                        // op_time arrives as a string of seconds since the epoch and is shown with
                        // date and time to the second.
                        game_item_discount.setText(timeStamp2Date(Long.parseLong(response.getData().getOp_time()),"yyyy-MM-dd HH:mm:ss"));
                    }
                }
            }
        });
    }
    /**
     * 时间戳转日期
     * @param timeStamp 时间戳
     * @param format 日期格式
     * @return 返回转换后的日期
     */
    public static String timeStamp2Date(long timeStamp, String format) {
        // Multiplies by 1000 because Date takes milliseconds, so a timestamp of 1 becomes 1000 ms,
        // one second after the epoch. SimpleDateFormat formats it in the device's default time
        // zone.
        Date date = new Date(timeStamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press, not only back, sets RESULT_OK before the default key handling runs.
        setResult(RESULT_OK);
        return super.onKeyDown(keyCode, event);
    }

}
