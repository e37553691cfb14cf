package app.ui.main;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

import i.e.d.u.h_2;
import m.i.b.c;

import java.util.ArrayList;
import java.util.Objects;

/**
 * On a successful fetch, stores three passwords on the activity, builds a fixed list of five
 * servers and marks the one matching the saved selection. It then updates the header flag and
 * shows the list; on failure it only logs.
 */
public final class ServerListLoadListener<TResult> implements OnCompleteListener<h_2> {
    public final ActivityServerList activity;

    public ServerListLoadListener(ActivityServerList activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<h_2> task) {
        String str;
        boolean usa;
        boolean unitedKingdom;
        boolean japan;
        boolean vietnam;
        boolean russia;
        c.e(task, "task");
        Log.d("valTest", "check 1");
        if (task.isSuccessful()) {
            Log.d("valTest", "check 2");
            h_2 result = task.getResult();
            c.c(result);
            if (result.a()) {
                // savedServerName, pendingServerName and fallbackServerName receive the values
                // under usaPassword, ukPassword and russiaPassword. The United States, United
                // Kingdom and Russia entries read them back below.
                ActivityServerList activity = this.activity;
                String b = result.b("usaPassword");
                c.c(b);
                // Objects.requireNonNull throws NullPointerException if the activity reference is
                // null.
                Objects.requireNonNull(activity);
                c.e(b, "<set-?>");
                activity.savedServerName = b;
                ActivityServerList activity2 = this.activity;
                String b2 = result.b("ukPassword");
                c.c(b2);
                Objects.requireNonNull(activity2);
                c.e(b2, "<set-?>");
                activity2.pendingServerName = b2;
                ActivityServerList activity3 = this.activity;
                String b3 = result.b("russiaPassword");
                c.c(b3);
                Objects.requireNonNull(activity3);
                c.e(b3, "<set-?>");
                activity3.fallbackServerName = b3;
                // Only masks are logged, never the fetched values.
                Log.d("valTest", StringUtils.newBuilderStr("usaPassword : ").append("***").toString());
                Log.d("valTest", "ukPassword : ***");
                Log.d("valTest", "russiaPassword : ***");
                ArrayList<ServerInfo> arrayList = new ArrayList<>();
                ActivityServerList activity4 = this.activity;
                SelectedServer selectedServer = activity4.serverPrefs;
                // Countries are tested in the order United States, United Kingdom, Japan, Vietnam,
                // Russia. A match sets the header flag and exactly one selection flag. When
                // serverPrefs is null, null is passed as the country name.
                if (m.n.c.c(selectedServer != null ? selectedServer.getServer().countryName : null, "United States", false, 2)) {
                    ListLayoutBinding listLayoutBinding = this.activity.binding;
                    if (listLayoutBinding == null) {
                        c.k("binding");
                        throw null;
                    }
                    ImageView imageView = listLayoutBinding.imageTop;
                    Object lock = g.i.c.a.a_4;
                    imageView.setImageDrawable(((g.i.c.a.b) null).b(this.activity, R.drawable.usa_flag));
                    usa = true;
                    vietnam = false;
                    unitedKingdom = false;
                    japan = false;
                    russia = false;
                } else {
                    ActivityServerList activity5 = this.activity;
                    SelectedServer selectedServer2 = activity5.serverPrefs;
                    if (!m.n.c.c(selectedServer2 != null ? selectedServer2.getServer().countryName : null, "United Kingdom", false, 2)) {
                        ActivityServerList activity6 = this.activity;
                        SelectedServer selectedServer3 = activity6.serverPrefs;
                        if (m.n.c.c(selectedServer3 != null ? selectedServer3.getServer().countryName : null, "Japan", false, 2)) {
                            ListLayoutBinding listLayoutBinding2 = this.activity.binding;
                            if (listLayoutBinding2 == null) {
                                c.k("binding");
                                throw null;
                            }
                            ImageView imageView2 = listLayoutBinding2.imageTop;
                            Object lock = g.i.c.a.a_4;
                            imageView2.setImageDrawable(((g.i.c.a.b) null).b(this.activity, R.drawable.japan));
                            vietnam = false;
                            unitedKingdom = false;
                            japan = true;
                            russia = false;
                            usa = false;
                        } else {
                            ActivityServerList activity7 = this.activity;
                            SelectedServer selectedServer4 = activity7.serverPrefs;
                            if (m.n.c.c(selectedServer4 != null ? selectedServer4.getServer().countryName : null, "Vietnam", false, 2)) {
                                ListLayoutBinding listLayoutBinding3 = this.activity.binding;
                                if (listLayoutBinding3 == null) {
                                    c.k("binding");
                                    throw null;
                                }
                                ImageView imageView3 = listLayoutBinding3.imageTop;
                                Object lock = g.i.c.a.a_4;
                                imageView3.setImageDrawable(((g.i.c.a.b) null).b(this.activity, R.drawable.flag_vietnam));
                                vietnam = true;
                                japan = false;
                                unitedKingdom = false;
                                russia = false;
                                usa = false;
                            } else {
                                ActivityServerList activity8 = this.activity;
                                SelectedServer selectedServer5 = activity8.serverPrefs;
                                if (m.n.c.c(selectedServer5 != null ? selectedServer5.getServer().countryName : null, "Russia", false, 2)) {
                                    ListLayoutBinding listLayoutBinding4 = this.activity.binding;
                                    if (listLayoutBinding4 == null) {
                                        c.k("binding");
                                        throw null;
                                    }
                                    ImageView imageView4 = listLayoutBinding4.imageTop;
                                    Object lock = g.i.c.a.a_4;
                                    imageView4.setImageDrawable(((g.i.c.a.b) null).b(this.activity, R.drawable.flag_russia));
                                    vietnam = false;
                                    japan = false;
                                    unitedKingdom = false;
                                    russia = true;
                                    usa = false;
                                } else {
                                    // No match: all five flags stay false and the header image is
                                    // left as it was.
                                    russia = false;
                                    usa = false;
                                    vietnam = false;
                                    japan = false;
                                    unitedKingdom = false;
                                }
                            }
                        }
                    } else {
                        ListLayoutBinding listLayoutBinding5 = this.activity.binding;
                        if (listLayoutBinding5 == null) {
                            c.k("binding");
                            throw null;
                        }
                        ImageView imageView5 = listLayoutBinding5.imageTop;
                        Object lock = g.i.c.a.a_4;
                        imageView5.setImageDrawable(((g.i.c.a.b) null).b(this.activity, R.drawable.uk_flag));
                        unitedKingdom = true;
                        russia = false;
                        usa = false;
                        vietnam = false;
                        japan = false;
                    }
                }
                // These country strings must match the ones compared above, or no entry shows as
                // selected. List order is display order. Japan and Vietnam use the fixed login
                // vpn/vpn; the other three use the fetched passwords.
                arrayList.add(new ServerInfo("United States", SharedState.flagFor(R.drawable.usa_flag), "us.ovpn", "freeopenvpn", activity4.savedServerName, usa));
                arrayList.add(new ServerInfo("United Kingdom", SharedState.flagFor(R.drawable.uk_flag), "uk.ovpn", "freeopenvpn", activity4.pendingServerName, unitedKingdom));
                arrayList.add(new ServerInfo("Japan", SharedState.flagFor(R.drawable.japan), "japan.ovpn", "vpn", "vpn", japan));
                arrayList.add(new ServerInfo("Vietnam", SharedState.flagFor(R.drawable.flag_vietnam), "vietnam.ovpn", "vpn", "vpn", vietnam));
                arrayList.add(new ServerInfo("Russia", SharedState.flagFor(R.drawable.flag_russia), "russia.ovpn", "freeopenvpn", activity4.fallbackServerName, russia));
                // Replaces the list wholesale. A repeat callback also builds a new adapter below
                // rather than updating the old one.
                this.activity.serverLists = arrayList;
                ActivityServerList activity9 = this.activity;
                ArrayList<ServerInfo> serverInfo = activity9.serverLists;
                ListLayoutBinding listLayoutBinding6 = activity9.binding;
                if (listLayoutBinding6 == null) {
                    c.k("binding");
                    throw null;
                }
                RecyclerView recyclerView = listLayoutBinding6.recyclerView;
                c.d(recyclerView, "binding.recycleViewServers");
                if (serverInfo != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE: the list is shown while the not-found
                    // text and the progress bar are hidden.
                    recyclerView.setVisibility(0);
                    TextView textView = ActivityServerList.getBinding(this.activity).titleText;
                    c.d(textView, "binding.txtNotFound");
                    textView.setVisibility(8);
                    ProgressBar progressBar = ActivityServerList.getBinding(this.activity).progressBar;
                    c.d(progressBar, "binding.progress");
                    progressBar.setVisibility(8);
                    ActivityServerList activity10 = this.activity;
                    // Built from the serverLists just assigned, so it shows the five entries
                    // above.
                    activity10.adapter = new ServerListAdapter(activity10.serverLists, activity10);
                    RecyclerView recyclerView2 = ActivityServerList.getBinding(this.activity).recyclerView;
                    c.d(recyclerView2, "binding.recycleViewServers");
                    recyclerView2.setLayoutManager(new LinearLayoutManager(1, false));
                    RecyclerView recyclerView3 = ActivityServerList.getBinding(this.activity).recyclerView;
                    c.d(recyclerView3, "binding.recycleViewServers");
                    recyclerView3.setAdapter(this.activity.adapter);
                    RecyclerView recyclerView4 = ActivityServerList.getBinding(this.activity).recyclerView;
                    c.d(recyclerView4, "binding.recycleViewServers");
                    // Disables nested scrolling so the list does not scroll on its own inside a
                    // scrolling parent.
                    recyclerView4.setNestedScrollingEnabled(false);
                    return;
                }
                // Hides the list and shows titleText in its place; the progress bar is hidden on
                // both paths.
                recyclerView.setVisibility(8);
                TextView textView2 = ActivityServerList.getBinding(this.activity).titleText;
                c.d(textView2, "binding.txtNotFound");
                textView2.setVisibility(0);
                ProgressBar progressBar2 = ActivityServerList.getBinding(this.activity).progressBar;
                c.d(progressBar2, "binding.progress");
                progressBar2.setVisibility(8);
                return;
            }
            // Reached when the task succeeded but result.a() is false. The activity fields and the
            // list are left untouched.
            str = "onComplete: Successful Db NULL = ";
        } else {
            str = "onComplete: Not Successful = ";
        }
        // Both failure paths only log at info level; the progress bar is not hidden here.
        Log.i("valTest", str);
    }
}
