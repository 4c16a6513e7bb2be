/*
 * Two callbacks, a list of GoodHeadBean entries and a single GoodBean; the interface fixes no
 * order.
 */
package app.view;

import com.elmefen.btbox.bean.GoodBean;
import com.elmefen.btbox.bean.GoodHeadBean;

import java.util.List;

public interface GoodView extends app.base.ToastView {
    void showGoodHeads(List<? extends GoodHeadBean> arr);

    void showGood(GoodBean bean);
}
