/*
 * Exposes connectivity as a LiveData<Boolean> that listens only while it has active observers.
 * onActive posts the current state and then registers a listener chosen by API level, and
 * onInactive removes that listener. Every update, whether it comes from a network callback or from
 * the broadcast receiver, ends in postValue. updateConnection rechecks the active network rather
 * than trusting the event.
 */
package com.base.library.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

/**
 * Posts whether the device currently has a network connection.
 */
class NetworkLiveData(val context: Context) : LiveData<Boolean>() {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private lateinit var networkCallback: NetworkCallback
    var intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")

    /**
     * networkCallback is created only on Lollipop and above. Older devices use networkReceiver
     * instead, so this lateinit field is never read there.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            networkCallback = NetworkCallback(this)
        }
    }

    class NetworkCallback(val liveData: NetworkLiveData) :
        ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            liveData.postValue(true)
        }

        override fun onLost(network: Network) {
            // Another network may still be connected, so read the current state.
            liveData.updateConnection()
        }
    }

    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnection()
        }
    }

    override fun onActive() {
        super.onActive()
        // Posting the current state first gives new observers a value before any callback fires.
        updateConnection()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            }
            // Because the N branch is checked first, this branch runs only on API 21 to 23, for
            // example 23 (M). It listens for cellular and Wi-Fi networks.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O -> {
                val builder = NetworkRequest.Builder()
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
            }
            else -> {
                context.registerReceiver(networkReceiver, intentFilter)
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
            else -> {
                context.unregisterReceiver(networkReceiver)
            }
        }
    }

    fun updateConnection() {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // With no active network the safe call yields null, which is not equal to true, so false
        // is posted.
        postValue(activeNetwork?.isConnectedOrConnecting == true)
    }

}
