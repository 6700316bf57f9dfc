package com.base.library;

import android.app.Application;

/**
 * The application: keeps the process-wide instance that the library's helpers read.
 */
public class BaseApplication extends Application {

  public static BaseApplication mApplication;

  public static BaseApplication getMApplication() {
    return mApplication;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mApplication = this;
  }
}
