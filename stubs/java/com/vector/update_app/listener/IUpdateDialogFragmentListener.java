// Stand-in for update-app (com.vector.update_app.listener.IUpdateDialogFragmentListener).
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {

    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
