/*
 * Application subclass that, at process start, initialises Fresco and subscribes to the
 * firePushNotify messaging topic when a connected network is found, reporting the outcome through
 * SubscribeCompleteListener.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.utils

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.messaging.FirebaseMessaging

class BaseActivity : Application() {
    override fun onCreate() {
        super.onCreate()
        Fresco.initialize(this)
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, and with no network the
        // subscribe is not retried here.
        val connectivityManager = getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Subscribe to the push topic only while a network connection is available
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            FirebaseMessaging.getInstance().subscribeToTopic("firePushNotify")
                .addOnCompleteListener(SubscribeCompleteListener)
        }
    }


}
