/*
 * Measures the bytes of a file or of a whole folder tree. It reports them either in a chosen unit
 * or as text in the largest unit that fits. Both public functions share the recursive sizeOf, so a
 * folder's size is the sum of every file below it.
 */
package com.base.library.util

import java.io.File
import java.text.DecimalFormat

/**
 * Size of a file, or of everything under a folder, in the unit sizeType: 1 B, 2 KB, 3 MB, 4 GB
 * (1024 based). A missing path gives 0.
 */
fun getFileOrFilesSize(path: String, sizeType: Int): Double {
    val bytes = sizeOf(File(path)).toDouble()
    return when (sizeType) {
        2 -> bytes / 1024
        3 -> bytes / (1024 * 1024)
        // 1024 * 1024 * 1024 is 1073741824, which still fits in an Int before the Double division.
        4 -> bytes / (1024 * 1024 * 1024)
        else -> bytes
    }
}

/**
 * Size of a file or folder in the largest fitting unit, e.g. "512B", "3.25KB", "1.50MB".
 */
fun getAutoFileOrFilesSize(path: String?): String {
    if (path.isNullOrEmpty()) return "0B"
    val bytes = sizeOf(File(path)).toDouble()
    val df = DecimalFormat("0.00")
    return when {
        // Below 1 KB the count is printed whole: 512.0 gives "512B". Above that, two decimals are
        // used: 3328 bytes is 3328 / 1024 = 3.25, which gives "3.25KB".
        bytes < 1024 -> "${bytes.toLong()}B"
        bytes < 1024 * 1024 -> df.format(bytes / 1024) + "KB"
        bytes < 1024 * 1024 * 1024 -> df.format(bytes / (1024 * 1024)) + "MB"
        else -> df.format(bytes / (1024 * 1024 * 1024)) + "GB"
    }
}

/**
 * A folder that listFiles cannot read yields null and counts as 0. A missing path is not a
 * directory, and File.length gives 0 for it.
 */
private fun sizeOf(file: File): Long =
    if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
