/*
 * Hosts an admin screen whose onCreate colours the status bar, inflates the view binding, opens a
 * Firestore handle and attaches click listeners, then reads the current server from the launching
 * intent and builds a SelectedServer. Each listener receives the activity itself, so it can reach
 * the public JVM fields and the static companion helpers. Fields such as settingsMap, the three
 * password strings, currentServer and videoLinkId are shared this way rather than passed as
 * arguments.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.adminSide

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.evdaza.superfast.unlimited.vpn.proxy.R
import com.evdaza.superfast.unlimited.vpn.proxy.databinding.ActivityPtiadminBinding
import app.meltazo.admin.channel.ChannelOneClickListener
import app.meltazo.admin.channel.ChannelTwoClickListener
import app.meltazo.admin.channel.SubmitPasswordsClickListener
import app.ui.main.state.SelectedServer
import com.google.firebase.firestore.FirebaseFirestore
import unnamed.PtiAdminClickListener

class PTIAdminActivity : AppCompatActivity() {
    lateinit var binding: ActivityPtiadminBinding
    lateinit var db: FirebaseFirestore
    @JvmField
    var settingsMap: Map<String, Any>? = null


    @JvmField
    var russiaPassword: String = ""
    @JvmField
    var ukPassword: String = ""
    @JvmField
    var usaPassword: String = ""


    @JvmField
    var currentServer = ""
    lateinit var selectedServer: SelectedServer
    @JvmField
    var videoLinkId = "videolinkID"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            // This flag must be set for the statusBarColor assignment below to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@PTIAdminActivity, R.color.statusbar_color)


        }

        binding = ActivityPtiadminBinding.inflate(layoutInflater)
        setContentView(binding.root)

        @Suppress("TooGenericExceptionCaught")
        try {
            db = FirebaseFirestore.getInstance()


            // One PtiAdminClickListener class serves several views, told apart by the integer
            // passed with the activity; codes 0 to 8 each appear exactly once in this block.
            binding.imgBack.setOnClickListener(PtiAdminClickListener(3, this))

            binding.channelOneUpdate.setOnClickListener(ChannelOneClickListener(this))

            binding.crossOne.setOnClickListener(PtiAdminClickListener(4, this))

            binding.channelTwoUpdate.setOnClickListener(ChannelTwoClickListener(this))

            binding.crossTwo.setOnClickListener(PtiAdminClickListener(5, this))

            binding.btnUpdatePasswords.setOnClickListener(SubmitPasswordsClickListener(this))


            binding.crossUSA.setOnClickListener(PtiAdminClickListener(6, this))

            binding.crossUK.setOnClickListener(PtiAdminClickListener(7, this))

            binding.crossRussia.setOnClickListener(PtiAdminClickListener(8, this))


            binding.btnLinkUsa.setOnClickListener(PtiAdminClickListener(0, this))

            binding.btnLinkUk.setOnClickListener(PtiAdminClickListener(1, this))

            binding.btnLinkRussia.setOnClickListener(PtiAdminClickListener(2, this))
        } catch (_: Exception) {
        }

        // The launching intent must carry a "currentServer" string extra, otherwise the non-null
        // assertion throws and the activity fails to start.
        currentServer = intent.getStringExtra("currentServer")!!

        selectedServer = SelectedServer(this)


    }

    companion object {


        @JvmStatic
        fun getBinding(activity: PTIAdminActivity): ActivityPtiadminBinding {
            return activity.binding
        }

        @JvmStatic
        fun isNetworkConnected(activity: PTIAdminActivity): Boolean {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // Returns false when there is no active network at all, and true only if the active
            // one reports itself connected.
            return activeNetwork != null && activeNetwork.isConnected
        }

    }

}
