/*
 * Avatar view that inflates an image plus a badge overlay and configures both from XML attributes
 * in the constructor. setWidthHeight sizes the inner image and rebuilds its bordered background.
 * The setImage overloads build a Glide request, and the private setImage applies the rounding,
 * placeholder and target. The radius, circle, border_width and width fields are shared between
 * background drawing and image transforms, so changing one through a setter redraws the
 * background.
 */
package com.base.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.base.library.R;
import com.base.library.util.CommonExtKt;
import com.base.library.util.glide.progress.EasyGlideApp;
import com.base.library.util.glide.progress.GlideRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class UserImageView extends FrameLayout {
    /**
     * imageView shows the avatar and imageType the badge, both found in R.layout.view_user.
     */
    private ImageView imageView, imageType;
    private int type_img, default_img;
    /**
     * Last values passed to setWidthHeight; width also sets the corner radius of a circular
     * border.
     */
    int width, height;
    private float border_width;
    private int margin_width,border_color;
    private float radius;
    private boolean circle;

    /**
     * The scaleType attribute's integer indexes this array, so attribute values follow this order,
     * e.g. 6 selects CENTER_CROP.
     */
    private final ImageView.ScaleType[] sScaleTypeArray = {
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE
    };

    public UserImageView(Context context) {
        this(context,null);
    }

    public UserImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_user,this);
        imageView = findViewById(R.id.image);
        imageType = findViewById(R.id.image_type);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserImageView);
        // -1 when the attribute is absent, leaving the layout's own scale type.
        int index = a.getInt(R.styleable.UserImageView_scaleType, -1);
        if (index >= 0) {
            setScaleType(sScaleTypeArray[index]);
        }

        this.border_color = a.getColor(R.styleable.UserImageView_user_border_color, getResources().getColor(R.color.c1a000000));
        this.default_img = a.getResourceId(R.styleable.UserImageView_user_default_img, R.drawable.ic_default_head);
        this.type_img = a.getResourceId(R.styleable.UserImageView_user_type_img, -1);
        this.border_width = a.getDimension(R.styleable.UserImageView_user_border_width, 1);
        this.margin_width = (int) a.getDimension(R.styleable.UserImageView_user_img_margin, 0);
        this.radius = a.getDimension(R.styleable.UserImageView_user_radius,0);
        // Circle mode defaults on whenever no positive radius is given, e.g. radius 0 gives a
        // circle.
        this.circle = a.getBoolean(R.styleable.UserImageView_user_circle,this.radius<=0);

        int userWidth = a.getLayoutDimension(R.styleable.UserImageView_user_layout_width, LayoutParams.WRAP_CONTENT);
        int width = a.getLayoutDimension(R.styleable.UserImageView_android_layout_width, LayoutParams.WRAP_CONTENT);

        int userHeight = a.getLayoutDimension(R.styleable.UserImageView_user_layout_height, LayoutParams.WRAP_CONTENT);
        int height = a.getLayoutDimension(R.styleable.UserImageView_android_layout_height, LayoutParams.WRAP_CONTENT);

        // user_layout_* sizes win only when positive; MATCH_PARENT or WRAP_CONTENT there falls
        // back to the android:layout_* value.
        setWidthHeight(userWidth > 0 ? userWidth : width, userHeight > 0 ? userHeight : height);

        // type_img defaults to -1, so the badge is set only when the attribute supplies a
        // resource.
        if (type_img > 0) {
            setImageType(type_img);
        }
    }

    //=================  -start- 背景 border_radius 设置  ===========


    public void setWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
        // A non-positive height reuses width, e.g. setWidthHeight(100, 0) gives a 100 by 100
        // image.
        FrameLayout.LayoutParams params = new LayoutParams(width, height > 0 ? height : width);
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        // The same margin_width is applied on all four sides.
        params.setMargins(margin_width, margin_width, margin_width, margin_width);
        setBackground();
    }

    public void setRadius(int radius) {
        // A non-positive radius switches to circle mode; a positive one uses rounded corners
        // instead.
        this.circle = radius<=0;
        this.radius = radius;
        setBackground();
    }

    public void setBorderWidth(float width) {
        this.border_width = width;
        setBackground();
    }

    private void setBackground() {
        if (border_width > 0) {
            // Padding equal to the border width keeps the image inside the stroke drawn by the
            // background.
            imageView.setPadding((int) border_width, (int) border_width, (int) border_width, (int) border_width);
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setColor(Color.parseColor("#E6E6E6"));
            // In circle mode the corner radius is half the width, e.g. width 120 gives 60.
            bgDrawable.setCornerRadius(circle ? width / 2.f : radius);
            bgDrawable.setStroke((int) border_width, border_color);
            imageView.setBackground(bgDrawable);
        } else {
            // Without a border the padding is removed and the background made transparent.
            imageView.setPadding(0, 0, 0, 0);
            imageView.setBackgroundColor(0x0000);
        }
    }
    //=================  -end- 背景 border_radius 设置  ===========


    //=================  -start- 加载 url 设置  ===========

    public void setImage(String url) {
        // Loads the url via imgSize at 120 by 120, caching on disk and in memory.
        setImage(EasyGlideApp.with(this).load(CommonExtKt.imgSize(url, 120, 120))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
        );
    }

    public void setImageVIewCache(String url) {
        // Served only from Glide's cache; if the image is not cached the request does not fetch
        // it.
        setImage(EasyGlideApp.with(this).load(CommonExtKt.imgSize(url, 120, 120))
                .onlyRetrieveFromCache(true)
        );
    }

    public void setImage(int resourceId) {
        // -1 clears the image directly instead of going through Glide.
        if (resourceId == -1) {
            imageView.setImageResource(-1);//清空图片
        } else {
            setImage(EasyGlideApp.with(this).load(Integer.valueOf(resourceId)));
        }
    }

    private void setImage(GlideRequest glideRequest) {
    // A positive radius takes precedence over circle mode; CenterCrop runs first so the image
    // fills the bounds before rounding. With neither set, no transform is applied.
    if (radius>0){
        glideRequest.transform(new CenterCrop(),new RoundedCorners((int) radius));
    }else if (circle){
        glideRequest.apply(RequestOptions.bitmapTransform(new CircleCrop()));
    }

        // The placeholder is used only when default_img is a positive resource id.
        if (default_img > 0) {
            glideRequest.placeholder(default_img);
        }

        glideRequest.into(imageView);
    }

    public void setImageType(int resourceId){
        imageType.setImageResource(resourceId);
    }
    public void setImageTypeVisibility(boolean show) {
        // GONE also removes the badge from layout, not just from view.
        imageType.setVisibility(show?VISIBLE:GONE);
    }

    public void setImageTypeLevel(int level) {
        // The level picks a drawable when the badge is a level-list.
        imageType.setImageLevel(level);
    }

    //=================  -end- 加载 url 设置  ===========

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getImageType() {
        return imageType;
    }


    //=================  -start- 点击事件  ===========


    public void setUserClick(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
    }

    public void setScaleType(ImageView.ScaleType scaleType){
        if (imageView != null) {
            imageView.setScaleType(scaleType);
        }

    }

    public void setTypeClick(OnClickListener typeClick) {
        // A null listener is ignored, so any existing badge listener stays.
        if (typeClick != null) {
            imageType.setOnClickListener(typeClick);
        }
    }


    //=================  -end- 点击事件  ===========

}
