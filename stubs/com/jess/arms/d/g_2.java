/*
 * Stand-in for MVPArms' permission helper (kept under the name its callers use): asks for the
 * permissions that are not yet granted through RxPermissions and reports the outcome to a.
 */
package com.jess.arms.d;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class g_2 {
    private g_2() {
    }

    /** Callback: a() all granted, a(list) denied, b(list) denied for good. */
    public interface a_2 {
        void a();

        void a(List<String> deniedPermissions);

        void b(List<String> neverAskPermissions);
    }

    public static void a(final a_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler,
                         String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            callback.a();
            return;
        }
        rxPermissions.requestEach(needed.toArray(new String[0]))
                .buffer(needed.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> denied = new ArrayList<>();
                        List<String> neverAsk = new ArrayList<>();
                        for (Permission p : results) {
                            if (p.granted) {
                                continue;
                            }
                            if (p.shouldShowRequestPermissionRationale) {
                                denied.add(p.name);
                            } else {
                                neverAsk.add(p.name);
                            }
                        }
                        if (!denied.isEmpty()) {
                            callback.a(denied);
                        }
                        if (!neverAsk.isEmpty()) {
                            callback.b(neverAsk);
                        }
                        if (denied.isEmpty() && neverAsk.isEmpty()) {
                            callback.a();
                        }
                    }
                });
    }
}
