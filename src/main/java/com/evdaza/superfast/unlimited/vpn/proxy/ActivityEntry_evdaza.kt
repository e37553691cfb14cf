/*
 * Entry activity that uses the "firstTimeInside" flag in the "VPNApp" preferences to choose
 * between a consent screen and going straight to ActivitySplash_evdaza. On later launches it
 * initializes Mobile Ads, requests an interstitial and forwards to the splash at once, without
 * setting any layout. On the first launch it shows the consent layout. Pressing start does the
 * same ad setup, asks Firestore for the server-list document when a network is up, clears the flag
 * and forwards. The privacy text opens a browser only when a connection is reported, and
 * AdInitLogger logs each adapter's status once Mobile Ads finishes initializing.
 */
package com.evdaza.superfast.unlimited.vpn.proxy

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.FirebaseFirestore
import app.ui.main.AdInitializationLogger
import app.ui.main.ExceptionLogListener
import app.ui.main.PasswordFetchListener
import app.cache.CacheViewModel
import androidx.lifecycle.ViewModelProvider
import app.utils.AdLoadListener

class ActivityEntry_evdaza : AppCompatActivity() {

    /**
     * Assigned at the top of onCreate; the start button's click handler writes the flag through it
     * later, so it is always set before that handler can run.
     */
    private lateinit var prefs: SharedPreferences
    private var btnStart: Button? = null
    private var txtPrivacy: TextView? = null
    private var firestoreDb: FirebaseFirestore? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = getSharedPreferences("VPNApp", Context.MODE_PRIVATE)

        Log.d("languageTesting","onCreate")

        // Defaults to true, so a fresh install or cleared app data reads as a first launch and
        // gets the consent screen.
        val savedFirstTime = prefs.getBoolean("firstTimeInside",true)
        if (!savedFirstTime) {

            MobileAds.initialize(this, AdInitLogger)
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                resources.getString(R.string.interstital_id),
                adRequest,
                AdLoadListener()
            )
            val iSplash = Intent(this, ActivitySplash_evdaza::class.java)
            startActivity(iSplash)
            // Finishing right after starting the splash removes this activity from the back stack,
            // so back from the splash does not return here.
            finish()
        } else {
            // Window styling, the layout and the view lookups happen only on this consent branch;
            // the returning-user branch never calls setContentView.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this,R.color.statusbar_color)
            setContentView(R.layout.activity_user_consent_evdaza)

            firestoreDb = FirebaseFirestore.getInstance()
            btnStart = findViewById(R.id.btn_start)
            txtPrivacy = findViewById(R.id.txt_privacy)

            val cacheViewModel = ViewModelProvider(this)[CacheViewModel::class.java]

            btnStart?.setOnClickListener {
                MobileAds.initialize(this,AdInitializationLogger.INSTANCE)
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(this,resources.getString(R.string.interstital_id), adRequest, AdLoadListener() )
                try {
                    // The Firestore read starts only when isNetworkAvailable reports a connection;
                    // offline, the user still moves on to the splash.
                    if (isNetworkAvailable()) {
                        // fetch server list from cloud :
                        val documentRef =
                            firestoreDb!!.collection("vpnServers").document("vpnServerList")
                        // Each listener is attached to its own get() call, so two reads of the
                        // document start. PasswordFetchListener gets completion, and failures go
                        // to ExceptionLogListener on the main thread.
                        documentRef.get().addOnCompleteListener(PasswordFetchListener.INSTANCE)
                        documentRef.get().addOnFailureListener(TaskExecutors.MAIN_THREAD, ExceptionLogListener.INSTANCE)
                    }
                } catch (e: Exception) {
                    // Any exception from setting up the fetch is logged and swallowed, so the flag
                    // is still cleared and navigation still happens.
                    e.printStackTrace()
                    Log.d("valTest", "Error : " + e.message)
                }
                // mark the first launch as done and open the splash screen
                  prefs.edit().putBoolean("firstTimeInside",false).apply()
                  val iSplash = Intent(this, ActivitySplash_evdaza::class.java)
                  startActivity(iSplash)
                  finish()
            }

            txtPrivacy?.setOnClickListener {
                // Without a connection a short toast is shown instead of starting the ACTION_VIEW
                // intent.
                if (isNetworkAvailable()) {
                    val br = Intent(Intent.ACTION_VIEW)
                    br.data =
                        Uri.parse("https://app-maker.example/privacy-policy.html")
                    startActivity(br)
                } else {
                    Toast.makeText(
                        applicationContext,
                        "No Internet available !",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Returns true only when an active network exists and reports connected; with no active
     * network, activeNetworkInfo is null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Back closes the activity directly rather than going through the default back handling.
     */
    override fun onBackPressed(){
        finish()
    }

    override fun onStart() {
        super.onStart()
        Log.d("lifeCycleTesting","onStart")
    }

    object AdInitLogger : OnInitializationCompleteListener {
        override fun onInitializationComplete(initializationStatus: InitializationStatus) {
            val statusMap: Map<String, AdapterStatus> = initializationStatus.adapterStatusMap
            // Looks each status up again by its key; the !! cannot fail because every key comes
            // from the same map.
            for (adapterClass in statusMap.keys) {
                val status: AdapterStatus = statusMap[adapterClass]!!
                Log.d(
                    "MyApp", String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, status.description, status.latency
                    )
                )
            }
        }

    }

}
