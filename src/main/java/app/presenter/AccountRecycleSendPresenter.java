package app.presenter;

import app.base.BasePresenter;
import app.view.MessageView;
import b.s.c.b.i.f;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;

import java.io.File;
import java.util.HashMap;

public final class AccountRecycleSendPresenter extends BasePresenter<MessageView> {

    public MessageView view;

    public AccountRecycleSendPresenter(MessageView accountRecycleSendView) {
        this.view = accountRecycleSendView;
    }

    /**
     * Form keys differ from parameter names: accountId→xiaohao_id, price→prices, ptb→gathering,
     * des→describe, pwd→secondary_code. The other parameters keep their names.
     */
    public void submit(String uid, String gid, String accountId, String id, String deviceType,String price,String ptb,String title,String des,String pwd,String server,String type,String yzm,HashMap<String,File> fileMap){
        f postRequest = new f("/cdcloud/OfficialTrans/submit");
        postRequest.b("uid", uid);
        postRequest.b("gid", gid);
        postRequest.b("xiaohao_id", accountId);
        postRequest.b("deviceType", deviceType);
        postRequest.b("prices", price);
        postRequest.b("gathering", ptb);
        postRequest.b("title", title);
        postRequest.b("describe", des);
        postRequest.b("secondary_code", pwd);
        postRequest.b("server", server);
        postRequest.b("type", type);
        postRequest.b("id", id);
        postRequest.b("yzm", yzm);
        // fileMap goes in after every text field, and the callback is attached last.
        postRequest.f(fileMap);
        postRequest.e(new CommonCallBack<CommonBean<Object>>() {
            @Override
            public void onFail(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onData(CommonBean<Object> t) {
                view.showMessage(t.getB());
            }
        });
    }
}
