/* Stand-in for HiPermission (me.weyye.hipermission, not served by any registry): only the members this app calls.
   checkMutiPermission asks Android for the dangerous permissions the app's manifest declares. When all are granted
   already it calls onFinish; otherwise PermissionRequestActivity (a transparent Activity of this stand-in, to be
   declared in the manifest) requests them and reports onGuarantee/onDeny per permission, then onFinish when all
   are granted or onClose when one is refused. The title becomes that Activity's title; msg and style are only
   stored (no rationale dialog is shown). */
package me.weyye.hipermission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HiPermission {
    /** Used to tell dangerous permissions when the platform cannot describe one (as under Robolectric). */
    private static final List<String> KNOWN_DANGEROUS = Arrays.asList(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);

    static PermissionCallback pending;

    private final Context context;
    private String title;
    private String msg;
    private int style;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        this.title = title;
        return this;
    }

    public HiPermission msg(String msg) {
        this.msg = msg;
        return this;
    }

    public HiPermission style(int style) {
        this.style = style;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : declaredDangerous()) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        pending = callback;
        Intent intent = new Intent(context, PermissionRequestActivity.class)
                .putStringArrayListExtra(PermissionRequestActivity.EXTRA_PERMISSIONS, missing)
                .putExtra(PermissionRequestActivity.EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private List<String> declaredDangerous() {
        List<String> result = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        String[] requested;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            requested = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return result;
        }
        if (requested == null) return result;
        for (String p : requested) {
            boolean dangerous;
            try {
                PermissionInfo pi = pm.getPermissionInfo(p, 0);
                dangerous = (pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
            } catch (PackageManager.NameNotFoundException e) {
                dangerous = KNOWN_DANGEROUS.contains(p);
            }
            if (dangerous && !result.contains(p)) result.add(p);
        }
        return result;
    }
}
