// Stand-in for update-app (com.vector.update_app.UpdateDialogFragment): whether the library's own
// update dialog is up; the stand-in never shows it.
package com.vector.update_app;

public class UpdateDialogFragment {

    public static boolean isShow;
}
