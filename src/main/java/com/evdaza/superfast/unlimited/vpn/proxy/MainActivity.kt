/*
 * This screen shows the selected server, starts and stops an OpenVPN connection, and mirrors the
 * service's state and traffic in the UI. onCreate binds each clickable view to a ClickDispatcher
 * code and starts the ad loads. onResume registers statusReceiver for local "connectionState" and
 * "durationUpdate" broadcasts, and onPause unregisters it, so updates reach the views only while
 * the screen is in front. A connection runs startVpn, then VpnService.prepare (with a consent
 * screen answered in onActivityResult when needed), then connectToServer, which reads the server's
 * .ovpn asset and passes it to OpenVpnApi. The resulting state strings go through handleState,
 * which sets isConnected and swaps the start and connected layouts. The selected server is loaded
 * from SelectedServer in onCreate and onResume, and saved in onStop.
 */
package com.evdaza.superfast.unlimited.vpn.proxy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import de.blinkt.openvpn.core.OpenVPNService

import app.ui.main.model.ServerInfo
import app.ui.main.util.ConnectionMonitor
import app.ui.main.state.SelectedServer

import app.ui.main.ConfirmClickListener
import app.ui.main.InterstitialAdCallback
import app.ui.main.MainNativeAdLoadedListener
import app.ui.main.NoOpClickListener

import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.VpnStatus
import de.blinkt.openvpn.core.OpenVPNThread

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Implements ServerSelectionListener and registers itself as ActivityServerList.listener in
 * onCreate, so a server picked there arrives in onServerChosen.
 */
class MainActivity : AppCompatActivity(), ActivityServerList.ServerSelectionListener, LifecycleObserver {

    var durationView: TextView? = null

