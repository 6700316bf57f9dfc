/*
 * Shows centered text toasts through one shared Toast field. Each call cancels the toast still
 * held there, builds a new one from the application context and shows it, so a burst of calls
 * leaves only the latest on screen. Every method is static synchronized on the class, so the
 * cancel, create and store steps of two callers never interleave.
 */
package com.base.library.util;

import android.view.Gravity;
import android.widget.Toast;

import com.base.library.BaseApplication;

public class ToastExt {

    /**
     * Holds the last toast made, or null before the first call. It is replaced on each show and
     * never reset to null.
     */
    private static Toast toast;

    public synchronized static void showShort(int stringId, Object... strings)

    {

        // Resource ids are positive, so an id of 0 or less returns without touching the current
        // toast.
        if (stringId <= 0)
            return;

        if (toast != null)

        {

            toast.cancel();

        }

        // getString fills the string's format placeholders from strings, in order.
        toast = Toast.makeText(BaseApplication.getMApplication(), BaseApplication.getMApplication().getString(stringId, strings), Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();

    }


    /**
     * Null or empty text is ignored, and the current toast stays up.
     */
    public synchronized static void showShort(String text) {
        if (text == null || text.isEmpty())
            return;
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getMApplication(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Same steps as showShort(String), but with LENGTH_LONG.
     */
    public synchronized static void showLong(String text) {
        if (text == null || text.isEmpty())
            return;
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getMApplication(), text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public synchronized static void showShort(int stringId)

    {

        if (stringId <= 0)
            return;

        if (toast != null)

        {

            toast.cancel();

        }

        // The id is resolved by makeText itself, so no format arguments apply here.
        toast = Toast.makeText(BaseApplication.getMApplication(), stringId, Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();

    }

    public synchronized static void showShort(int stringId, int duration)

    {

        if (stringId <= 0)
            return;

        if (toast != null)

        {

            toast.cancel();

        }

        // duration goes straight to makeText, so callers pass Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast = Toast.makeText(BaseApplication.getMApplication(), stringId, duration);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();

    }

}
