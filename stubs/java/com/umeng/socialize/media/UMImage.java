// Stand-in for the Umeng share SDK (outside service, not served here): an image to share, from a
// bitmap, a file, a url or a resource id.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    /**
     * Bitmap, file and resource id are dropped here; Umeng keeps them.
     */
    public UMImage(Context context, Bitmap bitmap) {
        super(null);
    }

    public UMImage(Context context, File file) {
        super(null);
    }

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, int resId) {
        super(null);
    }
}
