// Stand-in for the Umeng deep-link SDK (outside service, not served here). A link given to
// handleUMLinkURI is answered with onLink(path, query parameters); there is no install referrer
// service, so getInstallParams answers onInstall with no parameters. Callbacks come on the main looper.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class MobclickLink {
    public static void handleUMLinkURI(Context context, final Uri uri, final UMLinkListener listener) {
        if (uri == null || listener == null) {
            return;
        }
        final HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLink(uri.getPath(), params);
            }
        });
    }

    public static void getInstallParams(Context context, final UMLinkListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstall(new HashMap<String, String>(), Uri.EMPTY);
            }
        });
    }
}
