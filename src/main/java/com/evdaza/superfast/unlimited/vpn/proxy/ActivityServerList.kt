/*
 * Shows the VPN server list screen and records the server the user picks. onCreate inflates the
 * binding and requests a native ad through NativeAdLoadedListener. It then creates SelectedServer
 * for the saved choice and, when a network is up, reads the server-list document from Firestore,
 * with ServerListLoadListener receiving the result. onIndexChanged receives a list position
 * through PositionListener and compares that entry with the saved server. A new choice is stored,
 * passed to the static listener, and the activity closes. serverLists, adapter, adTemplate and the
 * password fields are public and are never assigned in this class.
 */
package com.evdaza.superfast.unlimited.vpn.proxy

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.FirebaseFirestore
import app.ui.binding.ListLayoutBinding
import app.callback.PositionListener
import app.ui.main.NativeAdLoadedListener
import app.ui.main.ServerListLoadListener
import app.ui.main.FailureLogListener
import app.ui.main.serverlist.ServerListAdapter
import app.ui.main.model.ServerInfo
import app.ui.main.state.SelectedServer

class ActivityServerList : AppCompatActivity(),PositionListener {

    lateinit var binding: ListLayoutBinding
    @JvmField
    var serverLists : ArrayList<ServerInfo>? = null

    @JvmField
    var adapter : ServerListAdapter? = null
    @JvmField
    var serverPrefs: SelectedServer? = null
    @JvmField
    var adTemplate : TemplateView? = null
    private lateinit var firestoreDb: FirebaseFirestore

    @JvmField
    var usaPassword = ""
    @JvmField
    var ukPassword = ""
    @JvmField
    var russiaPassword = ""

    override fun onIndexChanged(index: Int) {
        val savedServerName = serverPrefs?.loadServer()?.name
        Log.d("prefTesting","already saved : $savedServerName")
        Log.d("prefTesting","new server : ${serverPrefs?.loadServer()?.name}")

        val newServerName = serverLists?.get(index)?.name

        // equals on nullable strings treats two nulls as equal, so with no saved server and a null
        // entry name the toast is shown and nothing is saved.
        if(savedServerName.equals(newServerName)){
            Toast.makeText(applicationContext,"Server already selected",Toast.LENGTH_SHORT).show()
        } else{
            // The choice is saved before onServerChosen and finish, so SelectedServer already
            // holds it when the listener runs.
            serverPrefs?.saveServer(serverLists?.get(index))
            listener?.onServerChosen(serverLists!![index])
            finish()
        }
    }

    interface ServerSelectionListener {
        fun onServerChosen(server : ServerInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this,R.color.statusbar_color)


        binding = ListLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // Only Resources.NotFoundException is caught here; any other exception from building
            // or loading the ad propagates out of onCreate.
            val adLoader = AdLoader.Builder(this, resources.getString(R.string.native_advance_id))
                .forNativeAd(NativeAdLoadedListener(this))

                .build()

            val adRequest = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build()

            adLoader.loadAd(adRequest)
        } catch (e: Resources.NotFoundException) {
            Log.i("sensorLogs", "onSensorChanged: Travel Act $e")
            e.printStackTrace()
        }


        // If this were still null when onIndexChanged runs, the saved name reads as null and the
        // save call is skipped by the safe call.
        serverPrefs = SelectedServer(this)
        binding.imgBack.setOnClickListener {
            finish()
        }



        firestoreDb = FirebaseFirestore.getInstance()
        // Any exception during the connectivity check counts as offline, so no Firestore read is
        // started.
        val hasInternet = try {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        try {
            if (hasInternet) {
                // fetch server list from cloud :
                val documentRef =
                    firestoreDb.collection("vpnServers").document("vpnServerList")
                // Completion and failure are attached to two separate get() calls, each starting
                // its own read of the document; failures are logged on the main thread.
                documentRef.get().addOnCompleteListener(ServerListLoadListener(this))
                documentRef.get().addOnFailureListener(TaskExecutors.MAIN_THREAD, FailureLogListener.INSTANCE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("valTest", "Error : " + e.message, e)
        }
    }

    override fun onDestroy() {
        // Releases the native ad before super.onDestroy. A null adTemplate skips the call, and any
        // exception from the release is ignored.
        try{adTemplate?.destroyNativeAd()} catch (ignored : Exception){}
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object{
        /**
         * Static, so it is shared across instances and outlives any single activity;
         * onIndexChanged calls it only when set, and nothing here clears it.
         */
        var listener : ServerSelectionListener? = null

        @JvmStatic
        fun getBinding(activity: ActivityServerList): ListLayoutBinding {
            return activity.binding
        }
    }

}
