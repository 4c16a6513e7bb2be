// Stand-in for DKPlayer 3.x (com.dueeeke.videocontroller.StandardVideoController): the standard
// controller; its settings are kept, there is no gesture or rotation handling.
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {

    private boolean enableOrientation;
    private boolean canChangePosition;

    public StandardVideoController(Context context) {
        super(context);
    }

    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }
}
