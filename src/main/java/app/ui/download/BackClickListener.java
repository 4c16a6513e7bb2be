/*
 * Closes the owning VideoPlayerActivity when its view is tapped. This returns the user to the
 * previous screen.
 */
package app.ui.download;

import android.view.View;

import com.elmefen.btbox.ui.activity.VideoPlayerActivity;

/**
 * 点击事件监听器
 */
public class BackClickListener implements android.view.View.OnClickListener{

    public final VideoPlayerActivity activity;

    public BackClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

            activity.finish(); // 关闭Activity
        }

}
