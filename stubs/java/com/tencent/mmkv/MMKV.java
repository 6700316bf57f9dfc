// Stand-in for MMKV (com.tencent.mmkv.MMKV, a native key-value store): a working replacement backed by
// SharedPreferences, one prefs file per id ("mmkv_default" for defaultMMKV()).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.HashSet;
import java.util.Set;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context appContext;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** Looked up on each use, so a store kept by a caller follows the context of the latest initialize(). */
    private SharedPreferences prefs() {
        return context().getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Before initialize() is called the running Application is used. */
    private static Context context() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("MMKV.initialize(Context) was not called", e);
            }
        }
        return appContext;
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv_default");
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV(id);
    }

    /**
     * The mode is ignored in this stub, so MULTI_PROCESS_MODE gives a plain private
     * SharedPreferences file with no cross-process sharing, unlike MMKV, which honors the mode.
     */
    public static MMKV mmkvWithID(String id, int mode) {
        return new MMKV(id);
    }

    /**
     * Every encode here answers true, since apply() writes later and reports no failure, whereas
     * MMKV returns whether the write succeeded.
     */
    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    /** Doubles are kept as their long bits. */
    public boolean encode(String key, double value) {
        prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    /** Bytes are kept as Base64 text. */
    public boolean encode(String key, byte[] value) {
        String text = value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP);
        prefs().edit().putString(key, text).apply();
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
        return true;
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        if (!prefs().contains(key)) return defaultValue;
        return Double.longBitsToDouble(prefs().getLong(key, 0L));
    }

    public boolean decodeBool(String key) {
        return prefs().getBoolean(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public byte[] decodeBytes(String key) {
        String text = prefs().getString(key, null);
        return text == null ? null : Base64.decode(text, Base64.NO_WRAP);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> set = prefs().getStringSet(key, null);
        return set == null ? defaultValue : new HashSet<>(set);
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).apply();
    }

    public void remove(String key) {
        removeValueForKey(key);
    }

    public void clearAll() {
        prefs().edit().clear().apply();
    }
}
