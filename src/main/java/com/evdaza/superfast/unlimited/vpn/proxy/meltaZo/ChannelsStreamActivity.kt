/*
 * Shows a screen with two channel buttons and keeps a YouTube video id ready for each of them. On
 * every resume, fetchVideoLink reads two documents from the Firestore collection gpsAdsArea, pulls
 * an 11-character id out of each stored link and writes it into pmVideoId or ptiVideoId.
 * ChannelsStreamClickListener reads those two fields when a channel button is tapped. Because the
 * read is asynchronous, a tap before it finishes sees an empty id or the id from an earlier read.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.meltaZo

import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.evdaza.superfast.unlimited.vpn.proxy.R
import com.evdaza.superfast.unlimited.vpn.proxy.databinding.ActivityChannelsStreamBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.FirebaseFirestore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.firestore.DocumentSnapshot

@Suppress("PrivatePropertyName", "UNUSED_CHANGED_VALUE")
class ChannelsStreamActivity : AppCompatActivity() {

    private var firestore : FirebaseFirestore? = null

    /**
     * Both ids start empty and are set only from the completion callback in fetchVideoLink; the
     * click listener treats an empty id as no stream on offer.
     */
    var ptiVideoId = ""
    var pmVideoId = ""

    private lateinit var binding: ActivityChannelsStreamBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val w = window
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //status bar
        w.statusBarColor = ContextCompat.getColor(this, R.color.statusbar_color)

        binding = ActivityChannelsStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firestore = FirebaseFirestore.getInstance()

        // Each view gets its own listener holding an action code and this activity, which the
        // listener casts back to run the action.
        binding.imgBack.setOnClickListener(ChannelsStreamClickListener(ChannelsStreamClickListener.BACK_SCREEN, this))

        binding.youPrivacy.setOnClickListener(ChannelsStreamClickListener(ChannelsStreamClickListener.YOUTUBE, this))

        binding.gooPrivacy.setOnClickListener(ChannelsStreamClickListener(ChannelsStreamClickListener.PRIVACY_POLICY, this))

        binding.channelOne.setOnClickListener(ChannelsStreamClickListener(ChannelsStreamClickListener.AAJ_TAK_VIDEO, this))

        binding.channelTwo.setOnClickListener(ChannelsStreamClickListener(ChannelsStreamClickListener.SAMAA_TV_VIDEO, this))
    }

    /**
     * Recomputed from the active network on every read, so it reflects connectivity at the moment
     * of the check; it is false when there is no active network at all.
     */
    val isNetworkAvailable: Boolean
        get() {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

    /**
     * Fetching here rather than in onCreate refreshes both ids each time the user comes back to
     * this screen, for example after closing the player.
     */
    override fun onResume() {
        super.onResume()

        try {


            fetchVideoLink("channelPmKhan")

            fetchVideoLink("channelPTIKhan")
        } catch (e:Exception){}
    }
    /**
     * Does nothing when offline, so the ids keep their last values. The try block only catches
     * errors thrown while starting the request, not errors inside the callback.
     */
    fun fetchVideoLink(channelNumber : String) {

        try {
            if (isNetworkAvailable) {

                val docRef = firestore?.collection("gpsAdsArea")?.document(channelNumber)

                docRef?.get()?.addOnCompleteListener(OnCompleteListener<DocumentSnapshot?> { task ->


                    when {
                        // Once the activity is finishing, the result is dropped so no field of a
                        // closing screen is updated.
                        isFinishing -> {
                            //finished
                        }
                        task.isSuccessful -> {
                            val res = task.result
                            if (res != null) {
                                if (res.exists()) {
                                    // getString yields null for a missing field, and calling
                                    // toString on null gives the text "null". That text matches
                                    // neither link form, so output ends up empty.
                                    val url = res.getString("videolinkID").toString()
                                    var output = ""

                                    // Keeps everything after the first marker that matches: a link
                                    // ending in watch?v=abcdefghijkXYZ gives abcdefghijkXYZ, and
                                    // one ending in youtu.be/abcdefghijk gives abcdefghijk.
                                    when {
                                        url.contains("watch?v=") -> {
                                            output = url.substringAfter("watch?v=")
                                        }
                                        url.contains("youtu.be/") -> {
                                            output= url.substringAfter("youtu.be/")
                                        }
                                    }

                                    if (output.isEmpty()) {


                                        // An empty output clears the matching id, so that button
                                        // shows the no-stream message instead of playing an older
                                        // video.
                                        when (channelNumber) {
                                            "channelPmKhan" -> {
                                                pmVideoId = ""
                                            }
                                            "channelPTIKhan" -> {
                                                ptiVideoId = ""
                                            }
                                        }




                                    } else {

                                        // Only the first 11 characters are kept, so abcdefghijkXYZ
                                        // becomes abcdefghijk; a non-empty output shorter than 11
                                        // leaves the stored id unchanged.
                                        if (output.length >= 11) {

                                            when (channelNumber) {
                                                "channelPmKhan" -> {
                                                    pmVideoId = output.substring(0, 11)
                                                }
                                                "channelPTIKhan" -> {
                                                    ptiVideoId = output.substring(0, 11)

                                                }
                                            }
                                        }
                                        Log.d("channelVideoTest", "onComplete: Successful Old = $url = New = $output == $pmVideoId")
                                        Log.d("channelVideoTest", "onComplete: Successful Old = $url = New = $output == $ptiVideoId")

                                    }


                                } else {
                                    Log.i("firestoreDb", "onComplete: Successful Db NULL = ")
                                }
                            }
                            // Logged after every successful read, whether or not the document
                            // existed.
                            Log.i("firestoreDb", "onComplete: Successful Db Outer = ")
                        }
                        else -> {
                            Log.i("firestoreDb", "onComplete: Not Successful = ")
                        }
                    }
                })?.addOnFailureListener(FailureLogger)
            }
        }
        catch (e : Exception) {
            Log.i("firestoreDb", "onComplete: Error = $e")
            e.printStackTrace()
        }

    }
}
