/*
 * Routes clicks from MainActivity's views to one of twelve actions, picked by the integer code
 * given at construction, so that a single listener class serves the menu button, the privacy icon,
 * the server-list arrow, both connect buttons and each drawer entry. Every branch casts the owner
 * to MainActivity and reads or writes its public fields, such as drawerLayout, the dialog fields
 * and interstitialAd, so onCreate must set those up before a click can arrive. The dialog branches
 * create a new dialog, store it on the activity so that onDestroy can dismiss it, and then toggle
 * it. The entries for codes 6 to 11 close the drawer after acting.
 */
package com.evdaza.superfast.unlimited.vpn.proxy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat

import com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.ChannelsStreamActivity

import app.ui.main.DismissDialogListener
import app.ui.main.PrivacyTextLoader
import app.ui.main.RateUsClickListener
import app.ui.main.RateUsLaterListener
import app.ui.main.RatingLabelListener

import me.zhanghai.android.materialratingbar.MaterialRatingBar

import unnamed.MainActivityClickListener

/**
 * The branch is fixed by action when the listener is created, and the clicked view is ignored. The
 * owner is typed Any, but every branch casts it to MainActivity, so any other owner throws
 * ClassCastException on the first click. Codes outside 0..11 match no branch and do nothing.
 */
class ClickDispatcher(private val action: Int, private val owner: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // drawerLayout is nullable here, so if onCreate found no drawer this click does
            // nothing.
            0 -> (owner as MainActivity).drawerLayout?.openDrawer(GravityCompat.START)
            1 -> {
                val activity = owner as MainActivity
                val builder = AlertDialog.Builder(activity)
                // The layout is inflated with a null parent, so it has no parent layout params and
                // becomes the whole dialog content.
                val privacyView = activity.layoutInflater.inflate(R.layout.privacy_dialog, null)
                builder.setView(privacyView)
                // These fields are set before PrivacyTextLoader starts, and the loader's thread is
                // given the activity itself. A new StringBuilder on each opening means text
                // gathered during an earlier opening is not carried over.
                activity.privacyDataView = privacyView.findViewById(R.id.privacyData)
                activity.privacyBuilder = StringBuilder()
                activity.privacyScroll = privacyView.findViewById(R.id.scrollEndPri)
                // Keeps the scrollbar visible instead of letting it fade, so the user can see that
                // the text scrolls.
                activity.privacyScroll?.isScrollbarFadingEnabled = false
                // The loader runs on its own thread and starts before the dialog exists.
                Thread(PrivacyTextLoader(activity)).start()
                try {
                    activity.privacyDialog = builder.create()
                    // A transparent window background leaves the inflated layout's own background
                    // as the only visible frame.
                    if (activity.privacyDialog?.window != null) {
                        activity.privacyDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // The !! throws NullPointerException if the layout has no privacyButton.
                val privacyButton = privacyView.findViewById<TextView>(R.id.privacyButton)!!
                // privacyDialog was just replaced by a new dialog, so isShowing is false unless
                // create() threw and the previous dialog is still held. In practice this branch
                // shows the dialog.
                if (activity.privacyDialog?.isShowing == true) {
                    activity.privacyDialog?.dismiss()
                } else {
                    activity.privacyDialog?.show()
                }
                privacyButton.setOnClickListener(DismissDialogListener(activity))
            }
            2 -> {

                // If an interstitial has finished loading it is shown. Otherwise the server list
                // opens directly.
                if((owner as MainActivity).interstitialAd != null){
                    (owner as MainActivity).interstitialAd?.show(owner as MainActivity)

                }
                else{
                    (owner as MainActivity).startActivity(Intent(owner as MainActivity, ActivityServerList::class.java))

                }

            }

            3 -> {
                // The start button asks for confirmation while connected. Otherwise it calls
                // startVpn, which checks the network and the VPN permission itself.
                if ((owner as MainActivity).isConnected)
                    (owner as MainActivity).let {
                        MainActivity.showDisconnectDialog(it)
                    }
                else (owner as MainActivity).startVpn()
            }

            4 -> {
                // The connected icon reacts only while isConnected is true; at other times the
                // click is ignored.
                if ((owner as MainActivity).isConnected)
                    (owner as MainActivity).let {
                        MainActivity.showDisconnectDialog(it)
                    }
            }

            5 -> {
                // Checks for an active network before opening the stream screen, and shows a toast
                // instead when offline.
                if ((owner as MainActivity).hasNetwork()) {
                    (owner as MainActivity).startActivity(Intent(owner as MainActivity, ChannelsStreamActivity::class.java))
                } else {
                    Toast.makeText(
                        (owner as MainActivity).applicationContext,
                        "No Internet available !",
                        Toast.LENGTH_SHORT
                    ).show()
                }


            }

            // The drawer closes after this action whether or not a network was found. The !!
            // throws if drawerLayout was never found.
            6 -> {
                if ((owner as MainActivity).hasNetwork()) {

                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/PrivacyPolicy.html"))
                    (owner as MainActivity).startActivity(browserIntent)

                } else {
                    Toast.makeText(
                        (owner as MainActivity).applicationContext,
                        "No Internet available !",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                (owner as MainActivity).drawerLayout!!.closeDrawer(GravityCompat.START)

            }

            7 -> {
                val activity = owner as MainActivity
                val builder = AlertDialog.Builder(activity)
                val suggestionView = activity.layoutInflater.inflate(R.layout.dialog_suggestion, null)
                builder.setView(suggestionView)

                // Both !! calls throw if the suggestion layout lacks either view.
                val btn_mail = suggestionView.findViewById<Button>(R.id.btn_mail)!!
                val exit = suggestionView.findViewById<ImageView>(R.id.exit)!!

                btn_mail.setOnClickListener(MainActivityClickListener(0, activity))

                exit.setOnClickListener(MainActivityClickListener(1, activity))

                try {
                    activity.suggestionDialog = builder.create()

                    if (activity.suggestionDialog?.window != null) {

                        // InsetDrawable insets by 20 pixels on every side, so the window keeps a
                        // 20 px transparent margin around the content.
                        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                        activity.suggestionDialog!!.window?.setBackgroundDrawable(inset)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // This is the same toggle as the privacy dialog. The drawer is closed on both
                // paths.
                if (activity.suggestionDialog?.isShowing == true) {
                    activity.suggestionDialog?.dismiss()
                    activity.drawerLayout!!.closeDrawer(GravityCompat.START)

                } else {
                    activity.suggestionDialog?.show()
                    activity.drawerLayout!!.closeDrawer(GravityCompat.START)

                }


            }

            8 -> {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PTI VPN App")
                    // trimIndent removes the first and last lines because they are blank. The
                    // message lines start at column zero, so the common indent is zero and nothing
                    // else is stripped. The store link is built from the running app's
                    // packageName.
                    val shareMessage:String =
                        ("\n                        " +
                                "\nLet me recommend you this application\n\n" +
                                "https://play.google.com/store/apps/details?id=" + (owner as MainActivity).packageName +
                                "\n                        \n                        \n                        ").trimIndent()
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    (owner as MainActivity).startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (e: Exception) {
                    // Any failure while building or starting the chooser is only logged, and the
                    // drawer still closes.
                    e.printStackTrace()
                }

                (owner as MainActivity).drawerLayout!!.closeDrawer(GravityCompat.START)

            }

            9 -> {
                try {
                    val inflater =
                        (owner as MainActivity).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val layout: View? = inflater.inflate(R.layout.dialog_rating,null)
                    // setCancelable(false) means back presses and outside taps do not close the
                    // rating dialog, so it closes only from code.
                    val builder = AlertDialog.Builder(owner as MainActivity).setCancelable(false)
                    if (layout != null) {
                        try {

                            builder.setView(layout)

                            (owner as MainActivity).ratingDialog = builder.create()

                            (owner as MainActivity).ratingDialog.apply {
                                // ratingDialog is nullable inside apply, so the window is read
                                // through safe calls.
                                if (this?.window != null) this?.window
                                    ?.setBackgroundDrawable(
                                        ColorDrawable(Color.TRANSPARENT)
                                    )
                            }

                            // Each of these !! calls throws if the rating layout lacks the view,
                            // and the inner catch below swallows that.
                            val btnAllow = layout.findViewById<TextView>(R.id.rateUsAllow)!!
                            val closeIcon = layout.findViewById<ImageView>(R.id.noThanks)!!
                            val rateStars: MaterialRatingBar = layout.findViewById(R.id.rateStars)!!
                            closeIcon.setOnClickListener(RateUsLaterListener(owner as MainActivity))
                            rateStars.setOnRatingChangeListener(RatingLabelListener(btnAllow))


                            // The rate button's listener receives the activity, the button and the
                            // star bar.
                            btnAllow.setOnClickListener(RateUsClickListener(owner as MainActivity,btnAllow,rateStars))
                            (owner as MainActivity).ratingDialog?.show()
                        } catch (e: Exception) {
                            // The inner catch covers building, wiring and showing the dialog. The
                            // outer catch covers getting the inflater and inflating the layout.
                            // The drawer closes in either case.
                            e.printStackTrace()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (owner as MainActivity).drawerLayout!!.closeDrawer(GravityCompat.START)

            }

            10 -> {
                try {
                    // ActivityNotFoundException is thrown when no installed app handles
                    // ACTION_VIEW for this URI. It is only logged.
                    val uri: Uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    (owner as MainActivity).startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                (owner as MainActivity).drawerLayout!!.closeDrawer(GravityCompat.START)

            }

            11 -> {
                try {
                    // Same handling as code 10, for a single listing page.
                    val uri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.funface.aiface.animation")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    (owner as MainActivity).startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                (owner as MainActivity).drawerLayout!!.closeDrawer(GravityCompat.START)

            }

        }
    }


}
