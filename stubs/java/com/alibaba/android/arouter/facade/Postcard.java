// Stand-in for ARouter (its route tables are generated into the APK's dex, which does not exist on the
// JVM): a route with string extras. navigation() looks up the activities the app's manifest declares,
// picks the one whose @Route path matches, and starts it (FLAG_ACTIVITY_NEW_TASK, with the extras). An
// unknown path is logged and nothing happens.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;

public class Postcard {
    private static final String TAG = "ARouter";

    private final Context context;
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Object navigation() {
        if (context == null) {
            Log.w(TAG, "ARouter.init was not called; cannot open " + path);
            return null;
        }
        Class<?> target = findActivity();
        if (target == null) {
            Log.w(TAG, "No activity has @Route(path = \"" + path + "\")");
            return null;
        }
        Intent intent = new Intent(context, target);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Always null here, since only activities are searched; ARouter returns the created
        // instance for fragment and provider routes.
        return null;
    }

    private Class<?> findActivity() {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (info.activities == null) {
            return null;
        }
        for (ActivityInfo activity : info.activities) {
            try {
                Class<?> c = Class.forName(activity.name, false, context.getClassLoader());
                Route route = c.getAnnotation(Route.class);
                if (route != null && route.path().equals(path)) {
                    return c;
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // a declared activity that is not on the class path is skipped
            }
        }
        return null;
    }
}
