// Stand-in for the maker's common library (not served): asks for permissions after a popup.
package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

public class XXPermissionManager {
    public interface PermissionListener {
        void requestResult(boolean allSuccess);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(ComponentActivity activity, boolean showPopup, boolean cancelable,
            String title, String message, boolean showPrompt, Map<String, String> prompts, PermissionListener listener, String... permissions) {
        if (allGranted(activity, permissions)) {
            listener.requestResult(true);
            return;
        }
        StringBuilder text = new StringBuilder(message).append("\n\n");
        for (String permission : permissions) {
            if (prompts.get(permission) != null) {
                text.append(prompts.get(permission));
            }
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(text).setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> activity.getActivityResultRegistry()
                        .register("XXPermissionManager", new ActivityResultContracts.RequestMultiplePermissions(),
                                result -> listener.requestResult(allGranted(activity, permissions)))
                        .launch(permissions))
                .setNegativeButton("取消", (dialog, which) -> listener.requestResult(false))
                .show();
    }

    private static boolean allGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
