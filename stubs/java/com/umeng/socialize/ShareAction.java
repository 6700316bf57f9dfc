// Stand-in for the Umeng share SDK (outside service, not served here). No third-party app is opened:
// share() answers as a successful share would, onStart then onResult on the main looper. The last
// shared action is kept in lastShared (test hook) with getters for its platform, text and media.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;

public class ShareAction {
    /** The last action share() was called on (test hook). */
    public static volatile ShareAction lastShared;

    private SHARE_MEDIA platform;
    private String text;
    private Object media;
    private File file;
    private String subject;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.media = min;
        return this;
    }

    public ShareAction withMedia(UMusic music) {
        this.media = music;
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        this.media = video;
        return this;
    }

    /** The images are kept as media (an UMImage[]). */
    public ShareAction withMedias(UMImage... images) {
        this.media = images;
        return this;
    }

    public ShareAction withFile(File file) {
        this.file = file;
        return this;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    /**
     * This stub never opens a platform app: with a listener it calls onStart then onResult, and
     * never onError or onCancel, while Umeng's share reports the real outcome.
     */
    public void share() {
        lastShared = this;
        if (platform == null) {
            Log.w("ShareAction", "share without platform");
            return;
        }
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onResult(target);
            }
        });
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    public Object getMedia() {
        return media;
    }
}
