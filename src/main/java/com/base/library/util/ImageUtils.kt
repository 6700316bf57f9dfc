/*
 * Writes a bitmap into a shared media folder and makes it visible to gallery apps, returning the
 * content Uri. On API 29+ an entry is inserted into MediaStore first and the bitmap is streamed
 * into it. On older versions the file is written directly to the public folder and then registered
 * by its path. saveToAlbumTask runs the save on the IO dispatcher and hands the result to the main
 * thread. Utils.savePhotoToSDCard calls the save synchronously from Java.
 */
package com.base.library.util

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.base.library.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUtils {

    /**
     * Saves the bitmap into the shared folder dir (e.g. Environment.DIRECTORY_PICTURES) under name
     * (the extension of the format is added when name has none) and registers it with MediaStore,
     * so it shows in the album. API 29+ writes through MediaStore and needs no storage permission.
     * Returns the image's Uri, or null when bitmap is null or writing fails.
     */
    @JvmStatic
    @JvmOverloads
    fun saveBitmap2MakeFolder(
        bitmap: Bitmap?,
        dir: String,
        name: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100
    ): Uri? {
        if (bitmap == null) return null
        // Any format other than JPEG or PNG gets the webp extension.
        val ext = if (format == Bitmap.CompressFormat.JPEG) "jpg" else if (format == Bitmap.CompressFormat.PNG) "png" else "webp"
        // A name containing any dot is used as it is: "a.jpg" stays, while "a" becomes "a.png" for
        // PNG. The extension is not compared with the format.
        val fileName = if (name.contains('.')) name else "$name.$ext"
        val resolver = BaseApplication.mApplication.contentResolver
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        // jpg maps to image/jpeg. The other two give image/png or image/webp.
        values.put(MediaStore.MediaColumns.MIME_TYPE, if (ext == "jpg") "image/jpeg" else "image/$ext")
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH puts the entry under that shared folder, such as Pictures.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
                // If the insert fails, null is returned before any bytes are written.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                // use closes the stream after compressing. If no stream opens, the function
                // returns null.
                resolver.openOutputStream(uri)?.use { bitmap.compress(format, quality, it) } ?: return null
                uri
            } else {
                val folder = Environment.getExternalStoragePublicDirectory(dir)
                // The mkdirs result is ignored. If the folder cannot be made, FileOutputStream
                // throws an IOException and the catch returns null.
                folder.mkdirs()
                val file = File(folder, fileName)
                FileOutputStream(file).use { bitmap.compress(format, quality, it) }
                @Suppress("DEPRECATION")
                values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                // If MediaStore returns no row, the file is already on disk and its file Uri is
                // returned instead.
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: Uri.fromFile(file)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Saves the bitmap to the album ([ImageUtils.saveBitmap2MakeFolder], Pictures folder) off the main
 * thread, then calls back on the main thread with the file name and the image's Uri (null when the
 * save failed). An empty filename becomes "IMG_<time>".
 */
suspend fun Bitmap.saveToAlbumTask(
    format: Bitmap.CompressFormat,
    filename: String,
    quality: Int,
    callback: ((String?, Uri?) -> Unit)?
) {
    // The default name has no dot, so the format's extension is added to it.
    val name = filename.ifEmpty { "IMG_${System.currentTimeMillis()}" }
    // withContext suspends the caller until the save has finished on the IO pool.
    val uri = withContext(Dispatchers.IO) {
        ImageUtils.saveBitmap2MakeFolder(this@saveToAlbumTask, Environment.DIRECTORY_PICTURES, name, format, quality)
    }
    // The callback gets name as passed to the save, not the stored file name with its added
    // extension.
    withContext(Dispatchers.Main) { callback?.invoke(name, uri) }
}
