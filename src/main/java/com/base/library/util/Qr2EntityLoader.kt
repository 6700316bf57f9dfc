/*
 * Downloads the image named by a ShareQREntity through Glide on an IO coroutine in the activity's
 * lifecycleScope, and hands the downloaded File to success on the main thread. Entities with no
 * image, and failed downloads, produce no callback at all.
 */
package com.base.library.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.library.base.entity.ShareQREntity
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class Qr2EntityLoader(
    private val activity: Activity?,
    private val success: (File) -> Unit
) : (ShareQREntity?) -> Unit {
    override fun invoke(entity: ShareQREntity?) {
        if (!entity?.img.isNullOrEmpty()) {
            (activity as FragmentActivity).lifecycleScope.launch(Dispatchers.IO) {
                val file = try {
                    Glide.with(activity)
                        .downloadOnly()
                        .load(entity!!.img)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    // Any exception ends the coroutine quietly, so success is never called.
                    return@launch
                }
                withContext(Dispatchers.Main) { success(file) }
            }
        }
    }
}
