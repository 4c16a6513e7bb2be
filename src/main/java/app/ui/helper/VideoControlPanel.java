package app.ui.helper;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controller of the video feed and the game cards: no controls of its own; the components added
 * to it (cover, status) follow the player.
 */
public class VideoControlPanel extends BaseVideoController {

    public VideoControlPanel(Context context) {
        super(context);
    }
}
