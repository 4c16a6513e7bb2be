// Stand-in for youth Banner 1.x (com.youth.banner.listener.OnBannerListener).
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: index in the list given to setImages/update. */
    void OnBannerClick(int position);
}
