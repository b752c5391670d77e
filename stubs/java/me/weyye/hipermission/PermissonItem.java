/*
 * Stand-in for HiPermission's PermissonItem (no registry serves that library): a permission with
 * its display name and icon.
 */
package me.weyye.hipermission;

public class PermissonItem {

    public String Permission;
    public String PermissionName;
    public int PermissionIconRes;

    public PermissonItem(String permission, String permissionName, int permissionIconRes) {
        this.Permission = permission;
        this.PermissionName = permissionName;
        this.PermissionIconRes = permissionIconRes;
    }
}
