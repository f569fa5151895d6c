/* Stand-in for HiPermission's PermissionCallback (me.weyye.hipermission, not served by any registry). */
package me.weyye.hipermission;

public interface PermissionCallback {
    /** The user refused at least one permission. */
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
