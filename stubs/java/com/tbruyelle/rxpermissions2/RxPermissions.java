// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions): request() emits true when every
// permission is held; otherwise it asks for them through the activity and emits whether all are held when the
// activity's permission result arrives (a plain Activity, which hands no result on, gets the answer at once).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 4242;
    private static final AtomicInteger requests = new AtomicInteger();

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            // With no permissions this emits true, whereas RxPermissions throws
            // IllegalArgumentException when given none.
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
            } else if (activity instanceof ComponentActivity) {
                final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
                launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                        "RxPermissions#" + requests.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(),
                        result -> {
                            launcher[0].unregister();
                            emitter.onNext(allGranted(permissions));
                            emitter.onComplete();
                        });
                launcher[0].launch(permissions);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                emitter.onNext(allGranted(permissions));
                emitter.onComplete();
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
