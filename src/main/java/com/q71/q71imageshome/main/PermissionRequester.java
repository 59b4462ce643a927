/*
 * Checks and requests groups of Android runtime permissions for Q71MainAty and reports the outcome
 * through the activity's granted and denied callbacks. Each request method first asks
 * permission.PermissionCheck.hasAll whether the whole group is already held. If it is, the granted
 * callback fires at once; otherwise ActivityCompat.requestPermissions shows the system prompt
 * under a fixed request code. onPermissionResult maps that code back to a group and judges the
 * results with allGranted, so the codes 0 to 4 passed to the request calls must stay in step with
 * its switch cases.
 */
package com.q71.q71imageshome.main;

import android.Manifest;

import androidx.core.app.ActivityCompat;

abstract class PermissionRequester {
    /**
     * Holds the same two permissions as mediaPermissions; the two groups differ only in request
     * code and in the callbacks they reach.
     */
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final static String[] phonePermissions = {
            Manifest.permission.READ_PHONE_STATE
    };
    private final static String[] mediaPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final static String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };
    private final static String[] cameraStoragePermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The granted callback may run synchronously, before this method returns, or later from
     * onPermissionResult, so callers must not depend on either order.
     */
    static void requestStoragePermission(Q71MainAty aty) {
        if (permission.PermissionCheck.hasAll(aty, storagePermissions)) {
            aty.onStoragePermissionGranted();
            return;
        }
        ActivityCompat.requestPermissions(aty, storagePermissions, 0);
    }

    static void requestPhoneStatePermission(Q71MainAty aty) {
        if (permission.PermissionCheck.hasAll(aty, phonePermissions)) {
            aty.onPhoneStatePermissionGranted();
            return;
        }
        ActivityCompat.requestPermissions(aty, phonePermissions, 1);
    }

    static void requestMediaPermission(Q71MainAty aty) {
        if (permission.PermissionCheck.hasAll(aty, mediaPermissions)) {
            aty.onMediaPermissionGranted();
            return;
        }
        ActivityCompat.requestPermissions(aty, mediaPermissions, 2);
    }

    /**
     * Expects the requestCode and grantResults the system delivers for a prompt started here; a
     * group counts as granted only when allGranted accepts the results. Codes outside 0 to 4 reach
     * default and trigger no callback at all.
     */
    static void onPermissionResult(Q71MainAty aty, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (permission.PermissionCheck.allGranted(grantResults)) {
                    aty.onStoragePermissionGranted();
                }else{
                    aty.onStoragePermissionDenied();
                }
                return;
            case 1:
                if (permission.PermissionCheck.allGranted(grantResults)) {
                    aty.onPhoneStatePermissionGranted();
                    return;
                }
                aty.onPhoneStatePermissionDenied();
                return;
            case 2:
                if (permission.PermissionCheck.allGranted(grantResults)) {
                    aty.onMediaPermissionGranted();
                    return;
                }
                aty.onStoragePermissionDenied();
                return;
            case 3:
                if (permission.PermissionCheck.allGranted(grantResults)) {
                    aty.onCameraPermissionGranted();
                    return;
                }
                aty.onCameraPermissionDenied();
                return;
            case 4:
                if (permission.PermissionCheck.allGranted(grantResults)) {
                    aty.onCameraStoragePermissionGranted();
                    return;
                }
                aty.onCameraStoragePermissionDenied();
                return;
            default:
        }
    }

    static void requestCameraPermission(Q71MainAty aty) {
        if (permission.PermissionCheck.hasAll(aty, cameraPermissions)) {
            aty.onCameraPermissionGranted();
            return;
        }
        ActivityCompat.requestPermissions(aty, cameraPermissions, 3);
    }

    static void requestCameraStoragePermission(Q71MainAty aty) {
        if (permission.PermissionCheck.hasAll(aty, cameraStoragePermissions)) {
            aty.onCameraStoragePermissionGranted();
            return;
        }
        ActivityCompat.requestPermissions(aty, cameraStoragePermissions, 4);
    }
}
