/* Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector:picture_library, not served here): permission check as an Observable, written from this app's callers. */
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once, on subscription: whether every permission is already granted. Does not ask the user. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        // A missing permission gives false at once; RxPermissions would show the
                        // system request first.
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
