/*
 * Sends an account-sale submission as a PostRequest made of string parameters plus attached files,
 * and reports the outcome to a NoticeView. submitTransaction null-checks every argument, copies
 * each one into a parameter under the key the endpoint expects, attaches the file map and executes
 * the request. The anonymous callback reads accountSaleView only when the response arrives, so
 * whichever view the field holds at that moment is the one notified.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.http.HttpConfig;
import app.http.request.PostRequest;
import app.view.NoticeView;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSalePresenter extends BasePresenter<NoticeView> {

    /**
     * Public and not final, so it can be replaced after construction; the callback below reads it
     * at response time, not when the request is sent.
     */
    public NoticeView accountSaleView;

    public AccountSalePresenter(NoticeView accountSaleView) {
        this.accountSaleView = accountSaleView;
    }

    public final void submitTransaction(String uid,String gid,String accountId,String id,String deviceType,String price,String ptb,String title,String des,
                                        String pwd,String server,String type,String yzm, HashMap<String, File> fileMap) {
        // Each check throws before any request is built, so a null from the caller never reaches
        // the network; empty strings pass and are sent as they are.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(ptb, "ptb");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(yzm, "yzm");
        Intrinsics.checkNotNullParameter(fileMap, "fileMap");
        Context context = HttpConfig.context;
        PostRequest postRequest = new PostRequest("/cdcloud/transaction/submit");
        postRequest.addParam("uid", uid);
        postRequest.addParam("gid", gid);
        // Several wire keys differ from the parameter names: accountId goes out as xiaohao_id,
        // price as prices, ptb as gathering, des as describe and pwd as secondary_code, so
        // renaming a Java parameter must leave these key strings untouched.
        postRequest.addParam("xiaohao_id", accountId);
        postRequest.addParam("deviceType", deviceType);
        postRequest.addParam("prices", price);
        postRequest.addParam("gathering", ptb);
        postRequest.addParam("title", title);
        postRequest.addParam("describe", des);
        postRequest.addParam("secondary_code", pwd);
        postRequest.addParam("server", server);
        postRequest.addParam("type", type);
        postRequest.addParam("yzm", yzm);
        postRequest.addParam("id", id);
        // Every entry of fileMap is attached; an empty map passes the null check and simply adds
        // no files.
        postRequest.addFiles(fileMap);

        postRequest.execute(new CommonNewCallBack<CommonNewBean<Object>>(){
            @Override
            public void onData(CommonNewBean<Object> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // On success only the value from getB is shown as a notice; nothing else in the
                // bean is read.
                accountSaleView.showNotice(t.getB());
            }

            @Override
            public void onFail(String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Failures reach the view as a toast carrying the message text.
                accountSaleView.showToast(msg);
            }
        });
    }
}
