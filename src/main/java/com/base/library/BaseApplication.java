package com.base.library;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the process-wide instance that the library's helpers read, and tracks the
 * open activities (to tell whether the app is in the foreground and to close them all on exit).
 */
public class BaseApplication extends Application {

  public static BaseApplication mApplication;

  /** The analytics app key, as the share tracking links carry it. */
  public final String UMENG_ID = com.sylelio.ruzuo.BuildConfig.UMENG_ID;

  private final List<Activity> activities = new ArrayList<>();
  private static int startedActivities;

  public static BaseApplication getMApplication() {
    return mApplication;
  }

  /** True while at least one of the app's activities is started (visible). */
  public static boolean isForeground() {
    return startedActivities > 0;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mApplication = this;
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
        startedActivities++;
      }

      @Override
      public void onActivityResumed(Activity activity) {
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
          startedActivities--;
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
      }
    });
  }

  /** Remembers an open activity until it is destroyed. */
  public void addActivity(Activity activity) {
    if (!activities.contains(activity)) {
      activities.add(activity);
    }
  }

  /** Finishes every open activity. */
  public void exit() {
    for (Activity activity : new ArrayList<>(activities)) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
    activities.clear();
  }
}
