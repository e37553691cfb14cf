package app.ui.main;

import android.util.Log;

import app.ui.main.state.SharedState;
import app.util.StringUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the value under key usaPassword into SharedState.usaPassword when the task succeeds and
 * result.exists() is true. Otherwise SharedState is left unchanged and one info line is logged.
 */
public final class PasswordFetchListener implements OnCompleteListener<DocumentSnapshot> {
    public static final PasswordFetchListener INSTANCE = new PasswordFetchListener();

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        String str;
        Log.d("valTest", "check 1");
        if (task.isSuccessful()) {
            Log.d("valTest", "check 2");
            DocumentSnapshot result = task.getResult();
            if (result.exists()) {
                String usaPassword = result.getString("usaPassword");
                Intrinsics.checkNotNull(usaPassword);
                SharedState.usaPassword = usaPassword;
                // Logs a fixed mask instead of the value, so the password never reaches the log.
                Log.d("valTest", StringUtils.newBuilderStr("US_PASS : ").append("***").toString());
                return;
            }
            str = "onComplete: Successful Db NULL = ";
        } else {
            str = "onComplete: Not Successful = ";
        }
        Log.i("valTest", str);
    }
}
