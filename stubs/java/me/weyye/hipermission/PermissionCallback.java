// Stand-in for HiPermission (me.weyye.hipermission.PermissionCallback): the answer to a request.
package me.weyye.hipermission;

public interface PermissionCallback {

    /** Not every permission was granted. */
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
