// Stand-in for HiPermission (me.weyye.hipermission.PermissionItem): one permission to ask for,
// with the name and icon to show for it.
package me.weyye.hipermission;

public class PermissionItem {

    public final String Permission;
    public final String PermissionName;
    public final int PermissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.Permission = permission;
        this.PermissionName = permissionName;
        this.PermissionIconRes = permissionIconRes;
    }
}