    var serverNameView: TextView? = null
    var byteInView: TextView? = null
    var byteOutView: TextView? = null
    var forwardIcon: ImageView? = null
    /**
     * The dialog fields are public JVM fields so that ClickDispatcher and the listener classes can
     * set them. onDestroy dismisses any that are still showing.
     */
    @JvmField
    var ratingDialog: AlertDialog? = null
    @JvmField
    var suggestionDialog: AlertDialog? = null
    @JvmField
    var privacyBuilder: StringBuilder? = null
    @JvmField
    var privacyDataView: TextView? = null
    var privacyScroll: ScrollView? = null
    @JvmField
    var privacyDialog: AlertDialog? = null
    var selectedServer: ServerInfo? = null
    var connectionMonitor: ConnectionMonitor? = null
    /**
     * Set to true by connectToServer as soon as OpenVpnApi.startVpn returns, before any CONNECTED
     * state, and again by handleState on CONNECTED. Set to false on DISCONNECTED and by a
     * successful disconnectVpn.
     */
    var isConnected: Boolean = false
    var serverStore: SelectedServer? = null
    var vpnPrefs: SharedPreferences? = null
    val statusFilter = IntentFilter()
    /**
     * Only WAIT, AUTH and CONNECTED are recorded here. DISCONNECTED reads it to tell whether the
     * drop happened during authentication.
     */
    var lastState = ""
    var uiHandler: Handler? = null
    /**
     * Holds the delayed restart posted by the repair button, so onDestroy can remove it.
     */
    var pendingRunnable: Runnable? = null
    var privacyLayout: LinearLayout? = null
    var suggestionLayout: LinearLayout? = null
    var shareLayout: LinearLayout? = null
    var rateLayout: LinearLayout? = null
    var moreLayout: LinearLayout? = null
    var suggestedLayout: LinearLayout? = null
    /**
     * lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveStreamLayout: LinearLayout
    var ipView: TextView? = null
    var cityView: TextView? = null
    var startLayout: RelativeLayout? = null
    var startImage: ImageView? = null
    var connectedLayout: RelativeLayout? = null
    var connectedImage: ImageView? = null
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var nativeAdView: TemplateView? = null


    /**
     * Loads the ad asynchronously. The result reaches LoadCallback, which stores it in
     * interstitialAd.
     */
    fun loadInterstitialAd() {
        var adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,resources.getString(R.string.interstital_id_bidding),adRequest,LoadCallback())
    }

    /**
     * An inner class, so it can write the outer interstitialAd. The activity field exposes the
     * outer instance to code that only holds this callback.
     */
    inner class LoadCallback : InterstitialAdLoadCallback() {
        @JvmField
        val activity = this@MainActivity

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("InterAdTesting",loadAdError.message)
                interstitialAd = null
            }
            override fun onAdLoaded(p0: InterstitialAd) {
                interstitialAd = p0
                Log.d("InterAdTesting","onAdLoaded")
                // Here this is the LoadCallback, not the activity, so InterstitialAdCallback
                // reaches the activity through the activity field above.
                interstitialAd!!.fullScreenContentCallback = InterstitialAdCallback(this)
            }
    }

    /**
     * Each broadcast first passes its "state" extra to handleState, which ignores null. Then the
     * action decides between a full traffic update and a duration-only update. The two try blocks
     * are separate, so a failure in state handling does not block the traffic text.
     */
    var statusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            try {
                handleState(intent.getStringExtra("state"))
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            try {
                // The action is matched with contains, not equality. Missing extras fall back to
                // the zero texts below.
                if (intent.action?.contains("connectionState") == true) {
                    val duration = intent.getStringExtra("duration") ?: "00:00:00"
                    val lastPacketReceive = intent.getStringExtra("lastPacketReceive") ?: "0"
                    val byteIn = intent.getStringExtra("byteIn") ?: "0:00 Kb"
                    val byteOut = intent.getStringExtra("byteOut") ?: "0:00 Kb"
                    updateTraffic(duration, lastPacketReceive, byteIn, byteOut)
                } else if (intent.action?.contains("durationUpdate") == true) {
                    val duration = intent.getStringExtra("duration") ?: "00:00:00"
                    durationView?.text = duration
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }
    @JvmField
    var ratingPrefs: SharedPreferences? = null
    var menuImage: ImageView? = null
    var privacyImage: ImageView? = null
    var serverIconView: ImageView? = null
    var logView: TextView? = null
    var repairButton: Button? = null
    var drawerLayout: DrawerLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val window = this.window
        // statusBarColor has an effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the
        // flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.statusbar_color)

        setContentView(R.layout.activity_main)

        // Observes the whole process lifecycle, not just this activity. onDestroy removes the
        // observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        try {

            // Only Resources.NotFoundException, thrown when the ad unit string is missing, is
            // caught here. Other exceptions propagate out of onCreate.
            val  adBuilder: AdLoader.Builder = AdLoader.Builder(this, resources.getString(R.string.native_advance_id)).apply {
                forNativeAd(MainNativeAdLoadedListener(this@MainActivity))
            }
            adBuilder.build().apply {

                loadAd(AdRequest.Builder().apply {
                    addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")

                }.build())

            }

        } catch (e: Resources.NotFoundException) {
            Log.i("sensorLogs", "onSensorChanged: Travel Act $e")
            e.printStackTrace()
        }
        loadInterstitialAd()

        // The !! throws if activity_main lacks liveStreamLin.
        liveStreamLayout = findViewById(R.id.liveStreamLin)!!
        ratingPrefs = getSharedPreferences("rating", MODE_PRIVATE)
        vpnPrefs = getSharedPreferences("prefVPN", MODE_PRIVATE)

        startLayout = findViewById(R.id.layoutImageStart)
        startImage = findViewById(R.id.imgStart)
        // Code 3 toggles the connection. Code 4 on the connected layout only offers to disconnect.
        startLayout?.setOnClickListener(ClickDispatcher(3, this))

        connectedLayout = findViewById(R.id.layoutImageConnected)
        connectedImage = findViewById(R.id.imgConnected)
        connectedLayout?.setOnClickListener(ClickDispatcher(4, this))

        // A Handler on the main looper runs the repair button's delayed restart on the UI thread.
        uiHandler = Handler(Looper.getMainLooper())
        serverIconView = findViewById(R.id.selectedServerIcon)
        ipView = findViewById(R.id.ipTv)
        cityView = findViewById(R.id.cityTv)
        repairButton = findViewById(R.id.btnRepair)
        logView = findViewById(R.id.logTv)
        durationView = findViewById(R.id.durationTv)
        serverNameView = findViewById(R.id.txtServerName)
        byteInView = findViewById(R.id.byteInTv)
        byteOutView = findViewById(R.id.byteOutTv)
        forwardIcon = findViewById(R.id.icon_forward)
        privacyLayout= findViewById(R.id.layoutPrivacy)
        suggestionLayout= findViewById(R.id.layoutSuggestion)
        shareLayout= findViewById(R.id.layoutShare)
        rateLayout= findViewById(R.id.layoutRate)
        moreLayout= findViewById(R.id.layoutMore)
        suggestedLayout= findViewById(R.id.layoutSuggested)

        liveStreamLayout.setOnClickListener(ClickDispatcher(5, this))
        privacyLayout?.setOnClickListener(ClickDispatcher(6, this))
        suggestionLayout?.setOnClickListener(ClickDispatcher(7, this))
        shareLayout?.setOnClickListener(ClickDispatcher(8, this))
        rateLayout?.setOnClickListener(ClickDispatcher(9, this))
        moreLayout?.setOnClickListener(ClickDispatcher(10, this))
        suggestedLayout?.setOnClickListener(ClickDispatcher(11, this))



        // serverIconView, serverNameView, ipView and cityView are assigned above this point, which
        // loadFlagImage (through its !!) and updateServerLocation need.
        serverStore = SelectedServer(this)
        selectedServer = serverStore?.loadServer()
        loadFlagImage(selectedServer?.flagUrl)
        updateServerLocation(selectedServer?.name)
        connectionMonitor = ConnectionMonitor()

        drawerLayout = findViewById(R.id.drawer_layout)

        menuImage = findViewById(R.id.img_menu)
        privacyImage = findViewById(R.id.img_privacy)
        menuImage?.setOnClickListener(ClickDispatcher(0, this))
        privacyImage?.setOnClickListener(ClickDispatcher(1, this))
        forwardIcon?.setOnClickListener(ClickDispatcher(2, this))


        // Repair disconnects first and restarts 1200 ms later on the main handler. The runnable is
        // kept in pendingRunnable so that onDestroy can cancel it.
        repairButton?.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                if (isConnected) {
                    disconnectVpn()
                    showToast("Repairing Server ! Please wait")
                    pendingRunnable = Runnable { startVpn() }
                    uiHandler?.postDelayed(pendingRunnable!!, 1200L)

                } else {
                    Toast.makeText(applicationContext, "VPN is disconnected", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })



        // A static field, so server picks reach whichever MainActivity instance set it last.
        ActivityServerList.listener = this


    }


    override fun onDestroy() {

        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        nativeAdView?.destroyNativeAd()
        // Dialogs still showing are dismissed before the activity window goes away.
        if (ratingDialog?.isShowing == true) {
            ratingDialog?.dismiss()
        }
        if (suggestionDialog?.isShowing == true) {
            suggestionDialog?.dismiss()
        }
        if (privacyDialog?.isShowing == true) {
            privacyDialog?.dismiss()
        }

        // Removes a pending repair restart so that startVpn cannot run after destruction.
        if (uiHandler != null && pendingRunnable != null) {
            uiHandler?.removeCallbacks(pendingRunnable!!)
        }
        super.onDestroy()


    }


    override fun onPause() {
        // Pairs with the registration in onResume, so no state broadcast reaches the views while
        // paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver)
        super.onPause()

    }

    override fun onResume() {
        Log.d("lifeCycleTesting", "onResume")
        statusFilter.addAction("connectionState")
        statusFilter.addAction("durationUpdate")
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, statusFilter)


        if (serverStore != null) {
            // Reloads the stored server in case it changed while this screen was in the
            // background.
            selectedServer = serverStore!!.loadServer()
            loadFlagImage(selectedServer?.flagUrl)
            updateServerLocation(selectedServer?.name)
        }

        // statusReceiver was off while paused, so the current service status is applied directly
        // to bring the UI up to date.
        handleState(OpenVPNService.getStatus())
        VpnStatus.initLogCache(this.cacheDir)


        super.onResume()

    }

    /**
     * Returns true only when an active network exists and reports isConnected.
     */
    fun hasNetwork(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Toggles the connection. While disconnected it needs a network that is connected or
     * connecting. VpnService.prepare returns an Intent when user consent is still needed, which is
     * started with request code 1 and answered in onActivityResult, and returns null when consent
     * was already given, in which case the connection starts at once. While connected it
     * disconnects instead.
     */
    fun startVpn() {
        if (!isConnected) {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            if (netInfo?.isConnectedOrConnecting == true) {
                val intent = VpnService.prepare(this)
                if (intent != null) {
                    startActivityForResult(intent, 1)
                } else {
                    connectToServer()
                }
            } else {
                showToast("you have no internet connection !!")
            }
        } else {
            val status = disconnectVpn()
            if (status) showToast("Disconnect Successfully")
        }
    }

    /**
     * Maps a service state string to UI changes. Unknown strings change nothing. Example: WAIT,
     * AUTH, DISCONNECTED shows the "unavailable" toast because lastState is still AUTH. WAIT,
     * AUTH, CONNECTED, DISCONNECTED shows no toast because CONNECTED overwrote lastState.
     */
    fun handleState(state: String?) {
        if (state == null) return
        Log.d("connectionState", "state : $state")

        when (state) {
            "WAIT" -> {
                logView?.text = "waiting for server connection!!"
                startConnectingAnimation()
                lastState = "WAIT"
            }

            "AUTH" -> {
                logView?.text = "server authenticating!!"
                startConnectingAnimation()
                lastState = "AUTH"
            }

            "AUTH_FAILED" -> {
                startConnectingAnimation()
            }

            "RESOLVE" -> {
                startConnectingAnimation()
            }

            "TCP_CONNECT" -> {
                startConnectingAnimation()
            }

            "RECONNECTING" -> {
                logView?.text = "Reconnecting..."
                startConnectingAnimation()
            }

            "CONNECTED" -> {
                // Swaps to the connected layout, stops the start spinner and runs a 3500
                // ms-per-turn spin on connectedImage. The spin starts only if none is attached, so
                // repeated CONNECTED broadcasts do not restart it. The !! throws if connectedImage
                // is missing.
                isConnected = true

                logView?.text = "Connected"
                startLayout?.visibility = View.GONE
                connectedLayout?.visibility = View.VISIBLE
                startImage?.clearAnimation()
                val rotateAnimation =
                    RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                rotateAnimation.duration = 3500
                rotateAnimation.repeatCount = Animation.INFINITE
                rotateAnimation.interpolator = LinearInterpolator()
                if (connectedImage!!.animation == null) {
                    connectedImage?.startAnimation(rotateAnimation)
                }
                // Records in prefVPN whether the tunnel is up.
                vpnPrefs?.edit()?.putBoolean("isEnabled", true)?.apply()

                lastState = "CONNECTED"
            }

            "DISCONNECTED" -> {
                isConnected = false
                // Resets the status that OpenVPNService holds.
                OpenVPNService.setDefaultStatus()

                logView?.text = "Disconnected"
                startLayout?.visibility = View.VISIBLE
                connectedLayout?.visibility = View.GONE
                startImage?.clearAnimation()
                connectedImage?.clearAnimation()
                // Resets the traffic and duration texts to their zero values.
                byteInView?.text = "0.00 Kb/s"
                byteOutView?.text = "0.00 Kb/s"
                durationView?.text = "00:00:00"


                vpnPrefs?.edit()?.putBoolean("isEnabled", false)?.apply()

                if (lastState == "AUTH") {
                    showToast("Server is unavailable ! Please try another server")
                    return
                }
            }

            "NONETWORK" -> {
                logView?.text = "Waiting for Network"
                startConnectingAnimation()
            }
        }
    }

    /**
     * Shows the start layout with a spinner of 2500 ms per turn, turning from 360 to 0 degrees
     * about its centre (pivot 0.5, 0.5 relative to itself). The spinner starts only if none is
     * attached, so each state broadcast does not restart it. CONNECTED clears it, so the next
     * connecting phase starts fresh.
     */
    fun startConnectingAnimation() {
        startLayout?.visibility = View.VISIBLE
        connectedLayout?.visibility = View.GONE
        val rotateAnimation =
            RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 2500
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        if (startImage!!.animation == null) {
            startImage?.startAnimation(rotateAnimation)
        }
    }

    /**
     * Shows only the part of each byte string before its first "-". When there is no "-",
     * substringBefore returns the whole string. For example, "1.2 Kb - 3 Kb/s" shows "1.2 Kb ".
     */
    fun updateTraffic(duration: String, lastPacketReceive: String, byteIn: String, byteOut: String) {
        val byteInValue = byteIn.substringBefore("-")
        val byteOutValue = byteOut.substringBefore("-")
        Log.d("testingValues", "in : $byteIn")
        Log.d("testingValues", "in : $byteInValue")
        byteInView?.text = byteInValue
        byteOutView?.text = byteOutValue
    }

    /**
     * Reads the whole profile named by selectedServer.ovpnPath from assets into one string and
     * starts OpenVPN with the server's name and credentials. It then shows the connecting spinner
     * and sets isConnected at once. A missing asset (IOException) or a RemoteException only leads
     * to a toast.
     */
    fun connectToServer() {
        try {
            val assetManager = getAssets()
            var configStr = ""

            // Read the .ovpn profile of the selected server from the assets
            val primaryProfileStream = assetManager.open(selectedServer!!.ovpnPath)
            val primaryReader = BufferedReader(InputStreamReader(primaryProfileStream))

            // use closes the reader and the asset stream underneath it, even when reading throws.
            primaryReader.use {
                while (true) {
                    val line = primaryReader.readLine()
                    if (line == null) break
                    // The raw string is filled in before trimIndent runs, so for a non-blank line
                    // the blank first and last lines are dropped along with the common indent,
                    // which includes the line's own leading whitespace. For example, "  dev tun"
                    // is added as "dev tun\n".
                    configStr += """
                    $line
                    
                    """.trimIndent()
                }

                primaryReader.readLine()
            }

            // Start VPN connection
            OpenVpnApi.startVpn(
                this,
                configStr,
                selectedServer!!.name,
                selectedServer!!.username,
                selectedServer!!.password
            )
            logView?.text = "Connecting..."
            startConnectingAnimation()

            isConnected = true

        } catch (e: IOException) {
            e.printStackTrace()
            showToast("Server is unavailable ! Please try another server")
        } catch (e: RemoteException) {
            e.printStackTrace()
            showToast("Server is unavailable ! Please try another server")
        }
    }

    /**
     * Stops the tunnel through OpenVPNThread's static members. Any exception is logged and returns
     * false, leaving isConnected as it was.
     */
    fun disconnectVpn(): Boolean {
        var status = false
        try {
            OpenVPNThread.mService.openvpnStopped()
            OpenVPNThread.mProcess.destroy()
            status = true
            isConnected = false
        } catch (e: Exception) {
            e.printStackTrace()
            status = false
        }
        return status
    }

    /**
     * Glide loads the flag asynchronously into serverIconView. The !! throws if that view has not
     * been assigned.
     */
    fun loadFlagImage(flagUrl: String?) = Glide.with(this)
        .load(flagUrl)
        .into(serverIconView!!)

    /**
     * Shows the new server, then stops any current tunnel before startVpn, which connects only
     * when isConnected is false.
     */
    override fun onServerChosen(server: ServerInfo) {
        selectedServer = server
        loadFlagImage(server.flagUrl)
        updateServerLocation(server.name)

        if (isConnected) {
            disconnectVpn()
        }

        startVpn()
    }

    /**
     * The first country name found in the server name decides the address and city shown. A name
     * with none of these countries, or a null name, leaves both texts as they were.
     */
    fun updateServerLocation(name: String?) {
        serverNameView?.text = name
        if (name?.contains("United States") == true) {
            ipView?.text = "203.0.113.10"
            cityView?.text = "Washington"
        } else if (name?.contains("United Kingdom") == true) {
            ipView?.text = "203.0.113.20"
            cityView?.text = "Glasgow"
        } else if (name?.contains("Japan") == true) {
            ipView?.text = "203.0.113.30"
            cityView?.text = "Tokyo"
        } else if (name?.contains("Vietnam") == true) {
            ipView?.text = "203.0.113.40"
            cityView?.text = "Hanoi"
        } else if (name?.contains("Russia") == true) {
            ipView?.text = "203.0.113.30"
            cityView?.text = "Moscow"
        }
    }

    /**
     * Back closes an open drawer first. Only with the drawer closed does it ask before exiting.
     */
    override fun onBackPressed() {
        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
        } else {
            getDialogListener().also {

                AlertDialog.Builder(this).apply {
                    setMessage("Are you sure you want to exit ?")
                    setTitle("Exit Application")
                    setIcon(android.R.drawable.ic_dialog_alert)
                    setPositiveButton("Yes", it)
                    setNegativeButton("No", it)
                }
                    .show()
            }
        }
    }


    /**
     * Only the positive button finishes the activity. The dialog closes itself on either button.
     */
    fun getDialogListener() = DialogInterface.OnClickListener { _, p1 ->
        when (p1) {
            DialogInterface.BUTTON_POSITIVE -> finish()
        }
    }

    /**
     * The request code is not checked. The only request started here is the VPN consent in
     * startVpn, and RESULT_OK goes on to connect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            connectToServer()
            Log.d("startTesting", "permission Granted")
        } else {
            showToast("Permission Deny !! ")
        }
    }

    override fun onStop() {
        if (selectedServer != null) {
            // serverStore is set in onCreate, so it is non-null whenever stop follows create.
            serverStore!!.saveServer(selectedServer!!)
        }

        super.onStop()
    }

    companion object {
        @JvmField
        val unusedFlag = 0

        /**
         * Asks for confirmation before disconnecting. ConfirmClickListener receives the activity.
         * The negative button uses the shared NoOpClickListener instance.
         */
        fun showDisconnectDialog(mainActivity: MainActivity) {
            AlertDialog.Builder(mainActivity).apply {
                setMessage(mainActivity.getString(R.string.connection_close_confirm))
                setPositiveButton(mainActivity.getString(R.string.yes), ConfirmClickListener(mainActivity))
                setNegativeButton(mainActivity.getString(R.string.no), NoOpClickListener.instance)
            }.create().show()
        }
    }
}
