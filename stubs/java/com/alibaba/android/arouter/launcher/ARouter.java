// Stand-in for ARouter (its route tables are generated into the APK's dex, which does not exist on the
// JVM): keeps the application for Postcard.navigation, which finds the activity for a path among the
// activities the app's manifest declares by their @Route(path = ...) annotation.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;

public class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    /**
     * Works before init here, unlike ARouter, which throws InitException until init has been
     * called.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(application, path);
    }
}
