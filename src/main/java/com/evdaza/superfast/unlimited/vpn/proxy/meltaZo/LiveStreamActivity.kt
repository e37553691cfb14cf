/*
 * Shows one channel's live-stream entry point and decides whether a video is on offer. onCreate
 * reads the channel number from the intent and wires two views to LiveStreamClickListener.
 * onResume then calls loadStream, which reads one Firestore document, extracts an 11-character id
 * into videoId and switches between the video and empty layouts. A progress indicator is shown
 * while the read is running.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.meltaZo

import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.evdaza.superfast.unlimited.vpn.proxy.R
import com.evdaza.superfast.unlimited.vpn.proxy.databinding.ActivityLiveStreamBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.FirebaseFirestore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.firestore.DocumentSnapshot
import unnamed.LiveStreamClickListener

class LiveStreamActivity : AppCompatActivity() {
    
    private var firestore : FirebaseFirestore? = null
    @JvmField
    var videoId = ""

    private lateinit var binding : ActivityLiveStreamBinding
    /**
     * Stays 1 when the intent has no extras or no such key. A value of 1 selects the PmKhan
     * document, and any other value selects the PTIKhan one.
     */
    private var channelNumber = 1
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val w = window
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //status bar
        w.statusBarColor = ContextCompat.getColor(this, R.color.statusbar_color)

        binding = ActivityLiveStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {


            firestore = FirebaseFirestore.getInstance()

            if(intent != null) {
                if (intent.extras != null) {
                    channelNumber = intent.getIntExtra("channelNumber", 1)
                }
            }
            
            // The integers 0 and 1 are the action codes passed to LiveStreamClickListener together
            // with this activity.
            binding.liveVideoLin.setOnClickListener(LiveStreamClickListener(0, this))
            binding.imgBack.setOnClickListener(LiveStreamClickListener(1, this))
            
        } catch (e:Exception){
            Log.i("liveData", "wetCityClicked: Clicked $e")
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        try {
            // For example, channelNumber 2 builds "channelPTIKhan". The read is repeated on every
            // resume.
            loadStream("channel" + (if(channelNumber == 1) "PmKhan" else "PTIKhan"))
        } catch (e:Exception){}
    }
    fun loadStream(channelNumberString : String) {
        try {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            // When offline nothing happens: no progress indicator is shown and both layouts keep
            // their current visibility.
            val isNetworkAvailable = activeNetwork != null && activeNetwork.isConnected

            if(isNetworkAvailable) {

                binding.progressPTI.visibility = View.VISIBLE
                val docRef = firestore?.collection("gpsAdsArea")?.document(channelNumberString)

                docRef?.get()?.addOnCompleteListener(OnCompleteListener<DocumentSnapshot?> { task ->


                    when {
                        // When the activity is finishing, neither the result nor the progress
                        // indicator is touched.
                        isFinishing -> {
                            //finished
                        }
                        task.isSuccessful -> {
                            val res = task.result
                            if (res != null) {
                                if (res.exists()) {
                                    // A missing field becomes the text "null", which contains
                                    // neither marker, so output stays empty and the empty layout
                                    // is shown.
                                    val url = res.getString("videolinkID").toString()
                                    var output = ""

                                    when {
                                        url.contains("watch?v=") -> {
                                            output = url.substringAfter("watch?v=")
                                        }
                                        url.contains("youtu.be/") -> {
                                            output= url.substringAfter("youtu.be/")
                                        }
                                    }

                                    // The two layouts are mutually exclusive. Empty output shows
                                    // emptyLin, and any extracted text shows liveVideoLin, even
                                    // when that text is too short to become an id.
                                    if (output.isEmpty()) {
                                        binding.emptyLin.visibility = View.VISIBLE
                                        binding.liveVideoLin.visibility = View.GONE
                                    } else {
                                        binding.emptyLin.visibility = View.GONE
                                        binding.liveVideoLin.visibility = View.VISIBLE

                                        // An output shorter than 11 characters leaves videoId at
                                        // its previous value, which is empty at first.
                                        if (output.length >= 11) {
                                            videoId = output.substring(0, 11)

                                        }
                                        Log.i(
                                            "firestoreDb",
                                            "onComplete: Successful Old = $url = New = $output == $videoId"
                                        )

                                    }


                                } else {
                                    Log.i("firestoreDb", "onComplete: Successful Db NULL = ")
                                }
                            }
                            Log.i("firestoreDb", "onComplete: Successful Db Outer = ")
                        }
                        else -> {
                            Log.i("firestoreDb", "onComplete: Not Successful = ")
                        }
                    }
                    // Runs after every branch of the completion handling, so the indicator is
                    // hidden whether the read succeeded, failed or found no document.
                    if (!isFinishing) {
                        binding.progressPTI.visibility = View.GONE
                    }

                })?.addOnFailureListener(TaskExecutors.MAIN_THREAD) { exception ->

                    if (!isFinishing){
                        // This listener runs on the main-thread executor, so it may touch views.
                        // On a failed task it repeats the hide already done by the completion
                        // callback.
                        binding.progressPTI.visibility = View.GONE
                    }
                }
            }
        }
        catch (e : Exception) {
            Log.i("firestoreDb", "onComplete: Error = $e")
            e.printStackTrace()
        }
    }
}
