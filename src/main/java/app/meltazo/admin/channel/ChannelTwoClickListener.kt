package app.meltazo.admin.channel

import android.view.View
import android.widget.Toast
import com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.adminSide.PTIAdminActivity
import com.google.android.gms.tasks.TaskExecutors

/**
 * Holds the activity and reads its binding, db, settingsMap and videoLinkId on every click.
 */
class ChannelTwoClickListener(val activity: PTIAdminActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        try {
            if (activity.binding.channelTwoEdit.text.toString().length > 0) {
                if (activity.binding.channelTwoEdit.text.toString().startsWith("https://")) {
                    if (activity.binding.channelTwoEdit.text.toString().contains("watch?v=") || activity.binding.channelTwoEdit.text.toString().contains(
                            "youtu.be/"
                        )
                    ) {
                        if (PTIAdminActivity.isNetworkConnected(activity)) {
                            activity.binding.progressPTI.visibility = View.VISIBLE
                            // Replacing settingsMap drops anything a previous click put there, so
                            // the document is overwritten with just this link.
                            activity.settingsMap = hashMapOf<String, Any>()
                            (activity.settingsMap as HashMap<String, Any>)[activity.videoLinkId] =
                                activity.binding.channelTwoEdit.text.toString()
                            activity.db?.collection("gpsAdsArea")?.document("channelPTIKhan")
                                ?.set(activity.settingsMap as HashMap<String, Any>)
                                ?.addOnCompleteListener { task ->
                                    if (activity.isFinishing) {
                                    } else {
                                        // task.isSuccessful picks the text: Updated on success,
                                        // and Try Again on failure or cancellation.
                                        Toast.makeText(
                                            activity.applicationContext,
                                            if (task.isSuccessful) {
                                                "Updated"
                                            } else {
                                                "Try Again"
                                            }, Toast.LENGTH_SHORT
                                        ).show()
                                        activity.binding.progressPTI.visibility = View.GONE
                                    }
                                }?.addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                                    if (activity.isFinishing) {
                                    } else {
                                        // This runs on the main thread given by
                                        // TaskExecutors.MAIN_THREAD, so the view can be changed
                                        // here.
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

        } catch (e: Exception) {

        }

    }

}
