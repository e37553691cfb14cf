/*
 * Logs each failed Firestore task under the firestoreDb tag, without recording the exception
 * itself.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.meltaZo

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object FailureLogger : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.i("firestoreDb", "failed ")
    }
}
