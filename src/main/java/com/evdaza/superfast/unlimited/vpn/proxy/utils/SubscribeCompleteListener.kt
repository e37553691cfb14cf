/*
 * Logs whether a topic subscription succeeded, at info level on failure and debug level on
 * success, both under the tag mnotificatin.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.utils

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object SubscribeCompleteListener : OnCompleteListener<Void?>{
    override fun onComplete(task: Task<Void?>) {
        if (!task.isSuccessful) {
            Log.i("mnotificatin", "onComplete: ${"Done"} Not Subscribe ")
        } else {
            Log.d("mnotificatin", "onComplete: ${"Done"} Subscribe ")
        }

    }


}
