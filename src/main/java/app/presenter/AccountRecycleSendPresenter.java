/*
 * Builds one POST request from thirteen string fields plus a map of files, sends it, and routes
 * the reply to a MessageView. Success goes to showMessage and failure goes to showToast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MessageView;
import app.http.request.PostRequest;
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
     * Several arguments go out under other keys: accountId as xiaohao_id, price as prices, ptb as
     * gathering, des as describe and pwd as secondary_code. Renaming a Java parameter therefore
     * leaves the request unchanged, and changing a key string changes what the server receives.
     */
    public void submit(String uid, String gid, String accountId, String id, String deviceType,String price,String ptb,String title,String des,String pwd,String server,String type,String yzm,HashMap<String,File> fileMap){
        PostRequest postRequest = new PostRequest("/cdcloud/OfficialTrans/submit");
        postRequest.addParam("uid", uid);
        postRequest.addParam("gid", gid);
        postRequest.addParam("xiaohao_id", accountId);
        postRequest.addParam("deviceType", deviceType);
        postRequest.addParam("prices", price);
        postRequest.addParam("gathering", ptb);
        postRequest.addParam("title", title);
        postRequest.addParam("describe", des);
        postRequest.addParam("secondary_code", pwd);
        postRequest.addParam("server", server);
        postRequest.addParam("type", type);
        postRequest.addParam("id", id);
        postRequest.addParam("yzm", yzm);
        // Files are attached alongside the parameters before execute is called, and that call is
        // what sends the request.
        postRequest.addFiles(fileMap);
        postRequest.execute(new CommonCallBack<CommonBean<Object>>() {
            @Override
            public void onFail(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onData(CommonBean<Object> t) {
                // On success only getB from the response is passed to showMessage; the rest of the
                // bean is dropped.
                view.showMessage(t.getB());
            }
        });
    }
}
