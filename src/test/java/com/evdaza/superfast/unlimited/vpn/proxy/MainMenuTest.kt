/*
 * Robolectric tests of MainActivity's menu features: the server list handoff, the interstitial on
 * forward, drawer items, the rating and privacy dialogs, live stream entry, back handling and the
 * native ad. start() stores the controller and activity in c and a, and every click is followed by
 * a looper idle. The drawer's slide is pumped frame by frame, and the latest dialog and the next
 * started intent are read through shadows. reset clears the static ad switch, OpenVPN thread
 * fields, service status and server list listener after each test.
 */
package com.evdaza.superfast.unlimited.vpn.proxy

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.ui.main.model.ServerInfo
import de.blinkt.openvpn.core.OpenVPNThread
import com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.ChannelsStreamActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import de.blinkt.openvpn.core.OpenVPNService
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    lateinit var c: ActivityController<MainActivity>
    lateinit var a: MainActivity

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setup() brings the activity to resumed; the trailing idle runs the work posted from its
     * lifecycle, such as the ad loads checked later.
     */
    fun start() { c = Robolectric.buildActivity(MainActivity::class.java).setup(); a = c.get(); idle() }
    fun click(id: Int) { a.v<View>(id).performClick(); idle() }
    // Robolectric draws no frames: pump the drawer's slide (DrawerLayout.computeScroll) by hand
    fun frames() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); drawer().computeScroll() }
    /**
     * The click only starts the slide, so the frames pump is needed before the drawer reports
     * open.
     */
    fun menu() { click(R.id.img_menu); frames() }
    /**
     * Each call pops the started-activity queue, so two calls in a row never return the same
     * intent.
     */
    fun next() = shadowOf(a).nextStartedActivity
    fun offline() = shadowOf(a.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    fun drawer() = a.v<DrawerLayout>(R.id.drawer_layout)
    fun dialog() = ShadowDialog.getLatestDialog()
    /**
     * The !! makes a missing view fail right at the lookup with a NullPointerException instead of
     * later.
     */
    fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!

    @After
    fun reset() {
        MobileAds.adsOn = false
        OpenVPNThread.mProcess = null
        OpenVPNThread.mService = null
        OpenVPNService.setDefaultStatus()
        ActivityServerList.listener = null
    }

    @Test
    fun forwardOpensServerListAndChosenServerConnects() {
        start()
        click(R.id.icon_forward)
        assertEquals(ActivityServerList::class.java.name, next().component?.className)
        // Opening the list registers the activity as the static listener, which the test then
        // calls directly to simulate a pick.
        assertSame(a, ActivityServerList.listener)
        // A null prepare result means VPN permission is already granted, so the pick connects
        // without a permission screen.
        ShadowVpnService.setPrepareResult(null)
        val uk = ServerInfo("United Kingdom", "f", "uk.ovpn", "freeopenvpn", "pw", false)
        ActivityServerList.listener?.onServerChosen(uk)
        idle()
        assertEquals("United Kingdom", a.v<TextView>(R.id.txtServerName).text)
        assertEquals("Glasgow", a.v<TextView>(R.id.cityTv).text)
        assertEquals("Connected", a.v<TextView>(R.id.logTv).text)
        // After stopping, the chosen server is found in the selectedServer preferences. Rewriting
        // the country and restarting proves the resume path reloads it and derives the city, so
        // Japan gives Tokyo.
        c.pause().stop()
        val prefs = a.getSharedPreferences("selectedServer", Context.MODE_PRIVATE)
        assertEquals("United Kingdom", prefs.getString("server_country", null))
        assertEquals("pw", prefs.getString("server_ovpn_password", null))
        prefs.edit().putString("server_country", "Japan").commit()
        c.restart().resume(); idle()
        assertEquals("Tokyo", a.v<TextView>(R.id.cityTv).text)
    }

    @Test
    fun forwardShowsLoadedInterstitialThenServerList() {
        MobileAds.adsOn = true
        start()
        // With ads on, start() has already loaded an interstitial.
        val ad = a.interstitialAd
        assertNotNull(ad)
        click(R.id.icon_forward)
        assertEquals(ActivityServerList::class.java.name, next().component?.className)
        assertNotNull(a.interstitialAd)
        // Opening the list with an ad loaded leaves a different ad object in the field, so a new
        // one was loaded.
        assertNotSame(ad, a.interstitialAd)
        val second = a.interstitialAd
        // A failed show must still lead to the server list and must replace the ad once more.
        second!!.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "not shown")); idle()
        assertEquals(ActivityServerList::class.java.name, next().component?.className)
        assertNotSame(second, a.interstitialAd)
    }

    @Test
    fun drawerItems() {
        start()
        val d = drawer()
        // Opens the drawer, clicks one entry, checks that the drawer closed again and returns the
        // started intent, or null.
        fun item(id: Int): Intent? {
            menu()
            assertTrue(d.isDrawerOpen(GravityCompat.START))
            click(id); frames()
            assertFalse(d.isDrawerOpen(GravityCompat.START))
            return next()
        }
        val p = item(R.id.layoutPrivacy)!!
        assertEquals(Intent.ACTION_VIEW, p.action)
        assertEquals("https://privacy.example/PrivacyPolicy.html", p.dataString)
        item(R.id.layoutSuggestion)
        dialog().v<View>(R.id.btn_mail).performClick()
        val mail = next()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:feedback@mail.example"))
        assertFalse(dialog().isShowing)
        // checkActivities(true) makes startActivity throw when no activity resolves the intent;
        // even then the mail button must close the dialog.
        shadowOf(a.application).checkActivities(true)
        item(R.id.layoutSuggestion)
        dialog().v<View>(R.id.btn_mail).performClick()
        assertFalse(dialog().isShowing)
        shadowOf(a.application).checkActivities(false)
        item(R.id.layoutSuggestion)
        dialog().v<View>(R.id.exit).performClick()
        assertFalse(dialog().isShowing)
        assertNull(next())
        val share = item(R.id.layoutShare)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, which carries the store link for
        // this package.
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + a.packageName))
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", item(R.id.layoutMore)!!.dataString)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.funface.aiface.animation",
            item(R.id.layoutSuggested)!!.dataString)
        offline()
        // Offline, the privacy item still closes the drawer but starts nothing and shows a toast
        // instead.
        assertNull(item(R.id.layoutPrivacy))
        assertEquals("No Internet available !", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ratingDialogRules() {
        start()
        val prefs = a.getSharedPreferences("rating", Context.MODE_PRIVATE)
        fun rate(stars: Float, label: String?): Intent? {
            // Each round starts from cleared preferences, so the rateUsClicked check proves that
            // this press set it.
            prefs.edit().clear().commit()
            click(R.id.layoutRate)
            val dlg = dialog()
            assertTrue(dlg.isShowing)
            dlg.v<MaterialRatingBar>(R.id.rateStars).rating = stars
            val btn = dlg.v<TextView>(R.id.rateUsAllow)
            if (label != null) btn.text = label
            btn.performClick(); idle()
            assertTrue(prefs.getBoolean("rateUsClicked", false))
            assertFalse(dlg.isShowing)
            return next()
        }
        // Five stars labels the button "Rate Us" and opens the store page; four stars labels it
        // "Feedback" and starts a mail. A forced "No Thanks" label starts nothing.
        val store = rate(5f, null)!!
        assertEquals("Rate Us", dialog().v<TextView>(R.id.rateUsAllow).text)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + a.packageName, store.dataString)
        val mail = rate(4f, null)!!
        assertEquals("Feedback", dialog().v<TextView>(R.id.rateUsAllow).text)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:support@mail.example"))
        assertNull(rate(5f, "No Thanks"))
        shadowOf(a.application).checkActivities(true)
        // With activity checking on, the mail intent has no handler; the failure must be absorbed
        // and the dialog still closed.
        assertNull(rate(4f, null))
        prefs.edit().clear().commit()
        click(R.id.layoutRate)
        // The separate noThanks view also records the press, closes the dialog and starts nothing.
        dialog().v<View>(R.id.noThanks).performClick()
        assertTrue(prefs.getBoolean("rateUsClicked", false))
        assertFalse(dialog().isShowing)
        assertNull(next())
    }

    @Test
    fun privacyDialogShowsPolicyAsHtml() {
        start()
        click(R.id.img_privacy)
        val dlg = dialog()
        assertTrue(dlg.isShowing)
        val text = dlg.v<TextView>(R.id.privacyData)
        // The policy text arrives asynchronously, so the test polls up to 100 times at 20 ms,
        // about 2 s, idling after each wait to deliver it.
        for (i in 0 until 100) { if (text.text.isNotEmpty()) break; Thread.sleep(20); idle() }
        assertTrue(text.text.startsWith("Privacy Policy"))
        // The text is rendered as HTML, so no raw paragraph tags may remain.
        assertFalse(text.text.contains("<p>"))
        dlg.v<View>(R.id.privacyButton).performClick()
        assertFalse(dlg.isShowing)
    }

    @Test
    fun liveStreamOnlineOpensChannelsElseToast() {
        start()
        click(R.id.liveStreamLin)
        assertEquals(ChannelsStreamActivity::class.java.name, next().component?.className)
        offline()
        click(R.id.liveStreamLin)
        assertNull(next())
        assertEquals("No Internet available !", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backClosesDrawerElseAsksToExit() {
        // The process lifecycle's observer count is taken before start; the final check proves
        // that destroy removes any observer the activity added.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val observers = process.observerCount
        start()
        menu()
        assertTrue(drawer().isDrawerOpen(GravityCompat.START))
        // The first back only closes the open drawer, so the activity keeps running.
        a.onBackPressed(); frames()
        assertFalse(drawer().isDrawerOpen(GravityCompat.START))
        assertFalse(a.isFinishing)
        // With the drawer closed, back shows the exit AlertDialog, and its positive button
        // finishes the activity.
        a.onBackPressed(); idle()
        val dlg = dialog() as AlertDialog
        assertEquals("Are you sure you want to exit ?", dlg.v<TextView>(android.R.id.message).text)
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(a.isFinishing)
        c.pause().stop().destroy()
        assertEquals(observers, process.observerCount)
    }

    @Test
    fun nativeAdReplacesPlaceholder() {
        MobileAds.adsOn = true
        start()
        // Once the native ad loads, the placeholder text is gone and the template is visible and
        // holds the ad.
        assertEquals(View.GONE, a.v<View>(R.id.adPlaceText).visibility)
        val t = a.v<TemplateView>(R.id.my_template)
        assertEquals(View.VISIBLE, t.visibility)
        assertNotNull(t.nativeAd)
    }
}
