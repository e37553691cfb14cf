/*
 * Drives the channel list, the live-stream screen and the YouTube player screen under Robolectric,
 * sharing one process-wide Firestore store with the activities. Tests write the gpsAdsArea links
 * they need and drain the main looper so posted writes and reads finish. They then check the next
 * started intent, the latest toast or view visibility. restore() puts both links back after each
 * test, because later tests expect them.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.meltaZo

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.player.PlayerInitListener
import com.evdaza.superfast.unlimited.vpn.proxy.R
import com.google.android.youtube.player.StandInPlayer
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LiveStreamTest {
    private fun Activity.v(id: Int) = findViewById<View>(id)!!

    /**
     * Firestore tasks and player start-up are posted to the main looper, so nothing they do shows
     * until this runs the queue.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun link(doc: String, url: String) {
        // set replaces the whole document, and the write only lands when idle() runs the posted
        // task.
        FirebaseFirestore.getInstance().collection("gpsAdsArea").document(doc).set(mapOf("videolinkID" to url))
        idle()
    }

    @After
    fun restore() {
        link("channelPmKhan", "https://www.youtube.com/watch?v=Xq7pL2mZ9aB")
        link("channelPTIKhan", "https://www.youtube.com/watch?v=Rt4kW8nC1dE")
    }

    private fun click(a: Activity, id: Int): Intent? {
        a.v(id).performClick()
        idle()
        // nextStartedActivity removes what it returns, so each click sees only its own intent;
        // null means nothing was started.
        return shadowOf(a).nextStartedActivity
    }

    private fun assertPlays(i: Intent?, id: String) {
        assertEquals(LiveStreamPlay::class.java.name, i!!.component!!.className)
        assertEquals(id, i.getStringExtra("videoID"))
    }

    @Test
    fun channelsOpenPlayerAndPages() {
        val a = Robolectric.buildActivity(ChannelsStreamActivity::class.java).setup().get()
        idle()
        // Each expected ID is the v= value of the link that restore() writes for that channel.
        assertPlays(click(a, R.id.channelOne), "Xq7pL2mZ9aB")
        assertPlays(click(a, R.id.channelTwo), "Rt4kW8nC1dE")
        val terms = click(a, R.id.youPrivacy)!!
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://www.youtube.com/t/terms", terms.dataString)
        val privacy = click(a, R.id.gooPrivacy)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("http://www.google.com/policies/privacy", privacy.dataString)
        click(a, R.id.imgBack)
        assertTrue(a.isFinishing)
    }

    @Test
    fun channelLinkRulesAndMessages() {
        val c = Robolectric.buildActivity(ChannelsStreamActivity::class.java).setup()
        idle()
        val a = c.get()
        // The short link with ?t= should give just ABCDEFGHIJK; a watch link whose v= is short is
        // not taken, so channel two keeps its earlier ID.
        link("channelPmKhan", "https://youtu.be/ABCDEFGHIJK?t=5")
        link("channelPTIKhan", "https://www.youtube.com/watch?v=short")
        // The test relies on this pause and resume for the activity to read the rewritten links.
        c.pause().resume()
        idle()
        assertPlays(click(a, R.id.channelOne), "ABCDEFGHIJK")
        assertPlays(click(a, R.id.channelTwo), "Rt4kW8nC1dE")
        link("channelPmKhan", "https://example.com/live")
        link("channelPTIKhan", "https://m.youtube.com/watch?v=lmnopqrstuv&t=9")
        c.pause().resume()
        idle()
        // A link outside YouTube opens nothing and shows the no-stream toast.
        assertEquals(null, click(a, R.id.channelOne))
        assertEquals("No Stream available At this time!", ShadowToast.getTextOfLatestToast())
        // On the mobile host the ID stops at the &, dropping &t=9.
        assertPlays(click(a, R.id.channelTwo), "lmnopqrstuv")
        shadowOf(a.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // With no active network even a valid link opens nothing and shows a toast instead.
        assertEquals(null, click(a, R.id.channelTwo))
        assertEquals("No Internet available !", ShadowToast.getTextOfLatestToast())
    }

    private fun live(n: Int): LiveStreamActivity {
        // Channel 1 reads channelPmKhan and 2 reads channelPTIKhan, as the expected IDs below
        // show; the hidden progress view marks a finished load.
        val i = Intent().putExtra("channelNumber", n)
        val a = Robolectric.buildActivity(LiveStreamActivity::class.java, i).setup().get()
        idle()
        assertEquals(View.GONE, a.v(R.id.progressPTI).visibility)
        return a
    }

    @Test
    fun liveStreamShowsVideoAndOpensPlayer() {
        val a = live(2)
        assertEquals(View.VISIBLE, a.v(R.id.liveVideoLin).visibility)
        assertEquals(View.GONE, a.v(R.id.emptyLin).visibility)
        assertPlays(click(a, R.id.liveVideoLin), "Rt4kW8nC1dE")
        click(a, R.id.imgBack)
        assertTrue(a.isFinishing)
    }

    @Test
    fun liveStreamWithoutMarkerShowsEmptyView() {
        link("channelPmKhan", "https://example.com/live")
        val a = live(1)
        assertEquals(View.VISIBLE, a.v(R.id.emptyLin).visibility)
        assertEquals(View.GONE, a.v(R.id.liveVideoLin).visibility)
    }

    @Test
    fun playerPlaysPausesAndReleases() {
        val i = Intent().putExtra("videoID", "Xq7pL2mZ9aB")
        val c = Robolectric.buildActivity(LiveStreamPlay::class.java, i).setup()
        idle()
        val a = c.get()
        // setup() and idle() have already run the player's start-up, so the video is loaded and
        // playing.
        assertEquals(a.getString(R.string.yt_api_key), a.apiKey)
        val p = a.player as StandInPlayer
        assertEquals("Xq7pL2mZ9aB", p.videoId)
        assertTrue(p.playing)
        c.pause()
        assertFalse(p.playing)
        click(a, R.id.img_back)
        assertTrue(a.isFinishing)
        // Destroy must release the player; StandInPlayer then throws on loadVideo, play or pause.
        c.stop().destroy()
        assertTrue(p.released)
    }

    @Test
    fun playerInitFailureToasts() {
        val i = Intent().putExtra("videoID", "Xq7pL2mZ9aB")
        val a = Robolectric.buildActivity(LiveStreamPlay::class.java, i).setup().get()
        // Called directly, since the view only fails when the key is empty.
        PlayerInitListener(a).onInitializationFailure(a.youTubePlayerView, YouTubeInitializationResult.DEVELOPER_KEY_INVALID)
        assertEquals("Video player Failed", ShadowToast.getTextOfLatestToast())
    }
}
