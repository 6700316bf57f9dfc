/*
 * Classifies the installed build by the UMENG_CHANNEL value in the manifest meta-data.
 * getUmengChannel reads that value through the shared BaseApplication.mApplication context, which
 * must be non-null before any method here runs. Each is* predicate compares the value with a fixed
 * literal or a channel constant using TextUtils.equals, so a missing key (null) or an empty result
 * matches none of them. showLog combines the two beta checks, and getDeviceMid separately asks
 * Umeng's DeviceConfig for a MAC string.
 */
package com.base.library.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.base.library.BaseApplication;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class ChannelUtil {

    public static final String CHANNEL_GDT = "guangdiantong";// 广点通
    public static final String AD_GDT = "tencent";
    // 一起投放
    public static final String CHANNEL_KUAISHOU = "kuaishou";// 快手
    public static final String CHANNEL_BILIBILI = "bilibili";// bilibili
    public static final String CHANNEL_TOUTIAO = "toutiao";// 头条
    public static final String CHANNEL_BAIDU = "baidusem";// 百度
    public static final String AD_BAIDU = "baidu";
    public static final String CHANNEL_ZHIHU = "zhihu";// 知乎
    public static final String AD_ZHIHU = "zhihu";
    public static final String AD_KWAI = "kwai";//快手

    public static final String CHANNEL_QHO= "360appstore";// 360手机助手
    public static final String CHANNEL_XIAOMI = "xiaomiad";// 小米

    /**
     * Reads the UMENG_CHANNEL meta-data from the manifest. Returns "" when the package manager,
     * package info or meta-data is unavailable, and null when the key is absent.
     */
    public static String getUmengChannel() {
        PackageManager pm = BaseApplication.mApplication.getPackageManager();
        if (pm == null) {
            return "";
        }
        ApplicationInfo appInfo;
        try {
            // The GET_META_DATA flag is what fills appInfo.metaData; without it the Bundle is
            // absent and the method falls through to return "".
            appInfo = pm.getApplicationInfo(BaseApplication.mApplication.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found is mapped to null so it takes the same "" return as
            // missing meta-data below.
            appInfo = null;
        }
        if (appInfo == null || appInfo.metaData == null) {
            return "";
        }
        // Bundle.getString gives null when the key is absent or its value is not a String, so
        // callers can receive null as well as "".
        return appInfo.metaData.getString("UMENG_CHANNEL");
    }

    /**
     * 是否内测版本
     */
    public static boolean isPrivateBeta() {
        return TextUtils.equals(getUmengChannel(), "private_beta");
    }

    /**
     * 内测的另一个友盟APPKey
     */
    public static boolean isPrivateBetaUmeng() {
        return TextUtils.equals(getUmengChannel(), "private_beta_umeng");
    }

    /**
     * 华为AppGallery
     */
    public static boolean isHuaWei() {
        return TextUtils.equals(getUmengChannel(), "huawei");
    }

    /**
     * 官网下载
     */
    public static boolean isOffice() {
        return TextUtils.equals(getUmengChannel(), "official");
    }


    /**
     * 广告版本
     */

    public static boolean isAdvertising() {
        // Six of the channel constants count as advertising here; CHANNEL_QHO and CHANNEL_XIAOMI
        // do not. The meta-data is read again for each comparison.
        return TextUtils.equals(getUmengChannel(), CHANNEL_GDT) ||
                TextUtils.equals(getUmengChannel(), CHANNEL_KUAISHOU) ||
                TextUtils.equals(getUmengChannel(), CHANNEL_BILIBILI) ||
                TextUtils.equals(getUmengChannel(), CHANNEL_TOUTIAO) ||
                TextUtils.equals(getUmengChannel(), CHANNEL_BAIDU) ||
                TextUtils.equals(getUmengChannel(), CHANNEL_ZHIHU);
    }
    public static boolean isGDTAdvertising() {
        return TextUtils.equals(getUmengChannel(), CHANNEL_GDT) ;
    }

    public static boolean isKuaiShou() {
        return TextUtils.equals(getUmengChannel(), CHANNEL_KUAISHOU) ;
    }
    public static boolean isByteDance() {
        return TextUtils.equals(getUmengChannel(), CHANNEL_TOUTIAO) ;
    }

    public static boolean isQHO() {
        return TextUtils.equals(getUmengChannel(), CHANNEL_QHO) ;
    }

    public static boolean isBiliBili() {
        return TextUtils.equals(getUmengChannel(), CHANNEL_BILIBILI) ;
    }

    public static boolean isXiaoMi() {
        return TextUtils.equals(getUmengChannel(), CHANNEL_XIAOMI) ;
    }
    /**
     * 内测渠道版本才输出日志
     */
    public static boolean showLog() {
        // True for either beta channel only; every other value, including "" and null, gives
        // false.
        return isPrivateBeta() || isPrivateBetaUmeng();
    }

    /**
     * 获取设备mac地址
     *
     * @return string
     */
    public static String getDeviceMid() {
        try {
            // Any exception from the Umeng lookup is swallowed, and the fixed string below is
            // returned instead.
            return DeviceConfig.getMac(BaseApplication.mApplication);
        } catch (Exception e) {

        }
        return "00:00:00:00:00:00";
    }
}
