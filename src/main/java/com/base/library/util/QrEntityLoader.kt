/*
 * Fetches the ShareQREntity's image with Glide on an IO coroutine in the activity's
 * lifecycleScope. It then calls success with the downloaded File or, on any exception, error, and
 * switches to the main thread for either call.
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

internal class QrEntityLoader(
    private val activity: Activity?,
    private val success: (File) -> Unit,
    private val error: () -> Unit
) : (ShareQREntity?) -> Unit {
    override fun invoke(entity: ShareQREntity?) {
        // A null entity or a null or empty img calls neither callback.
        if (!entity?.img.isNullOrEmpty()) {
            (activity as FragmentActivity).lifecycleScope.launch(Dispatchers.IO) {
                val file = try {
                    Glide.with(activity)
                        .downloadOnly()
                        .load(entity!!.img)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { error() }
                    return@launch
                }
                withContext(Dispatchers.Main) { success(file) }
            }
        }
    }
}
