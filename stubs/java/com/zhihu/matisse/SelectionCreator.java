// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse.SelectionCreator, crop-fork builder API): the
// builder methods store their values; forResult asks the system for an image with ACTION_GET_CONTENT.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.ui.widget.CropImageView;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    final Set<MimeType> mimeTypes;
    final boolean mediaTypeExclusive;
    boolean showSingleMediaType;
    boolean countable;
    CaptureStrategy captureStrategy;
    int maxFileLength;
    int maxSelectable = 1;
    boolean crop;
    boolean capture;
    CropImageView.Style cropStyle;
    boolean cropSaveRectangle;
    int cropOutPutX;
    int cropOutPutY;
    int cropFocusWidth;
    int cropFocusHeight;
    int orientation;
    float thumbnailScale;
    ImageEngine imageEngine;
    OnSelectedListener onSelectedListener;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator showSingleMediaType(boolean value) {
        showSingleMediaType = value;
        return this;
    }

    public SelectionCreator countable(boolean value) {
        countable = value;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy value) {
        captureStrategy = value;
        return this;
    }

    public SelectionCreator maxFileLength(int value) {
        maxFileLength = value;
        return this;
    }

    public SelectionCreator maxSelectable(int value) {
        maxSelectable = value;
        return this;
    }

    public SelectionCreator isCrop(boolean value) {
        crop = value;
        return this;
    }

    public SelectionCreator capture(boolean value) {
        capture = value;
        return this;
    }

    public SelectionCreator cropStyle(CropImageView.Style value) {
        cropStyle = value;
        return this;
    }

    public SelectionCreator isCropSaveRectangle(boolean value) {
        cropSaveRectangle = value;
        return this;
    }

    public SelectionCreator cropOutPutX(int value) {
        cropOutPutX = value;
        return this;
    }

    public SelectionCreator cropOutPutY(int value) {
        cropOutPutY = value;
        return this;
    }

    public SelectionCreator cropFocusWidth(int value) {
        cropFocusWidth = value;
        return this;
    }

    public SelectionCreator cropFocusHeight(int value) {
        cropFocusHeight = value;
        return this;
    }

    public SelectionCreator restrictOrientation(int value) {
        orientation = value;
        return this;
    }

    public SelectionCreator thumbnailScale(float value) {
        thumbnailScale = value;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine value) {
        imageEngine = value;
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener value) {
        onSelectedListener = value;
        return this;
    }

    /** Starts the system's image chooser; the result comes back to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        // Only maxSelectable is read here. The mime types, crop, capture, size, orientation and
        // engine settings above are stored and never read, and onSelectedListener is never called.
        // Matisse applies all of these in its own picker. A limit above 1 only allows several
        // picks in the system chooser and does not cap how many are picked.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxSelectable > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        matisse.getActivity().startActivityForResult(intent, requestCode);
    }
}
