/*
 * Callback that hands an announcement string to the implementing screen.
 */
package app.view;

public interface AnnouncementView extends app.base.ToastView {
    void showAnnouncement(String result);
}
