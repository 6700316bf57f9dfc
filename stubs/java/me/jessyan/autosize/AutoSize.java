// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize.AutoSize): density is left as the system sets it.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    /**
     * Empty here, so density stays as the system sets it, while the real AutoSize rescales density
     * to the design size.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
    }
}
