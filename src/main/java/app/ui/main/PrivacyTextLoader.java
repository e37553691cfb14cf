/*
 * Loads the privacy text from the app's assets into the activity's string builder, then shows it
 * in the activity's text view as HTML. Reading happens in run on whatever thread executes it. The
 * view update is posted to the main looper, since Android views may be touched only on the main
 * thread.
 */
package app.ui.main;

import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.evdaza.superfast.unlimited.vpn.proxy.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyTextLoader implements Runnable {
    public final MainActivity activity;

    public PrivacyTextLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(activity.getAssets().open("privacy.txt")));
            while (true) {
                // readLine strips line terminators and lines are appended with no separator, so
                // any line breaks in the shown text must come from HTML markup in the asset.
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    StringBuilder sb = activity.privacyBuilder;
                    // With no builder on the activity, the lines are read but discarded.
                    if (sb != null) {
                        sb.append(readLine);
                    }
                } else {
                    bufferedReader.close();
                    break;
                }
            }
        } catch (IOException e) {
            // An I/O failure is only logged; the post below still runs and shows whatever text was
            // appended before the error.
            e.printStackTrace();
        }
        new Handler(activity.getMainLooper()).post(() -> {
            StringBuilder str_builder = new StringBuilder();
            str_builder.append("run: asdaca");
            StringBuilder stringBuilder = activity.privacyBuilder;
            str_builder.append(stringBuilder != null ? Integer.valueOf(stringBuilder.length()) : null);
            Log.i("lengthL", str_builder.toString());
            TextView textView = activity.privacyDataView;
            if (textView != null) {
                CharSequence charSequence = String.valueOf(activity.privacyBuilder);
                // Trim leading and trailing characters <= ' '
                int length = charSequence.length() - 1;
                int i = 0;
                boolean foundStart = false;
                while (i <= length) {
                    // The loop moves i forward past leading characters at or below a space, then
                    // moves length back past trailing ones. For example, "  ab " finds 'a' at i =
                    // 2, drops the last space so length = 3, and keeps "ab". An empty or all-blank
                    // string leaves i = length + 1 and yields an empty result.
                    boolean isWhitespace = Intrinsics.compare(charSequence.charAt(!foundStart ? i : length), 32) <= 0;
                    if (!foundStart) {
                        if (!isWhitespace) {
                            foundStart = true;
                        } else {
                            i++;
                        }
                    } else if (!isWhitespace) {
                        break;
                    } else {
                        length--;
                    }
                }
                textView.setText(Html.fromHtml(charSequence.subSequence(i, length + 1).toString()));
            }
        });
    }
}
