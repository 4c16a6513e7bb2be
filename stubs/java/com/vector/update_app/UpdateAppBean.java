// Stand-in for update-app (com.vector.update_app.UpdateAppBean): what the version check found.
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {

    /** "Yes" when a newer version is offered. */
    public String update;
    public String newVersion;
    public String apkFileUrl;
    public boolean constraint;
    public String targetPath;
    public transient HttpManager httpManager;

    public boolean isUpdate() {
        return "Yes".equals(update);
    }
}
