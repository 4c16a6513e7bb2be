/*
 * Submits a work order as a PostRequest made of caller-supplied string fields and files, and
 * reports the outcome to a ProgressView2. submitOrder copies the whole field map and file map into
 * the request and executes it. The anonymous callback passes the value from getB to showProgress
 * on success or the message to showToast on failure.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.http.HttpConfig;
import app.http.request.PostRequest;
import app.view.ProgressView2;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderSubmitPresenter extends BasePresenter<ProgressView2> {

    public ProgressView2 workOrderView;

    public WorkOrderSubmitPresenter(ProgressView2 workOrderView) {
        this.workOrderView = workOrderView;
    }

    public final void submitOrder(Map<String,String> map, Map<String, ? extends File> fileMap) {
        // Null maps throw here before any request is built; empty maps pass and produce a request
        // with no fields or no files.
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(fileMap, "fileMap");
        Context context = HttpConfig.context;
        PostRequest postRequest = new PostRequest("/cdcloud/workorder/submit_order");
        // Each key of map is sent unchanged as a parameter name, so the caller picks the field
        // names the endpoint receives.
        postRequest.addParams(map);
        // Every file entry is attached as given; an empty map adds none.
        postRequest.addFiles((Map) fileMap);
        postRequest.execute(new CommonNewCallBack<CommonNewBean<Object>>(){
            @Override
            public void onData(CommonNewBean<Object> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // Only the value from getB reaches the view; nothing else in the bean is read.
                workOrderView.showProgress(t.getB());
            }

            @Override
            public void onFail(String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                workOrderView.showToast(msg);
            }

        });
    }
}
