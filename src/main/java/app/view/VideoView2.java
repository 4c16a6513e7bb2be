/*
 * Callback delivering one VideoBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.VideoBean;

public interface VideoView2 extends app.base.ToastView {
    void showVideo(VideoBean bean);
}
