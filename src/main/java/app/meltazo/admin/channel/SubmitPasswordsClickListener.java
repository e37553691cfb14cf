/*
 * Click handler for the admin password screen. It reads the USA, UK and Russia passwords from the
 * activity's binding into fields on the activity, writes all three to the Firestore document
 * vpnServerList in collection vpnServers, and on success writes connection settings for the
 * activity's currentServer into its SelectedServer editor. All state lives on the
 * PTIAdminActivity: the password fields, db, currentServer and selectedServer. The progress bar is
 * shown before the checks and hidden when fields are empty or when the write completes or fails.
 */
package app.meltazo.admin.channel;

import android.view.View;
import android.widget.Toast;

import com.evdaza.superfast.unlimited.vpn.proxy.R;
import com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.adminSide.PTIAdminActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import app.ui.main.state.SelectedServer;
import app.ui.main.state.SharedState;

public final class SubmitPasswordsClickListener implements View.OnClickListener {

    /**
     * Keeps the activity, whose fields this handler both reads and overwrites.
     */
    public SubmitPasswordsClickListener(PTIAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Any exception thrown synchronously here is caught and dropped with no message;
        // exceptions inside the Firestore callbacks run later and are outside this try.
        try{
            // When offline only a toast is shown; the progress bar is never made visible on that
            // path.
            if(PTIAdminActivity.isNetworkConnected(activity)){
                PTIAdminActivity.getBinding(activity).progressPTI.setVisibility(View.VISIBLE);
                // Copying the texts into activity fields lets the completion callback use the
                // values that were submitted, not whatever the edit boxes hold when the write
                // finishes.
                activity.usaPassword = PTIAdminActivity.getBinding(activity).usaPassEdit.getText().toString();
                activity.ukPassword = PTIAdminActivity.getBinding(activity).ukPassEdit.getText().toString();
                activity.russiaPassword = PTIAdminActivity.getBinding(activity).russiaPassEdit.getText().toString();

                // All three must be non-empty; for example usa "abc", uk "" and russia "x" gives
                // the "password fields are empty" toast, hides the progress bar and sends nothing.
                if(!(activity.usaPassword.length() > 0)
                        || !(activity.ukPassword.length() > 0)
                        || !(activity.russiaPassword.length() > 0)
                ){
                    Toast.makeText(activity.getApplicationContext(),"password fields are empty",Toast.LENGTH_SHORT).show();
                    PTIAdminActivity.getBinding(activity).progressPTI.setVisibility(View.GONE);
                }
                else{
                    // With no Firestore instance on the activity, nothing is written and no toast
                    // is shown.
                    FirebaseFirestore firestore = activity.db;
                    if(firestore != null){
                        DocumentReference myRef = firestore.collection("vpnServers").document("vpnServerList");
                        // Firestore update takes alternating field names and values, so only these
                        // three fields change; it fails if the document does not exist.
                        Task docTask = myRef.update("usaPassword",activity.usaPassword,"ukPassword",activity.ukPassword,"russiaPassword",activity.russiaPassword);
                        OnCompleteListener<Void> onCompleteListener = new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(Task<Void> it) {
                                // The task can finish after the activity has started closing, so
                                // the toast and view updates are skipped then.
                                if (!activity.isFinishing()) {
                                    int flag;
                                    if (it.isSuccessful()) {
                                        Toast.makeText(activity.getApplicationContext(),"passwords updated successfully",Toast.LENGTH_SHORT).show();

                                        // currentServer selects which single server's settings are
                                        // stored; any code other than "uk", "us" or "ru" stores
                                        // nothing, though the success toast has already shown.
                                        String code = activity.currentServer;
                                        switch (code) {
                                            case "uk" :
                                                // Each branch writes the same five keys and differs
                                                // only in country, flag, config file name and
                                                // password.
                                                SelectedServer ukServer = activity.selectedServer;
                                                if(ukServer != null){
                                                    flag = R.drawable.uk_flag;
                                                    // The drawable resource id is passed to
                                                    // SharedState.flagFor and its string result is saved
                                                    // as server_flag.
                                                    String flagStringUK = SharedState.flagFor(flag);
                                                    String ukPassword = activity.ukPassword;
                                                    ukServer.editor.putString("server_country", "United Kingdom");
                                                    ukServer.editor.putString("server_flag", flagStringUK);
                                                    ukServer.editor.putString("server_ovpn", "uk.ovpn");
                                                    ukServer.editor.putString("server_ovpn_user", "freeopenvpn");
                                                    ukServer.editor.putString("server_ovpn_password", ukPassword);
                                                    // Nothing is saved to the editor until apply() is
                                                    // called after all five puts.
                                                    ukServer.editor.apply();
                                                }
                                                break;
                                            case "us" :
                                                SelectedServer usServer = activity.selectedServer;
                                                if(usServer != null){
                                                    flag = R.drawable.usa_flag;
                                                    String flagStringUS = SharedState.flagFor(flag);
                                                    String usaPassword = activity.usaPassword;
                                                    usServer.editor.putString("server_country", "United States");
                                                    usServer.editor.putString("server_flag", flagStringUS);
                                                    usServer.editor.putString("server_ovpn", "us.ovpn");
                                                    usServer.editor.putString("server_ovpn_user", "freeopenvpn");
                                                    usServer.editor.putString("server_ovpn_password", usaPassword);
                                                    usServer.editor.apply();
                                                }
                                                break;
                                            case "ru" :
                                                SelectedServer ruServer = activity.selectedServer;
                                                if(ruServer != null){
                                                    flag = R.drawable.flag_russia;
                                                    String flagStringRU = SharedState.flagFor(flag);
                                                    String russiaPassword = activity.russiaPassword;
                                                    ruServer.editor.putString("server_country", "Russia");
                                                    ruServer.editor.putString("server_flag", flagStringRU);
                                                    ruServer.editor.putString("server_ovpn", "russia.ovpn");
                                                    ruServer.editor.putString("server_ovpn_user", "freeopenvpn");
                                                    ruServer.editor.putString("server_ovpn_password", russiaPassword);
                                                    ruServer.editor.apply();
                                                }
                                                break;
                                        }
                                    } else {
                                        // A completed but unsuccessful write shows "Try Again";
                                        // the progress bar is hidden below for both outcomes.
                                        Toast.makeText(activity.getApplicationContext(),"Try Again",Toast.LENGTH_SHORT).show();
                                    }
                                    PTIAdminActivity.getBinding(activity).progressPTI.setVisibility(View.GONE);
                                }
                            }
                        };
                        docTask.addOnCompleteListener(onCompleteListener);
                        // On failure both this listener and the completion listener run, so the
                        // progress bar may be hidden twice, which has no further effect.
                        OnFailureListener onFailureListener = new OnFailureListener() {
                            @Override
                            public final void onFailure(Exception it) {
                                if (!activity.isFinishing()) {
                                    PTIAdminActivity.getBinding(activity).progressPTI.setVisibility(View.GONE);
                                }
                            }
                        };
                        docTask.addOnFailureListener(onFailureListener);
                    }
                }
            }
            else{
                Toast.makeText(activity.getApplicationContext(),"No internet",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){

        }
    }

    /**
     * Activity whose binding, fields and lifecycle state the handler and its callbacks use.
     */
    public final PTIAdminActivity activity;
}
