/*
 * Robolectric tests of the launch flow: the entry activity with its first-launch consent screen,
 * start button and privacy link, and the splash screen that hands over to MainActivity. Each test
 * builds an activity and drives the main looper by hand with idle or idleFor, so that posted work
 * and delayed timers run. It then checks the started intents, the "VPNApp" preferences, the shared
 * password field and the interstitial cached in AdManager. Tests set global statics and reset
 * clears them, so no test depends on another's order.
 */
package com.evdaza.superfast.unlimited.vpn.proxy

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.ads.AdCallback
import app.ads.AdManager
import app.ui.main.state.SharedState
import app.utils.AdLoadListener
import com.evdaza.superfast.unlimited.vpn.proxy.database.RoomDBDatabase_evdaza
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The Robolectric application; the preferences read through it are the same ones the
     * activities under test write.
     */
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use returns the shadow of the current main looper rather than one captured
     * at construction.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val prefs get() = ctx.getSharedPreferences("VPNApp", Context.MODE_PRIVATE)

    /**
     * Statics outlive the test instance, so the ad switch, cached interstitial, password and Room
     * singleton are cleared after each test; the database is closed before the field is nulled so
     * the next entry() must build a new one.
     */
    @After
    fun reset() {
        MobileAds.adsOn = false
        AdManager.interstitialAd = null
        SharedState.usaPassword = ""
        RoomDBDatabase_evdaza.INSTANCE?.close()
        RoomDBDatabase_evdaza.INSTANCE = null
    }

    /**
     * With no active network, the app's connectivity check reports offline for the rest of the
     * test.
     */
    private fun offline() = shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * setup() runs create, start, resume and visible, so the activity's launch logic has already
     * run when this returns.
     */
    private fun entry() = Robolectric.buildActivity(ActivityEntry_evdaza::class.java).setup().get()

    @Test
    fun processStartInitialisesFrescoAndSubscribesToPushTopic() {
        entry()
        // Idling lets the topic subscription's completion listener run before its log line is
        // read.
        looper.idle()
        assertTrue(Fresco.hasBeenInitialized())
        assertTrue("firePushNotify" in FirebaseMessaging.getInstance().topics)
        val msgs = ShadowLog.getLogsForTag("mnotificatin").map { it.msg }
        // Exactly one log line under this tag is expected, so a second subscription or any extra
        // message fails the test.
        assertEquals(listOf("onComplete: Done Subscribe "), msgs)
    }

    @Test
    fun firstLaunchStartFetchesPasswordAndOpensSplash() {
        MobileAds.adsOn = true
        // Clearing the singleton makes entry() create the database, which proves a first launch
        // builds it with an empty blocklist table.
        RoomDBDatabase_evdaza.INSTANCE = null
        val a = entry()
        val start = a.findViewById<Button>(R.id.btn_start)!!
        val db = RoomDBDatabase_evdaza.INSTANCE
        assertNotNull(db)
        db!!.openHelper.writableDatabase.query("SELECT * FROM tbl_blocklist_system").use { assertEquals(0, it.count) }

        // The click starts the password fetch and the ad load; idling the looper delivers their
        // results before the assertions.
        start.performClick()
        looper.idle()
        assertEquals("us-placeholder-7Kq2", SharedState.usaPassword)
        // The default is true, so this fails unless the start click actually wrote false.
        assertFalse(prefs.getBoolean("firstTimeInside", true))
        assertEquals(ActivitySplash_evdaza::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        assertNotNull(AdManager.interstitialAd)
    }

    @Test
    fun privacyTextOpensPolicyOnlineElseToasts() {
        // The first click runs while the default shadow network is connected, so the policy page
        // opens as a view intent.
        val a = entry()
        val privacy = a.findViewById<TextView>(R.id.txt_privacy)!!
        privacy.performClick()
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://app-maker.example/privacy-policy.html", view.dataString)

        offline()
        privacy.performClick()
        // nextStartedActivity pops the queue, so null here means the offline click started nothing
        // at all.
        assertNull(shadowOf(a).nextStartedActivity)
        assertEquals("No Internet available !", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
    }

    @Test
    fun consentBackKeepsFlagAndOfflineStartSkipsFetch() {
        val first = entry()
        // Backing out of the consent screen finishes it but must leave the first-launch flag
        // unwritten, so the next entry() shows consent again.
        first.onBackPressed()
        assertTrue(first.isFinishing)
        assertTrue(prefs.getBoolean("firstTimeInside", true))

        offline()
        val a = entry()
        a.findViewById<Button>(R.id.btn_start)!!.performClick()
        looper.idle()
        // Offline, the fetch is skipped and the password keeps the empty value from reset, and no
        // ad is loaded; the flag is still cleared and splash still opens.
        assertEquals("", SharedState.usaPassword)
        assertNull(AdManager.interstitialAd)
        assertFalse(prefs.getBoolean("firstTimeInside", true))
        assertEquals(ActivitySplash_evdaza::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun laterLaunchOpensSplashAtOnceAndRequestsAd() {
        // commit() writes synchronously, so entry() already reads the flag as false.
        prefs.edit().putBoolean("firstTimeInside", false).commit()
        MobileAds.adsOn = true
        val a = entry()
        // No start button means the consent layout was never shown on a later launch.
        assertNull(a.findViewById(R.id.btn_start))
        assertEquals(ActivitySplash_evdaza::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        // The ad request completes only on idling, after the activity has already started splash
        // and finished.
        looper.idle()
        assertNotNull(AdManager.interstitialAd)
    }

    @Test
    fun splashWithoutAdOpensMainAfterFullWaitRestartedOnResume() {
        // The controller is kept so that pause and resume can be driven around the splash wait.
        val c = Robolectric.buildActivity(ActivitySplash_evdaza::class.java).setup()
        val a = c.get()
        looper.idleFor(Duration.ofMillis(4000))
        // Timeline: 4000 ms pass, then pause holds the handover through 5000 more. After resume
        // the whole wait starts again from zero, so nothing has started at 4799 ms and
        // MainActivity starts at 4800 ms.
        c.pause()
        looper.idleFor(Duration.ofMillis(5000))
        assertNull(shadowOf(a).nextStartedActivity)
        c.resume()
        looper.idleFor(Duration.ofMillis(4799))
        assertNull(shadowOf(a).nextStartedActivity)
        assertFalse(a.isFinishing)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun splashShowsLoadedAdWhoseCloseOpensMainAndBackCancels() {
        MobileAds.adsOn = true
        // Loading through the app's AdLoadListener stores the ad in AdManager.interstitialAd
        // before any splash exists.
        InterstitialAd.load(ctx, ctx.getString(R.string.interstital_id), AdRequest.Builder().build(), AdLoadListener())
        looper.idle()
        val ad = AdManager.interstitialAd
        assertNotNull(ad)

        val back = Robolectric.buildActivity(ActivitySplash_evdaza::class.java).setup().get()
        // Back before the wait ends cancels the pending handover, so after 4800 ms nothing has
        // started and the cached ad is untouched.
        back.onBackPressed()
        assertTrue(back.isFinishing)
        looper.idleFor(Duration.ofMillis(4800))
        assertNull(shadowOf(back).nextStartedActivity)
        assertSame(ad, AdManager.interstitialAd)

        val a = Robolectric.buildActivity(ActivitySplash_evdaza::class.java).setup().get()
        looper.idleFor(Duration.ofMillis(4800))
        // After the wait the splash attaches an AdCallback to the cached ad; MainActivity is then
        // expected to have started and the cache to be empty.
        assertTrue(ad!!.fullScreenContentCallback is AdCallback)
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        assertNull(AdManager.interstitialAd)
    }
}
