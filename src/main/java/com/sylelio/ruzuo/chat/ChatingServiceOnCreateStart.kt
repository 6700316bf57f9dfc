/*
 * Callback whose invocation only calls the service's startForeService.
 */
package com.sylelio.ruzuo.chat

class ChatingServiceOnCreateStart(private val service: ChatingService) : () -> Unit {
    override fun invoke() {
        service.startForeService()
    }
}
