/*
 * Robolectric tests of ActivityServerList, which loads five servers from a Firestore document and
 * marks the saved one. On a pick it saves the server, reports it to the static listener and
 * closes. Before each test Japan is saved as the selected server and a listener collects picks
 * into picked; the listener is cleared afterwards. Rows are reached by laying out the RecyclerView
 * by hand.
 */
package com.evdaza.superfast.unlimited.vpn.proxy

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.ImageView
import app.ui.main.model.ServerInfo
import app.ui.main.serverlist.ServerListAdapter
import app.ui.main.state.SelectedServer
import app.ui.main.state.SharedState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import com.google.firebase.firestore.FirebaseFirestore

@RunWith(RobolectricTestRunner::class)
class ServerListTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val picked = ArrayList<ServerInfo>()

    @Before
    fun saveJapan() {
        // flagFor turns a drawable id into the flag value the adapter holds, so the saved entry
        // matches the list's Japan row.
        SelectedServer(ctx).saveServer(ServerInfo("Japan", SharedState.flagFor(R.drawable.japan), "japan.ovpn", "vpn", "vpn", false))
        ActivityServerList.listener = object : ActivityServerList.ServerSelectionListener {
            override fun onServerChosen(server: ServerInfo) { picked.add(server) }
        }
    }

    @After
    fun reset() { ActivityServerList.listener = null }

    private fun open(): ActivityServerList {
        val a = Robolectric.buildActivity(ActivityServerList::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    private fun row(a: ActivityServerList, i: Int): ServerListAdapter.ServerViewHolder {
        val rv = a.binding.recyclerView
        // Robolectric performs no layout here, so measuring at 720 by 2000 and laying out binds
        // view holders for all five rows.
        rv.measure(makeMeasureSpec(720, EXACTLY), makeMeasureSpec(2000, EXACTLY))
        rv.layout(0, 0, 720, 2000)
        return rv.findViewHolderForAdapterPosition(i) as ServerListAdapter.ServerViewHolder
    }

    /**
     * createdFromResId reports which drawable resource an ImageView currently shows.
     */
    private fun resId(v: ImageView) = shadowOf(v.drawable).createdFromResId

    @Test
    fun listsFiveServersWithSavedOneChecked() {
        val a = open()
        assertEquals(View.VISIBLE, a.binding.recyclerView.visibility)
        assertEquals(View.GONE, a.binding.progressBar.visibility)
        assertEquals(R.drawable.japan, resId(a.binding.imgHeaderFlag))
        val names = listOf("United States", "United Kingdom", "Japan", "Vietnam", "Russia")
        val cities = listOf("Washington", "Glasgow", "Tokyo", "Hanoi", "Moscow")
        val flags = listOf(R.drawable.usa_flag, R.drawable.uk_flag, R.drawable.japan, R.drawable.flag_vietnam, R.drawable.flag_russia)
        for (i in 0..4) {
            val r = row(a, i)
            assertEquals(names[i], r.countryView.text.toString())
            assertEquals(cities[i], r.cityView.text.toString())
            // Flag images load asynchronously, so this waits up to 51 tries of 20 ms, about 1 s,
            // idling after each.
            for (k in 0..50) { if (r.iconView.drawable != null) break; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            assertNotNull(r.iconView.drawable)
            assertEquals(SharedState.flagFor(flags[i]), a.adapter!!.servers[i].flagUrl)
            // Only index 2, the saved Japan, shows the selected checkbox.
            val check = if (i == 2) R.drawable.icon_checkbox_selected else R.drawable.ic_icon_checkbox_unselected
            assertEquals(check, resId(r.checkedView))
        }
        // Replacing a row with a country that the list data has no city for and rebinding it shows
        // an empty city.
        a.adapter!!.servers[0] = ServerInfo("Germany", "f", "de.ovpn", "vpn", "vpn", false)
        a.adapter!!.onBindViewHolder(row(a, 0), 0)
        assertEquals("", row(a, 0).cityView.text.toString())
        a.binding.imgBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun withoutDocumentListsNothing() {
        val mgr = ctx.getSystemService(ConnectivityManager::class.java)!!
        val net = mgr.activeNetworkInfo
        val cm = shadowOf(mgr)
        // Offline, the list stays hidden and the progress bar stays shown.
        cm.setActiveNetworkInfo(null)
        var a = open()
        assertEquals(View.GONE, a.binding.recyclerView.visibility)
        assertEquals(View.VISIBLE, a.binding.progressBar.visibility)
        cm.setActiveNetworkInfo(net)
        // The document is removed from the private documents map of the FirebaseFirestore instance
        // by reflection, so the fetch succeeds with no data; finally puts it back for the other
        // tests.
        @Suppress("UNCHECKED_CAST")
        val docs = FirebaseFirestore::class.java.getDeclaredField("documents")
            .apply { isAccessible = true }.get(FirebaseFirestore.getInstance()) as MutableMap<String, Any>
        val doc = docs.remove("vpnServers/vpnServerList")!!
        try {
            a = open()
        } finally {
            docs["vpnServers/vpnServerList"] = doc
        }
        assertEquals(View.GONE, a.binding.recyclerView.visibility)
        assertNull(a.serverLists)
        // This branch is detected only by its log line under the valTest tag.
        assertTrue(ShadowLog.getLogsForTag("valTest").any { it.msg.startsWith("onComplete: Successful Db NULL") })
    }

    @Test
    fun pickingSavedServerToastsElseSavesReportsAndCloses() {
        val a = open()
        // Picking the server that is already saved shows a toast, reports nothing and keeps the
        // screen open.
        row(a, 2).itemLayout.performClick()
        assertEquals("Server already selected", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        assertTrue(picked.isEmpty())

        // Picking another server saves it along with its password from the list, reports it
        // exactly once and finishes the activity.
        row(a, 4).itemLayout.performClick()
        val saved = SelectedServer(ctx).loadServer()
        assertEquals("Russia", saved.name)
        assertEquals("ru-placeholder-5Tx4", saved.password)
        assertEquals("Russia", picked.single().name)
        assertTrue(a.isFinishing)
    }
}
