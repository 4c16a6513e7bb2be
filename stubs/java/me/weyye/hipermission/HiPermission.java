// Stand-in for HiPermission (me.weyye.hipermission.HiPermission): asks for the permissions that
// are not granted yet through Android's own permission request (from a headless fragment of the
// activity), then reports each one and the outcome to the callback.
package me.weyye.hipermission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public static boolean checkPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (!checkPermission(context, item.Permission)) {
                missing.add(item.Permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.items = items;
        fragment.callback = callback;
        fragment.permissions = missing.toArray(new String[0]);
        ((Activity) context).getFragmentManager().beginTransaction().add(fragment, "HiPermission").commitAllowingStateLoss();
    }

    /** Asks once it is attached and reports the answer. */
    public static class RequestFragment extends Fragment {

        List<PermissionItem> items;
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            permissions = null;
            boolean all = true;
            for (int i = 0; i < items.size(); i++) {
                String permission = items.get(i).Permission;
                if (checkPermission(getActivity(), permission)) {
                    callback.onGuarantee(permission, i);
                } else {
                    all = false;
                    callback.onDeny(permission, i);
                }
            }
            if (all) {
                callback.onFinish();
            } else {
                callback.onClose();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
