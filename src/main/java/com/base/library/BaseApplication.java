/*
 * Sets the static instance first in onCreate, then starts the key-value store, the logger and the
 * push handler before it reads the consent flag, because that read needs the store. The registered
 * lifecycle callbacks keep a static counter of started activities and remove destroyed activities
 * from the list. Activities enter that list only through explicit addActivity calls, and exit
 * finishes and empties it.
 */
package com.base.library;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMPushClient;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the process-wide instance that the library's helpers read, and tracks the
 * open activities (to tell whether the app is in the foreground and to close them all on exit). It
 * starts what the screens expect ready: the key-value store, the logger, the push-click handler,
 * and the router once the user has agreed to the privacy policy (the launcher starts it itself on
 * the first agreement).
 */
public class BaseApplication extends Application {

  /**
   * Assigned in onCreate, so it is null for any code that reads it before the application object
   * is created.
   */
  public static BaseApplication mApplication;

  /** The analytics app key, as the share tracking links carry it. */
  public final String UMENG_ID = com.sylelio.ruzuo.BuildConfig.UMENG_ID;

  private final List<Activity> activities = new ArrayList<>();
  /**
   * Count of activities between onStart and onStop. The lifecycle callbacks update it on the main
   * thread.
   */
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
    // Set before the initialisers below, so any helper they reach through AppConfig.context
    // already finds the instance.
    mApplication = this;
    // Must run before the mmkvWithID call below, which opens a store under this initialisation.
    MMKV.initialize(this);
    Logger.addLogAdapter(new AndroidLogAdapter());
    NIMPushClient.registerMixPushMessageHandler(new com.sylelio.ruzuo.mixpush.NimMixPushMessageHandler());
    MMKV consent = MMKV.mmkvWithID("is_first_show_dialog");
    // With no stored value, decodeBool returns the default true, so on a first launch the router
    // is not initialised here. It is initialised only once the flag has been stored as false.
    if (consent != null && !consent.decodeBool("is_show_tip_dialog", true)) {
      ARouter.init(this);
    }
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
        // The guard keeps the count from going below zero. For example, two started activities
        // give 2, one stop gives 1, and isForeground still reports true.
        if (startedActivities > 0) {
          startedActivities--;
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        // Removing an activity that was never added with addActivity does nothing.
        activities.remove(activity);
      }
    });
  }

  /** Remembers an open activity until it is destroyed. */
  public void addActivity(Activity activity) {
    // An activity added twice is kept once.
    if (!activities.contains(activity)) {
      activities.add(activity);
    }
  }

  /** Finishes every open activity. */
  public void exit() {
    // Iterates over a copy, so removals made by onActivityDestroyed cannot change the list during
    // the loop. Activities already finishing are skipped, and clear() empties the list at once
    // rather than waiting for the destroy callbacks.
    for (Activity activity : new ArrayList<>(activities)) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
    activities.clear();
  }
}
