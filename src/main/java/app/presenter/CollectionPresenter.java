/*
 * Requests one page of collection items for a given id. The getD payload of the response goes to a
 * CollectionListView, and a failure message goes to its showToast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CollectionListView;
import app.http.request.ApiRequest;
import com.elmefen.btbox.bean.CollectionListBean;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

public final class CollectionPresenter extends BasePresenter<CollectionListView> {
    public CollectionListView view;

    /**
     * cid is sent under the key mid, and pageCode is sent as decimal text, so page 3 goes out as
     * "3". Each call builds and sends a new request, so loading the next page means calling this
     * again with a higher pageCode.
     */
    public void loadSpecialEdition(String cid,int pageCode){
        ApiRequest apiRequest = new ApiRequest("/cdcloud/boxindex/special_edition_inner");
        apiRequest.addParam("mid", cid);
        apiRequest.addParam("type", "");
        apiRequest.addParam("pagecode", String.valueOf(pageCode));
        apiRequest.execute(new CommonNewCallBack<CommonNewBean<CollectionListBean>>() {
            @Override
            public void onFail(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onData(CommonNewBean<CollectionListBean> t) {
                view.showCollectionList(t.getD());
            }
        });
    }
    public CollectionPresenter(CollectionListView collectionListView) {
        this.view = collectionListView;
    }
}
