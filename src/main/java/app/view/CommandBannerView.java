/*
 * Callback receiving banner entries as a list of any CommandBannerBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.CommandBannerBean;

import java.util.List;

public interface CommandBannerView extends app.base.ToastView {
    void showBanners(List<? extends CommandBannerBean> arr);
}
