/*
 * An unbound service that fetches the socket address off the main thread, stores it in the
 * companion and then opens the connection.
 */
package com.base.library.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.base.library.net.ApiServiceManager
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Keeps the long connection: on start it asks the server for the connection address
 * (/api/tcpconnect) and opens the socket of SocketManager there; it closes it when stopped.
 */
class SocketService : Service() {

    private var request: Disposable? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A new start drops a request still in flight, so only the latest reply can open the
        // socket.
        request?.dispose()
        request = ApiServiceManager.client.getIpAddress()
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                val address = result.data
                if (result.isSuccess() && address?.host != null) {
                    HOST = address.host
                    PORT = address.port
                    // The address is stored first, so it holds the new values by the time this
                    // runs; without observeOn, this runs on an io thread.
                    SocketManager.INSTANCE.initSocket()
                }
            }, { it.printStackTrace() })
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        request?.dispose()
        // Closing is handed to an io thread, so onDestroy returns without waiting for it.
        Schedulers.io().scheduleDirect { SocketManager.INSTANCE.closeSocket() }
        super.onDestroy()
    }

    companion object {
        /** The connection address last given by the server. */
        var HOST: String = ""
        var PORT: Int = 0
    }
}
