/*
 * Requests runtime permissions through RxPermissions and passes a single combined result to a
 * listener: true only when every requested permission is granted.
 */
package com.prilania.commonlibrary.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Asks for permissions and reports whether all were granted.
 */
public class PermissionManager {
    public interface PermissionListener {
        void requestResult(boolean ok);
    }

    /** activity must be a FragmentActivity. */
    public static void requestPermissions(Activity activity, final PermissionListener listener, String... perms) {
        // The cast throws ClassCastException for an activity that is not a FragmentActivity.
        new RxPermissions((FragmentActivity) activity).request(perms).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                listener.requestResult(granted);
            }
        });
    }
}
