/*
 * Drives PTIAdminActivity under Robolectric through these actions: updating the two channel links
 * in gpsAdsArea and the three server passwords in vpnServers/vpnServerList, the clear buttons, the
 * outside links and back. Each action sets an EditText, clicks a button and drains the main
 * looper. The test then checks the latest toast and reads the stored document back. The
 * currentServer extra decides which saved server a password update touches, checked through
 * SelectedServer.loadServer. restore() rewrites both link documents and the password document
 * after every test, since the store outlives each test.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.adminSide

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.ui.main.model.ServerInfo
import app.ui.main.state.SelectedServer
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdminTest {
    private val db = FirebaseFirestore.getInstance()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(server: String = "uk") = Robolectric.buildActivity(
        PTIAdminActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PTIAdminActivity::class.java).putExtra("currentServer", server)
    ).setup().get()

    /**
     * The read is posted to the main looper, so idle() must run before result is taken.
     */
    private fun doc(c: String, d: String) = db.collection(c).document(d).get().also { idle() }.result!!

    /**
     * With no active network the activity reports offline: it shows a toast and writes or opens
     * nothing.
     */
    private fun offline(a: PTIAdminActivity) =
        shadowOf(a.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * Returns the latest toast ever shown, so a click that shows none gives back an older text.
     */
    private fun click(edit: EditText, text: String, button: View): String? {
        edit.setText(text)
        button.performClick()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * The Russia field goes last because click() fills it just before pressing the update button.
     */
    private fun passwords(a: PTIAdminActivity, us: String, uk: String, ru: String): String? {
        a.binding.usaPassEdit.setText(us)
        a.binding.ukPassEdit.setText(uk)
        return click(a.binding.russiaPassEdit, ru, a.binding.btnUpdatePasswords)
    }

    @After
    fun restore() {
        // Puts back the links and passwords that other tests read as starting values, such as the
        // usaPassword checked in passwordRules.
        db.collection("gpsAdsArea").document("channelPmKhan")
            .set(hashMapOf<String, Any>("videolinkID" to "https://www.youtube.com/watch?v=Xq7pL2mZ9aB"))
        db.collection("gpsAdsArea").document("channelPTIKhan")
            .set(hashMapOf<String, Any>("videolinkID" to "https://www.youtube.com/watch?v=Rt4kW8nC1dE"))
        db.collection("vpnServers").document("vpnServerList").set(hashMapOf<String, Any>(
            "usaPassword" to "us-placeholder-7Kq2", "ukPassword" to "uk-placeholder-3Mv8",
            "russiaPassword" to "ru-placeholder-5Tx4"))
        idle()
    }

    @Test
    fun channelLinksAreWritten() {
        val a = start()
        val b = a.binding
        val one = "https://www.youtube.com/watch?v=AAAAAAAAAAA"
        assertEquals("Updated", click(b.channelOneEdit, one, b.channelOneUpdate))
        assertEquals(one, doc("gpsAdsArea", "channelPmKhan").getString("videolinkID"))
        // The progress view is hidden again once the write completes.
        assertEquals(View.GONE, b.progressPTI.visibility)
        // The youtu.be short form is accepted as well as the watch form.
        val two = "https://youtu.be/BBBBBBBBBBB"
        assertEquals("Updated", click(b.channelTwoEdit, two, b.channelTwoUpdate))
        assertEquals(two, doc("gpsAdsArea", "channelPTIKhan").getString("videolinkID"))
    }

    @Test
    fun channelLinkRules() {
        val a = start()
        val b = a.binding
        for ((edit, button) in listOf(b.channelOneEdit to b.channelOneUpdate, b.channelTwoEdit to b.channelTwoUpdate)) {
            assertEquals("Link field Empty", click(edit, "", button))
            // Plain http is refused even on a YouTube watch link, and so is a channel page.
            assertEquals("Link not valid", click(edit, "http://www.youtube.com/watch?v=AAAAAAAAAAA", button))
            assertEquals("Link not valid", click(edit, "https://www.youtube.com/channel/xyz", button))
        }
        // None of the refused links reached the store.
        assertEquals("https://www.youtube.com/watch?v=Xq7pL2mZ9aB", doc("gpsAdsArea", "channelPmKhan").getString("videolinkID"))
        assertEquals("https://www.youtube.com/watch?v=Rt4kW8nC1dE", doc("gpsAdsArea", "channelPTIKhan").getString("videolinkID"))
        offline(a)
        // Offline, a valid link gives No internet and the stored value stays as it was.
        assertEquals("No internet", click(b.channelOneEdit, "https://youtu.be/AAAAAAAAAAA", b.channelOneUpdate))
        assertEquals("No internet", click(b.channelTwoEdit, "https://youtu.be/AAAAAAAAAAA", b.channelTwoUpdate))
        assertEquals("https://www.youtube.com/watch?v=Xq7pL2mZ9aB", doc("gpsAdsArea", "channelPmKhan").getString("videolinkID"))
    }

    @Test
    fun passwordsAreWritten() {
        val a = start("uk")
        assertEquals("passwords updated successfully", passwords(a, "p-us", "p-uk", "p-ru"))
        val d = doc("vpnServers", "vpnServerList")
        assertEquals(listOf("p-us", "p-uk", "p-ru"), listOf("usaPassword", "ukPassword", "russiaPassword").map { d.getString(it) })
        val s = SelectedServer(a).loadServer()
        // With currentServer uk the saved selection becomes the UK server carrying the new UK
        // password p-uk.
        assertEquals(listOf("United Kingdom", "uk.ovpn", "freeopenvpn", "p-uk"), listOf(s.name, s.ovpnPath, s.username, s.password))
        assertEquals(View.GONE, a.binding.progressPTI.visibility)
    }

    @Test
    fun passwordRules() {
        var a = start("us")
        // Any one empty field of the three blocks the whole update.
        for (p in listOf(listOf("", "b", "c"), listOf("a", "", "c"), listOf("a", "b", ""))) {
            assertEquals("password fields are empty", passwords(a, p[0], p[1], p[2]))
        }
        assertEquals("us-placeholder-7Kq2", doc("vpnServers", "vpnServerList").getString("usaPassword"))
        passwords(a, "n-us", "n-uk", "n-ru")
        var s = SelectedServer(a).loadServer()
        // With us the saved server is the US one with its new password n-us.
        assertEquals(listOf("United States", "us.ovpn", "n-us"), listOf(s.name, s.ovpnPath, s.password))
        a = start("ru")
        passwords(a, "r-us", "r-uk", "r-ru")
        s = SelectedServer(a).loadServer()
        assertEquals(listOf("Russia", "russia.ovpn", "r-ru"), listOf(s.name, s.ovpnPath, s.password))
        a = start("jp")
        // jp matches none of the three servers, so after a successful update the saved Japan
        // server keeps jp-old.
        SelectedServer(a).saveServer(ServerInfo("Japan", "f", "japan.ovpn", "freeopenvpn", "jp-old", false))
        assertEquals("passwords updated successfully", passwords(a, "j-us", "j-uk", "j-ru"))
        s = SelectedServer(a).loadServer()
        assertEquals(listOf("Japan", "japan.ovpn", "jp-old"), listOf(s.name, s.ovpnPath, s.password))
        offline(a)
        assertEquals("No internet", passwords(a, "x", "y", "z"))
        // This is still the value from the last successful update, so the offline click wrote
        // nothing.
        assertEquals("j-us", doc("vpnServers", "vpnServerList").getString("usaPassword"))
    }

    @Test
    fun clearLinksAndBack() {
        val a = start()
        val b = a.binding
        for ((edit, cross) in listOf(b.channelOneEdit to b.crossOne, b.channelTwoEdit to b.crossTwo,
                b.usaPassEdit to b.crossUSA, b.ukPassEdit to b.crossUK, b.russiaPassEdit to b.crossRussia)) {
            edit.setText("x")
            // Each cross button empties its own field.
            cross.performClick()
            assertEquals("", edit.text.toString())
        }
        val links = mapOf(b.btnLinkUsa to "USA", b.btnLinkUk to "UK", b.btnLinkRussia to "Russia-3")
        for ((button, id) in links) {
            button.performClick()
            val i = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, i.action)
            // Each button opens the same page with the cntid taken from the map, for example
            // Russia-3 for the Russia button.
            assertEquals("https://www.freeopenvpn.org/premium.php?cntid=$id&lang=en", i.dataString)
        }
        offline(a)
        for (button in links.keys) {
            // Clears earlier toasts so the assertion sees only this click's toast.
            ShadowToast.reset()
            button.performClick()
            assertEquals("No Internet available !", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(a).nextStartedActivity)
        }
        b.imgBack.performClick()
        assertTrue(a.isFinishing)
    }
}
