package com.base.library.view.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Expected order is prepare, then blur, then release. If prepare returns false, blur should not be
 * called.
 */
interface BlurImpl {

    /**
     * 准备工作，配置模糊参数。
     *
     * @param context
     * @param cachedBitmap             需要模糊的目标图
     * @param blurRadius               模糊半径
     * @return 是否成功
     */
    boolean prepare(Context context, Bitmap cachedBitmap, float blurRadius);

    /**
     * 执行模糊计算并输出目标位图
     *
     * @param inputBitmap  输入图片
     * @param outputBitmap 模糊后的图片接收对象
     */
    void blur(Bitmap inputBitmap, Bitmap outputBitmap);

    /**
     * 释放占用的资源。
     */
    void release();
}
