/*
 * Robolectric tests of MainActivity's VPN controls: the saved server display, connecting, the
 * offline and permission paths, state broadcasts, disconnect confirmation and repair. start()
 * grants VPN permission through a null prepare result and builds a fresh activity. connect() sets
 * a password first and expects the start button to bring the screen into its connected layout.
 * state() sends the local broadcasts the screen listens to, so its receivers run without a live
 * service. reset clears the static password, service status, thread fields and listener after each
 * test.
 */
package com.evdaza.superfast.unlimited.vpn.proxy

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.main.model.ServerInfo
import app.ui.main.state.SelectedServer
import app.ui.main.state.SharedState
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainVpnTest {
    private lateinit var a: MainActivity

    @After
    fun reset() {
        SharedState.usaPassword = ""
        OpenVPNService.setDefaultStatus()
        OpenVPNThread.mProcess = null
        OpenVPNThread.mService = null
        ActivityServerList.listener = null
    }

    private fun start() {
        ShadowVpnService.setPrepareResult(null)
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun text(id: Int) = a.findViewById<TextView>(id)!!.text.toString()
    private fun shown(id: Int) = a.findViewById<View>(id)!!.visibility
    private fun click(id: Int) { a.findViewById<View>(id)!!.performClick(); idle() }

    /**
     * The connected state is shown by swapping the two image layouts together with the log text,
     * and all three must agree.
     */
    private fun assertConnected(connected: Boolean) {
        assertEquals(if (connected) "Connected" else "Disconnected", text(R.id.logTv))
        assertEquals(if (connected) View.VISIBLE else View.GONE, shown(R.id.layoutImageConnected))
        assertEquals(if (connected) View.GONE else View.VISIBLE, shown(R.id.layoutImageStart))
    }

    private fun connect() {
        // The password is set before start() so that it is already in place when the start click
        // runs.
        SharedState.usaPassword = "pw"
        start()
        click(R.id.layoutImageStart)
        assertConnected(true)
    }

    private fun state(action: String, vararg extras: String) {
        val i = Intent(action)
        // Extras alternate key and value, so their count must be even; for example "state", "WAIT"
        // gives one extra.
        for (k in extras.indices step 2) i.putExtra(extras[k], extras[k + 1])
        // LocalBroadcastManager delivers through the main looper, hence the idle before any check.
        LocalBroadcastManager.getInstance(a).sendBroadcast(i)
        idle()
    }

    @Test
    fun showsSavedServer() {
        start()
        // With nothing saved, the screen shows United States with its IP and city.
        assertEquals("United States", text(R.id.txtServerName))
        assertEquals("203.0.113.10", text(R.id.ipTv))
        assertEquals("Washington", text(R.id.cityTv))
        // Saving Japan and building a new activity shows the saved name with its derived IP and
        // city.
        SelectedServer(RuntimeEnvironment.getApplication())
            .saveServer(ServerInfo("Japan", "", "japan.ovpn", "freeopenvpn", "pw", false))
        start()
        assertEquals("Japan", text(R.id.txtServerName))
        assertEquals("203.0.113.30", text(R.id.ipTv))
        assertEquals("Tokyo", text(R.id.cityTv))
    }

    @Test
    fun startConnectsSavedServer() {
        SelectedServer(RuntimeEnvironment.getApplication())
            .saveServer(ServerInfo("Vietnam", "", "vietnam.ovpn", "freeopenvpn", "vpw", false))
        start()
        click(R.id.layoutImageStart)
        assertConnected(true)
    }

    @Test
    fun connectOfflineAndPermission() {
        start()
        val cm = a.getSystemService(ConnectivityManager::class.java)!!
        // The old network info is kept so the test can go back online further down.
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        click(R.id.layoutImageStart)
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast())
        assertNull(OpenVPNThread.mProcess)

        shadowOf(cm).setActiveNetworkInfo(online)
        SharedState.usaPassword = "pw"
        start()
        // A non-null prepare intent means permission must be asked, so the activity must start it
        // for result with request code 1.
        val ask = Intent("android.net.vpn.PREPARE")
        ShadowVpnService.setPrepareResult(ask)
        click(R.id.layoutImageStart)
        val req = shadowOf(a).nextStartedActivityForResult
        assertEquals(ask, req.intent)
        assertEquals(1, req.requestCode)
        // A cancelled result shows the deny toast and leaves no OpenVPN process.
        shadowOf(a).receiveResult(ask, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("Permission Deny !! ", ShadowToast.getTextOfLatestToast())
        assertNull(OpenVPNThread.mProcess)

        // Retrying and then granting permission finally connects.
        click(R.id.layoutImageStart)
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, null)
        idle()
        assertConnected(true)
    }

    @Test
    fun connectionStatesDriveScreen() {
        start()
        state("connectionState", "state", "WAIT")
        assertEquals("waiting for server connection!!", text(R.id.logTv))
        assertEquals(View.VISIBLE, shown(R.id.layoutImageStart))
        state("connectionState", "state", "AUTH")
        assertEquals("server authenticating!!", text(R.id.logTv))
        state("connectionState", "state", "DISCONNECTED")
        // A DISCONNECTED that follows WAIT and AUTH toasts that the server is unavailable and
        // shows the disconnected layout.
        assertEquals("Server is unavailable ! Please try another server", ShadowToast.getTextOfLatestToast())
        assertConnected(false)

        ShadowToast.reset()
        // Byte counters arrive as "total - rate", and only the part before the dash is shown,
        // trailing space included: "12 Kb - 3 Kb/s" gives "12 Kb ".
        state("connectionState", "state", "CONNECTED", "byteIn", "12 Kb - 3 Kb/s", "byteOut", "5 Kb - 1 Kb/s")
        assertConnected(true)
        assertEquals("12 Kb ", text(R.id.byteInTv))
        assertEquals("5 Kb ", text(R.id.byteOutTv))
        state("durationUpdate", "duration", "00:00:07")
        assertEquals("00:00:07", text(R.id.durationTv))
        // A DISCONNECTED that follows CONNECTED resets the duration to 00:00:00 and, unlike the
        // earlier one, shows no toast; the earlier toast reset lets the null check prove this.
        state("connectionState", "state", "DISCONNECTED")
        assertConnected(false)
        assertEquals("00:00:00", text(R.id.durationTv))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun disconnectAsksFirst() {
        connect()
        // Clicking the connected image only asks for confirmation, and the negative button keeps
        // the connection.
        click(R.id.layoutImageConnected)
        var d = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(a.getString(R.string.connection_close_confirm),
            d.findViewById<TextView>(android.R.id.message)!!.text.toString())
        d.getButton(BUTTON_NEGATIVE).performClick()
        idle()
        assertConnected(true)

        // The start layout also asks first while connected, and the positive button disconnects.
        click(R.id.layoutImageStart)
        d = ShadowDialog.getLatestDialog() as AlertDialog
        d.getButton(BUTTON_POSITIVE).performClick()
        idle()
        assertConnected(false)
    }

    @Test
    fun repairReconnects() {
        start()
        // Without a connection, repair only shows a toast.
        click(R.id.btnRepair)
        assertEquals("VPN is disconnected", ShadowToast.getTextOfLatestToast())

        connect()
        click(R.id.btnRepair)
        assertEquals("Repairing Server ! Please wait", ShadowToast.getTextOfLatestToast())
        assertConnected(false)
        // Repair disconnects at once and reconnects after a delay: still disconnected at 1100 ms,
        // connected by 1200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertConnected(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertConnected(true)
    }
}
