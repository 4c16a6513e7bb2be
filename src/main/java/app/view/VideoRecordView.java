/*
 * Callback delivering one VideoRecordBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.VideoRecordBean;

public interface VideoRecordView extends app.base.ToastView {
    void showVideoRecord(VideoRecordBean bean);
}
