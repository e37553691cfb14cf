package app.ui.main;

import android.util.Log;

import app.ui.main.state.SharedState;
import app.util.StringUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import i.e.d.u.h_2;
import m.i.b.c;

/**
 * Stores the value under key usaPassword into SharedState.usaPassword when the task succeeds and
 * result.a() is true. Otherwise SharedState is left unchanged and one info line is logged.
 */
public final class PasswordFetchListener<TResult> implements OnCompleteListener<h_2> {
    public static final PasswordFetchListener INSTANCE = new PasswordFetchListener<>();

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<h_2> task) {
        String str;
        c.e(task, "task");
        Log.d("valTest", "check 1");
        if (task.isSuccessful()) {
            Log.d("valTest", "check 2");
            h_2 result = task.getResult();
            c.c(result);
            if (result.a()) {
                String b = result.b("usaPassword");
                c.c(b);
                SharedState.usaPassword = b;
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
