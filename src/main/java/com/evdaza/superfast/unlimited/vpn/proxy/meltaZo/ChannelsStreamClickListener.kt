/*
 * Handles clicks on the channel screen by switching on the action code it was built with. The
 * terms and privacy codes open a link in an external app, and the two channel codes pass the
 * matching id from ChannelsStreamActivity to playStream. The back code finishes that activity.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.meltaZo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

class ChannelsStreamClickListener(private val action:Int, private val outerClass: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            YOUTUBE -> {
                openPPBrowser("https://www.youtube.com/t/terms")
            }
            PRIVACY_POLICY -> {
                openPPBrowser("http://www.google.com/policies/privacy")
            }
            AAJ_TAK_VIDEO -> {
                (outerClass as ChannelsStreamActivity).playStream(outerClass.pmVideoId)
            }
            SAMAA_TV_VIDEO -> {
                (outerClass as ChannelsStreamActivity).playStream(outerClass.ptiVideoId)
            }
            BACK_SCREEN -> {
                (outerClass as ChannelsStreamActivity).finish()
            }
            else -> throw NullPointerException()
        }
    }
    private fun openPPBrowser(url:String){
        try {

            // Any exception from startActivity, such as no app being able to open the link, is
            // caught and ignored, so the tap does nothing.
            val browse = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            (outerClass as Activity).startActivity(browse)
        }
        catch(e:Exception){
        }
    }

    companion object {
        const val YOUTUBE = 1
        const val PRIVACY_POLICY = 2
        const val AAJ_TAK_VIDEO = 3
        const val SAMAA_TV_VIDEO = 4
        const val BACK_SCREEN = 0
    }

    /**
     * Opens LiveStreamPlay with the id under the extra "videoID" only when the device is online
     * and the id is non-empty. Otherwise it falls through to a short toast saying which of the two
     * checks failed.
     */
    private fun ChannelsStreamActivity.playStream(videoID: String){


        val noInternetMsg = "No Internet available !"
        val noStreamOfferedMsg = "No Stream available At this time!"

        val msg = if(isNetworkAvailable){
            if (videoID.isNotEmpty()) {
                val intent = Intent(this, LiveStreamPlay::class.java).putExtra("videoID", videoID)
                startActivity(intent)
                return
            } else noStreamOfferedMsg
        } else noInternetMsg

        Toast.makeText(applicationContext,msg, Toast.LENGTH_SHORT).show()
    }
}
