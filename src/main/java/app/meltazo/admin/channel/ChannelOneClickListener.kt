package app.meltazo.admin.channel

import android.view.View
import android.widget.Toast
import com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.adminSide.PTIAdminActivity
import com.google.android.gms.tasks.TaskExecutors

class ChannelOneClickListener (val activity: PTIAdminActivity): View.OnClickListener {

    override fun onClick(view: View?) {
        try {
            if (activity.binding.channelOneEdit.text.toString().length>0) {
                if (activity.binding.channelOneEdit.text.toString().startsWith("https://")) {
                    if (activity.binding.channelOneEdit.text.toString().contains("watch?v=") || activity.binding.channelOneEdit.text.toString().contains("youtu.be/")) {
                        if (PTIAdminActivity.isNetworkConnected(activity)) {
                            activity.binding.progressPTI.visibility = View.VISIBLE
                            // A fresh map on each click means the write holds only this one field,
                            // and set without merge replaces the whole document with it.
                            activity. settingsMap = hashMapOf<String, Any>()
                            (activity.settingsMap as HashMap<String, Any>)[activity.videoLinkId] = activity.binding.channelOneEdit.text.toString()
                            // When db is null, the ?. chain skips the write and no listener runs.
                            activity. db?.collection("gpsAdsArea")?.document("channelPmKhan")
                                ?.set(activity.settingsMap as HashMap<String, Any>)
                                ?.addOnCompleteListener { task ->
                                    if (activity.isFinishing) {
                                    } else {
                                        Toast.makeText(
                                            activity.applicationContext,
                                            if (task.isSuccessful) { "Updated" } else {"Try Again" }, Toast.LENGTH_SHORT
                                        ).show()
                                        // This is skipped while the activity is finishing, so no
                                        // UI is touched after it starts closing.
                                        activity.binding.progressPTI.visibility = View.GONE
                                    }
                                }?.addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                                    if (activity.isFinishing) {
                                    } else {
                                        // On failure the complete listener also fires and shows
                                        // Try Again, so hiding the bar here a second time is
                                        // harmless.
                                        activity.binding.progressPTI.visibility = View.GONE
                                    }
                                }


                        } else {
                            Toast.makeText(
                                activity.applicationContext,
                                "No internet", Toast.LENGTH_SHORT
                            ).show()


                        }

                    } else {
                        Toast.makeText(
                            activity.applicationContext,
                            "Link not valid", Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        activity.applicationContext,
                        "Link not valid", Toast.LENGTH_SHORT
                    ).show()
                }


            } else {
                Toast.makeText(
                    activity.applicationContext,
                    "Link field Empty", Toast.LENGTH_SHORT
                ).show()

            }
        }catch (e:Exception){

        }
    }

}
