/*
 * Stand-in for HiPermission (no registry serves that library): asks the platform for the listed
 * permissions that are not granted yet, through a headless fragment, and reports each one to the
 * callback; onFinish once all are granted, onClose when any is refused.
 */
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    private final Context context;
    private List<PermissonItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissonItem> items) {
        this.items = items;
        return this;
    }

    /**
     * Colours the real library's explanation dialog; this stand-in shows none.
     */
    public HiPermission filterColor(int color) {
        return this;
    }

    /**
     * Styles the real library's explanation dialog; this stand-in shows none.
     */
    public HiPermission style(int style) {
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String permission = items.get(i).Permission;
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onGuarantee(permission, i);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "HiPermission").commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean allGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGuarantee(permissions[i], i);
                } else {
                    allGranted = false;
                    callback.onDeny(permissions[i], i);
                }
            }
            if (allGranted) {
                callback.onFinish();
            } else {
                callback.onClose();
            }
        }
    }
}
