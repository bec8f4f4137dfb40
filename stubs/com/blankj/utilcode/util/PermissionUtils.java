// Stand-in for utilcodex, which needs AndroidX.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    private final List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
    private FullCallback callback;

    public static boolean isGranted(String... permissions) {
        return permission(permissions).denied.isEmpty();
    }

    public static PermissionUtils permission(String... permissions) {
        PermissionUtils utils = new PermissionUtils();
        for (String permission : permissions) {
            int grant = ActivityThread.currentApplication().checkSelfPermission(permission);
            (grant == PackageManager.PERMISSION_GRANTED ? utils.granted : utils.denied).add(permission);
        }
        return utils;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Never prompts the user and always reports an empty denied-forever list; utilcodex instead
     * opens a system permission request.
     */
    public void request() {
        if (denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(new ArrayList<String>(), denied);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
