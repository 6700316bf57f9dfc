/*
 * Provides awaitMain, the polling wait the tests use for replies that arrive on other threads. It
 * calls step() and sleeps 10 ms in a loop until done() is true. It fails once LIMIT_MS of wall
 * time has passed.
 */
package com.base.library

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Wall time a test waits for a reply: far more than the app needs, so that a loaded machine does not reach it. */
private const val LIMIT_MS = 60_000L

/**
 * The test tree's one wait: runs step() (by default the main looper, whose clock stays) until done() holds, as the
 * replies come back from RxJava's io threads; kits whose screens post with a delay pass a step that moves the clock.
 * Fails, naming the test line that waited, when done() still does not hold after LIMIT_MS of wall time.
 */
fun awaitMain(step: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, done: () -> Boolean) {
    // The deadline is 60_000 ms × 1_000_000 = 6×10^10 ns from now. done() is checked before the
    // first step, so a condition that already holds returns without stepping.
    val end = System.nanoTime() + LIMIT_MS * 1_000_000
    while (!done()) {
        if (System.nanoTime() > end) {
            // The frame is chosen by class name: any "$…" suffix from a lambda or nested class is
            // cut off, and the rest must end in "Test". For example, a frame in RequestPathTest$x
            // is reported with its file name and line.
            val at = Throwable().stackTrace.firstOrNull { it.className.substringBefore('$').endsWith("Test") }
            fail("no reply within ${LIMIT_MS / 1000} s: what ${at?.let { "${it.fileName}:${it.lineNumber}" } ?: "the test"} waited for never held")
        }
        step()
        // The sleep leaves the io threads time to deliver between steps.
        Thread.sleep(10)
    }
}
