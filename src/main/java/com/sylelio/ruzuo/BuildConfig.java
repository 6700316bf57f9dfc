package com.sylelio.ruzuo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sylelio.ruzuo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final String APP_TIME = "06291758";
  public static final int VERSION_CODE = 209;
  public static final String VERSION_NAME = "2.0.0";
  public static final String BYTE_DANCE_PROMOTE_APPID = "YOUR_BYTE_DANCE_PROMOTE_APPID";
  public static final String ZIJIE_ID = "YOUR_ZIJIE_ID";
  public static final String UMENG_ID = "YOUR_UMENG_ID";
  public static final String APP_SECRET_KEY = "YOUR_APP_SECRET_KEY";
  public static final String APPSFLYER_APPID = "YOUR_APPSFLYER_APPID";
  public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";
  public static final String WECHAT_SECRET = "YOUR_WECHAT_SECRET";
  public static final String WECHAT_QUICK_APPLICATION = "YOUR_WECHAT_QUICK_APPLICATION";
  public static final String QQZONE_APPID = "YOUR_QQZONE_APPID";
  public static final String QQZONE_SECRET = "YOUR_QQZONE_SECRET";
  public static final String SINAWEIBO_APPID = "YOUR_SINAWEIBO_APPID";
  public static final String SINAWEIBO_SECRET = "YOUR_SINAWEIBO_SECRET";
  public static final String SINAWEIBO_URL = "http://www.weibo.com";
  public static final String MEIZU_PUSH_ID = "YOUR_MEIZU_PUSH_ID";
  public static final String MEIZU_PUSH_SECRET = "YOUR_MEIZU_PUSH_SECRET";
  public static final String MI_PUSH_ID = "YOUR_MI_PUSH_ID";
  public static final String MI_PUSH_SECRET = "YOUR_MI_PUSH_SECRET";
  public static final String OPPO_PUSH_ID = "YOUR_OPPO_PUSH_ID";
  public static final String OPPO_PUSH_SECRET = "YOUR_OPPO_PUSH_SECRET";
  public static final String UMENG_PUSH_ID = "YOUR_UMENG_PUSH_ID";
  public static final String USER_ACTION_SET_ID = "YOUR_USER_ACTION_SET_ID";
}
