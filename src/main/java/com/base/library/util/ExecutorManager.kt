/*
 * Runs submitted Runnables on one shared fixed pool sized to the processor count. The queue holds
 * 10 tasks, and when it is full the calling thread runs the task itself.
 */
package com.base.library.util

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ExecutorManager {
    private var threadExecutor: ExecutorService? =
        ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors(), Runtime.getRuntime()
                .availableProcessors(), 0L, TimeUnit.SECONDS,
            ArrayBlockingQueue(10), ThreadPoolExecutor.CallerRunsPolicy()
        )
    @JvmStatic
    fun run(runnable: Runnable?) {
        threadExecutor?.execute(runnable)
    }
}
