/*
 * Two list callbacks, search results and hot searches, each with its own element type and no fixed
 * order.
 */
package app.view;

import com.elmefen.btbox.bean.SearchBean;
import com.elmefen.btbox.bean.SearchHotBean;

import java.util.List;

public interface SearchView extends app.base.ToastView {
    void showSearchResults(List<? extends SearchBean> arr);

    void showHotSearches(List<? extends SearchHotBean> arr);
}
