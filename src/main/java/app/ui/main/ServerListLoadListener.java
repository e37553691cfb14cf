/*
 * Handles the finished fetch of one DocumentSnapshot for the server list screen. On success with
 * an existing document, it copies three password fields into the activity. It picks the header
 * flag and the one selected entry by matching the saved server name, then builds a fixed
 * five-entry ServerInfo list. That list is installed in the RecyclerView with a vertical
 * LinearLayoutManager. A failed task or a missing document only logs one info line under tag
 * valTest.
 */
package app.ui.main;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListLayoutBinding;
import app.ui.main.model.ServerInfo;
import app.ui.main.serverlist.ServerListAdapter;
import app.ui.main.state.SelectedServer;
import app.ui.main.state.SharedState;
import app.util.StringUtils;

import com.evdaza.superfast.unlimited.vpn.proxy.ActivityServerList;
import com.evdaza.superfast.unlimited.vpn.proxy.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import java.util.Objects;

public final class ServerListLoadListener implements OnCompleteListener<DocumentSnapshot> {
    public final ActivityServerList activity;

    public ServerListLoadListener(ActivityServerList activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        String str;
        boolean usa;
        boolean unitedKingdom;
        boolean japan;
        boolean vietnam;
        boolean russia;
        Log.d("valTest", "check 1");
        // A failed task skips every activity update and falls through to the Not Successful log
        // line.
        if (task.isSuccessful()) {
            Log.d("valTest", "check 2");
            DocumentSnapshot result = task.getResult();
            if (result.exists()) {
                // The activity keeps the three fetched passwords; the United States, United
                // Kingdom and Russia entries read them back below.
                ActivityServerList activity = this.activity;
                // getString reads the field as text; the key must match the document's field name
                // exactly.
                String usaPassword = result.getString("usaPassword");
                // checkNotNull throws if getString returned null. Fields are stored one at a time,
                // so a missing ukPassword leaves usaPassword already written to the activity.
                Intrinsics.checkNotNull(usaPassword);
                // Objects.requireNonNull only checks the activity reference; the value it returns
                // is discarded here.
                Objects.requireNonNull(activity);
                activity.usaPassword = usaPassword;
                ActivityServerList activity2 = this.activity;
                String ukPassword = result.getString("ukPassword");
                Intrinsics.checkNotNull(ukPassword);
                Objects.requireNonNull(activity2);
                activity2.ukPassword = ukPassword;
                ActivityServerList activity3 = this.activity;
                String russiaPassword = result.getString("russiaPassword");
                Intrinsics.checkNotNull(russiaPassword);
                // Russia's password goes through the same null check; once all three pass, the log
                // lines print asterisks in place of the values.
                Objects.requireNonNull(activity3);
                activity3.russiaPassword = russiaPassword;
                Log.d("valTest", StringUtils.newBuilderStr("usaPassword : ").append("***").toString());
                Log.d("valTest", "ukPassword : ***");
                Log.d("valTest", "russiaPassword : ***");
                // Filled below in a fixed order: United States, United Kingdom, Japan, Vietnam,
                // Russia.
                ArrayList<ServerInfo> arrayList = new ArrayList<>();
                ActivityServerList activity4 = this.activity;
                // loadServer is called again for each test, up to five times. The tests run in the
                // order United States, United Kingdom, Japan, Vietnam, Russia, and the first match
                // wins.
                SelectedServer selectedServer = activity4.serverPrefs;
                // The match is a case-sensitive substring test, so a saved name such as United
                // States East selects this branch while united states does not.
                if (StringsKt.contains(selectedServer != null ? selectedServer.loadServer().name : null, "United States", false)) {
                    ListLayoutBinding listLayoutBinding = this.activity.binding;
                    // binding must be set before this listener runs. A null binding throws
                    // UninitializedPropertyAccessException naming binding, so throw null is never
                    // reached.
                    if (listLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = listLayoutBinding.imgHeaderFlag;
                    imageView.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.usa_flag));
                    // Each matched branch sets exactly one of the five flags true; that flag later
                    // marks the matching entry in the list.
                    usa = true;
                    vietnam = false;
                    unitedKingdom = false;
                    japan = false;
                    russia = false;
                } else {
                    ActivityServerList activity5 = this.activity;
                    SelectedServer selectedServer2 = activity5.serverPrefs;
                    // The condition is negated: a name that does contain United Kingdom goes to
                    // the else branch further down, which sets the UK flag image.
                    if (!StringsKt.contains(selectedServer2 != null ? selectedServer2.loadServer().name : null, "United Kingdom", false)) {
                        ActivityServerList activity6 = this.activity;
                        SelectedServer selectedServer3 = activity6.serverPrefs;
                        if (StringsKt.contains(selectedServer3 != null ? selectedServer3.loadServer().name : null, "Japan", false)) {
                            ListLayoutBinding listLayoutBinding2 = this.activity.binding;
                            if (listLayoutBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ImageView imageView2 = listLayoutBinding2.imgHeaderFlag;
                            imageView2.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.japan));
                            vietnam = false;
                            unitedKingdom = false;
                            japan = true;
                            russia = false;
                            usa = false;
                        } else {
                            ActivityServerList activity7 = this.activity;
                            SelectedServer selectedServer4 = activity7.serverPrefs;
                            if (StringsKt.contains(selectedServer4 != null ? selectedServer4.loadServer().name : null, "Vietnam", false)) {
                                ListLayoutBinding listLayoutBinding3 = this.activity.binding;
                                if (listLayoutBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ImageView imageView3 = listLayoutBinding3.imgHeaderFlag;
                                imageView3.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.flag_vietnam));
                                vietnam = true;
                                japan = false;
                                unitedKingdom = false;
                                russia = false;
                                usa = false;
                            } else {
                                ActivityServerList activity8 = this.activity;
                                SelectedServer selectedServer5 = activity8.serverPrefs;
                                // Russia is tested last and is reached only when none of the four
                                // earlier names matched.
                                if (StringsKt.contains(selectedServer5 != null ? selectedServer5.loadServer().name : null, "Russia", false)) {
                                    ListLayoutBinding listLayoutBinding4 = this.activity.binding;
                                    if (listLayoutBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ImageView imageView4 = listLayoutBinding4.imgHeaderFlag;
                                    imageView4.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.flag_russia));
                                    vietnam = false;
                                    japan = false;
                                    unitedKingdom = false;
                                    russia = true;
                                    usa = false;
                                } else {
                                    // No name matched, so the header image keeps whatever it
                                    // showed before and no list entry is marked.
                                    russia = false;
                                    usa = false;
                                    vietnam = false;
                                    japan = false;
                                    unitedKingdom = false;
                                }
                            }
                        }
                    } else {
                        // Reached when the saved name contains United Kingdom.
                        ListLayoutBinding listLayoutBinding5 = this.activity.binding;
                        if (listLayoutBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView5 = listLayoutBinding5.imgHeaderFlag;
                        imageView5.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.uk_flag));
                        unitedKingdom = true;
                        russia = false;
                        usa = false;
                        vietnam = false;
                        japan = false;
                    }
                }
                // The last argument of each entry is the flag worked out above, so at most one of
                // the five entries is marked.
                arrayList.add(new ServerInfo("United States", SharedState.flagFor(R.drawable.usa_flag), "us.ovpn", "freeopenvpn", activity4.usaPassword, usa));
                arrayList.add(new ServerInfo("United Kingdom", SharedState.flagFor(R.drawable.uk_flag), "uk.ovpn", "freeopenvpn", activity4.ukPassword, unitedKingdom));
                // Japan and Vietnam use fixed literal credentials instead of fetched ones.
                arrayList.add(new ServerInfo("Japan", SharedState.flagFor(R.drawable.japan), "japan.ovpn", "vpn", "vpn", japan));
                arrayList.add(new ServerInfo("Vietnam", SharedState.flagFor(R.drawable.flag_vietnam), "vietnam.ovpn", "vpn", "vpn", vietnam));
                arrayList.add(new ServerInfo("Russia", SharedState.flagFor(R.drawable.flag_russia), "russia.ovpn", "freeopenvpn", activity4.russiaPassword, russia));
                // A new list replaces any earlier serverLists each time a document is loaded.
                this.activity.serverLists = arrayList;
                ActivityServerList activity9 = this.activity;
                ArrayList<ServerInfo> serverInfo = activity9.serverLists;
                ListLayoutBinding listLayoutBinding6 = activity9.binding;
                if (listLayoutBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = listLayoutBinding6.recyclerView;
                if (serverInfo != null) {
                    // The list is shown while the not-found text and the progress bar are hidden.
                    recyclerView.setVisibility(View.VISIBLE);
                    TextView textView = ActivityServerList.getBinding(this.activity).txtNotFound;
                    textView.setVisibility(View.GONE);
                    ProgressBar progressBar = ActivityServerList.getBinding(this.activity).progressBar;
                    progressBar.setVisibility(View.GONE);
                    ActivityServerList activity10 = this.activity;
                    // The adapter is built from the new list and the activity. It is created
                    // afresh on each successful load instead of being updated.
                    activity10.adapter = new ServerListAdapter(activity10.serverLists, activity10);
                    RecyclerView recyclerView2 = ActivityServerList.getBinding(this.activity).recyclerView;
                    // Vertical and not reversed, so entries appear top to bottom in the order they
                    // were added above.
                    recyclerView2.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
                    RecyclerView recyclerView3 = ActivityServerList.getBinding(this.activity).recyclerView;
                    recyclerView3.setAdapter(this.activity.adapter);
                    RecyclerView recyclerView4 = ActivityServerList.getBinding(this.activity).recyclerView;
                    // Turns off nested scrolling, so the list does not pass its scroll deltas to a
                    // scrolling parent.
                    recyclerView4.setNestedScrollingEnabled(false);
                    return;
                }
                // Hides the list and shows txtNotFound in its place; the progress bar is hidden on
                // both paths.
                recyclerView.setVisibility(View.GONE);
                TextView textView2 = ActivityServerList.getBinding(this.activity).txtNotFound;
                textView2.setVisibility(View.VISIBLE);
                ProgressBar progressBar2 = ActivityServerList.getBinding(this.activity).progressBar;
                progressBar2.setVisibility(View.GONE);
                return;
            }
            // Reached when the task succeeded but result.exists() is false. The activity fields and the
            // list are left untouched.
            str = "onComplete: Successful Db NULL = ";
        } else {
            str = "onComplete: Not Successful = ";
        }
        // Only the chosen message is logged; any exception from the task is not recorded here.
        Log.i("valTest", str);
    }
}
