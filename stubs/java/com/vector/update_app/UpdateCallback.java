// Stand-in for update-app (com.vector.update_app.UpdateCallback): the app's side of a version
// check. A newer version is offered only when the app's parseJson says so.
package com.vector.update_app;

public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    protected void noNewApp(String error) {
    }

    protected void onAfter() {
    }
}
