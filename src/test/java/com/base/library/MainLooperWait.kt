package com.base.library

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Drives the main looper until done() holds (replies come back from RxJava's io threads), at most 5 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done() || System.currentTimeMillis() > end) break
        Thread.sleep(10)
    }
    assertTrue("no reply within 5 s", done())
}
