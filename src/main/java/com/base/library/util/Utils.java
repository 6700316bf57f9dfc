/*
 * Static helpers for Java callers, most of which forward to the library's Kotlin extensions or
 * read from BaseApplication's application context. getBigColor has its own logic. It shrinks the
 * bitmap, counts opaque pixels in coarse colour buckets made by colorBucket, and averages the
 * pixels of the most frequent bucket.
 */
package com.base.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.content.pm.PackageInfoCompat;

import com.base.library.BaseApplication;

/**
 * Static helpers of the library, callable from Java and Kotlin.
 */
public class Utils {

  private Utils() {
  }

  public static void toast(String msg) {
    ToastExt.showShort(msg);
  }

  /**
   * Hides the soft keyboard shown for the view's window; a null view does nothing.
   */
  public static void hideKeyboard(View view) {
    if (view != null) {
      ExtendUtilsKt.hideKeyBoardExt(view);
    }
  }

  /**
   * Focuses the view and brings up the soft keyboard.
   */
  public static void showKeyboard(View view) {
    if (view != null) {
      // Focus comes first, because the input method shows for the focused view.
      view.requestFocus();
      ExtendUtilsKt.showKeyBoardExt(view);
    }
  }

  /**
   * Whether the device has a connected (or connecting) network.
   */
  @SuppressWarnings("deprecation")
  public static boolean isConnected() {
    // Reads from the application context, so any caller can use it. The platform requires the
    // ACCESS_NETWORK_STATE permission for this query.
    ConnectivityManager cm = (ConnectivityManager) BaseApplication.getMApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // getActiveNetworkInfo is null when there is no default network, which counts as not
    // connected.
    NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
    return info != null && info.isConnectedOrConnecting();
  }

  public static int dip2px(int dpValue) {
    return CommonExtKt.dp2px(dpValue);
  }

  public static int dp2px(int dpValue) {
    return CommonExtKt.dp2px(dpValue);
  }

  /**
   * Opens the system details screen of this app (where permissions are switched on).
   */
  public static void openAppSetting(Context context) {
    // A null context falls back to the application, which then needs the FLAG_ACTIVITY_NEW_TASK
    // added below.
    Context ctx = context != null ? context : BaseApplication.getMApplication();
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", ctx.getPackageName(), null));
    if (!(ctx instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    ctx.startActivity(intent);
  }

  /**
   * Whether the app may draw over other apps (always true before API 23).
   */
  public static boolean isGrantedDrawOverlays() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || Settings.canDrawOverlays(BaseApplication.getMApplication());
  }

  /**
   * The app's versionCode, or 0 when the package cannot be read.
   */
  public static int getCurrentVersionCode() {
    Context ctx = BaseApplication.getMApplication();
    try {
      PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      // The long version code holds versionCodeMajor in its high 32 bits and versionCode in its
      // low 32 bits. The cast keeps the low bits, which are versionCode.
      return (int) PackageInfoCompat.getLongVersionCode(info);
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }

  /**
   * The dominant colour of the bitmap (opaque): pixels of a 64 px wide copy are grouped by colour
   * with 4 bits per channel, and the average of the largest group is returned. Transparent pixels
   * are skipped; a fully transparent bitmap gives white.
   */
  public static int getBigColor(Bitmap bitmap) {
    // A 200x100 bitmap becomes 64 wide and 100 * 64 / 200 = 32 high. Bitmaps 64 px wide or
    // narrower keep their size.
    int width = Math.min(64, bitmap.getWidth());
    // The max calls keep the copy at least 1 px high and the divisor at least 1.
    int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
    Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
    int[] pixels = new int[width * height];
    small.getPixels(pixels, 0, width, 0, 0, width, height);
    SparseIntArray counts = new SparseIntArray();
    int best = -1;
    int bestCount = 0;
    for (int p : pixels) {
      // Pixels with alpha below 128, less than half opaque, are skipped here and in the second
      // pass.
      if (Color.alpha(p) < 128) {
        continue;
      }
      int bucket = colorBucket(p);
      // SparseIntArray.get returns 0 for an unseen bucket, so the first pixel counts 1.
      int count = counts.get(bucket) + 1;
      counts.put(bucket, count);
      // Strict > keeps the bucket that reached a count first, so a later bucket only wins by
      // passing it.
      if (count > bestCount) {
        bestCount = count;
        best = bucket;
      }
    }
    // best stays -1 only when no pixel passed the alpha test, because bucket keys are never
    // negative.
    if (best < 0) {
      return Color.WHITE;
    }
    // A second pass sums the exact channels of the winning bucket's pixels, so the result is their
    // true mean, not a rounded bucket value.
    long r = 0, g = 0, b = 0;
    for (int p : pixels) {
      if (Color.alpha(p) >= 128 && colorBucket(p) == best) {
        r += Color.red(p);
        g += Color.green(p);
        b += Color.blue(p);
      }
    }
    // bestCount equals the number of pixels summed. Reds of 240, 242 and 250 give (240 + 242 +
    // 250) / 3 = 244.
    return Color.rgb((int) (r / bestCount), (int) (g / bestCount), (int) (b / bestCount));
  }

  private static int colorBucket(int color) {
    // Keeps the top 4 bits of each channel, giving 16 * 16 * 16 = 4096 buckets. Red 0xF3, green
    // 0x10, blue 0x7F give 0xF17.
    return ((Color.red(color) >> 4) << 8) | ((Color.green(color) >> 4) << 4) | (Color.blue(color) >> 4);
  }

  /**
   * Saves the bitmap into the album's Pictures folder as name
   * ({@link ImageUtils#saveBitmap2MakeFolder}); returns false when it could not be written.
   */
  public static boolean savePhotoToSDCard(Bitmap bitmap, String name) {
    // The @JvmOverloads form used here takes the default PNG format at quality 100.
    return ImageUtils.saveBitmap2MakeFolder(bitmap, Environment.DIRECTORY_PICTURES, name) != null;
  }
}
