// Stand-in for the Umeng share SDK (outside service, not served here): no third-party app is called,
// so there are no results to forward and nothing to release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Both calls do nothing here, while the Umeng SDK forwards the result to the platform handler
     * and frees its resources.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
