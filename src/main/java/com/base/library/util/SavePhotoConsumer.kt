/*
 * Rx consumer of a Boolean that saves bitmap under name only when the value is true and bitmap is
 * non-null.
 */
package com.base.library.util

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

internal class SavePhotoConsumer(
    private val bitmap: Bitmap?,
    private val name: String
) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        if (b) {
            if (bitmap == null) {
                toast("保存失败")
                return
            }
            // A false save result, a null bitmap and a false input all show the same second
            // message.
            toast(if (Utils.savePhotoToSDCard(bitmap, name)) "保存成功" else "保存失败")
        } else {
            toast("保存失败")
        }
    }
}
