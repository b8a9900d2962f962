package com.example.mtw.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.example.mtw.common.permission.PermissionFail;
import com.example.mtw.common.permission.PermissionSuccess;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for an Activity or a support Fragment. needPermission asks for the missing
 * ones; the screen passes the answer to onRequestPermissionsResult, which calls the screen's method
 * marked with the same request code: @PermissionGranted / @PermissionSuccess when all were granted,
 * @PermissionDenied / @PermissionFail otherwise.
 */
public class PermissionHelper {

    /**
     * Returns true when some of the permissions are not granted yet, after asking for them with
     * requestCode; false when all are already granted (nothing is asked then).
     */
    public static boolean needPermission(Object target, int requestCode, String... permissions) {
        Context context = target instanceof Fragment ? ((Fragment) target).getActivity() : (Context) target;
        if (Build.VERSION.SDK_INT < 23 || context == null) {
            return false;
        }
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        String[] asked = missing.toArray(new String[missing.size()]);
        if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(asked, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) target, asked, requestCode);
        }
        return true;
    }

    /**
     * Calls the target's method marked for requestCode: the granted one when every result is
     * PERMISSION_GRANTED, the denied one otherwise.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        for (Method method : target.getClass().getDeclaredMethods()) {
            int code;
            if (granted && method.isAnnotationPresent(PermissionGranted.class)) {
                code = method.getAnnotation(PermissionGranted.class).requestCode();
            } else if (granted && method.isAnnotationPresent(PermissionSuccess.class)) {
                code = method.getAnnotation(PermissionSuccess.class).requestCode();
            } else if (!granted && method.isAnnotationPresent(PermissionDenied.class)) {
                code = method.getAnnotation(PermissionDenied.class).requestCode();
            } else if (!granted && method.isAnnotationPresent(PermissionFail.class)) {
                code = method.getAnnotation(PermissionFail.class).requestCode();
            } else {
                continue;
            }
            if (code == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
