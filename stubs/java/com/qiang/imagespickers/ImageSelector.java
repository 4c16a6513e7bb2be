// Stand-in for imagespickers (com.qiang.imagespickers.ImageSelector): opens the picker; its
// result comes to the activity's onActivityResult under the config's request code, the chosen
// files' paths in the string list extra "select_result"; a multiple pick also keeps them in the
// caller's own config.pathList list.
package com.qiang.imagespickers;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ImageSelector {

    public static final String EXTRA_RESULT = "select_result";
    /** The caller's own path list of the picking that is open. */
    static ArrayList<String> pathList;

    /** takePhoto: take a picture with the camera instead of choosing from the gallery. */
    public static void open(Activity activity, ImageConfig config, boolean takePhoto) {
        pathList = config.pathList;
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("config", config);
        intent.putExtra("takePhoto", takePhoto);
        activity.startActivityForResult(intent, config.requestCode);
    }
}
