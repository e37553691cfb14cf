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
            // The status bar color below is applied only while this flag is set.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@PTIAdminActivity, R.color.statusbar_color)


        }

        // Inflate and set the content view before attaching listeners, since every listener is
        // bound to a view on this binding.
        binding = ActivityPtiadminBinding.inflate(layoutInflater)
        setContentView(binding.root)

        @Suppress("TooGenericExceptionCaught")
        try {
            db = FirebaseFirestore.getInstance()


            // Each view gets its own listener instance; for PtiAdminClickListener the integer is
            // the only thing that tells them apart.
            val onClickListener = PtiAdminClickListener(3, this)
            binding.imgBack.setOnClickListener(onClickListener)

            val onClickListener2 = ChannelOneClickListener(this)
            binding.channelOneUpdate.setOnClickListener(onClickListener2)

            val onClickListener3 = PtiAdminClickListener(4, this)
            binding.crossOne.setOnClickListener(onClickListener3)

            val onClickListener4 = ChannelTwoClickListener(this)
            binding.channelTwoUpdate.setOnClickListener(onClickListener4)

            val onClickListener5 = PtiAdminClickListener(5, this)
            binding.crossTwo.setOnClickListener(onClickListener5)

            val onClickListener6 = SubmitPasswordsClickListener(this)
            binding.btnUpdatePasswords.setOnClickListener(onClickListener6)


            val onClickListener7 = PtiAdminClickListener(6, this)
            binding.crossUSA.setOnClickListener(onClickListener7)

            val onClickListener8 = PtiAdminClickListener(7, this)
            binding.crossUK.setOnClickListener(onClickListener8)

            val onClickListener9 = PtiAdminClickListener(8, this)
            binding.crossRussia.setOnClickListener(onClickListener9)


            val onClickListener10 = PtiAdminClickListener(0, this)
            binding.btnLinkUsa.setOnClickListener(onClickListener10)

            val onClickListener11 = PtiAdminClickListener(1, this)
            binding.btnLinkUk.setOnClickListener(onClickListener11)

            val onClickListener12 = PtiAdminClickListener(2, this)
            binding.btnLinkRussia.setOnClickListener(onClickListener12)
        } catch (_: Exception) {
        }

        // The activity must be started with a "currentServer" string extra; without it this throws
        // NullPointerException after the listeners are already attached.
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
            // Returns false when there is no active network as well as when the active one is not
            // connected.
            return activeNetwork != null && activeNetwork.isConnected
        }

    }

}
