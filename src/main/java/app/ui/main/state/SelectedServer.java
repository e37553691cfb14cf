/*
 * Stores the chosen server's five string fields under fixed keys in a private preferences file,
 * and rebuilds a ServerInfo from them.
 */
package app.ui.main.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdaza.superfast.unlimited.vpn.proxy.R;

import app.ui.main.model.ServerInfo;

/**
 * Keeps the chosen server in SharedPreferences. With nothing saved, the United States server is
 * the choice.
 */
public final class SelectedServer {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public SelectedServer(Context context) {
        prefs = context.getSharedPreferences("selectedServer", Context.MODE_PRIVATE);
        // One editor is made per instance and reused by every save.
        editor = prefs.edit();
    }

    public ServerInfo loadServer() {
        // Each missing key falls back to its own United States default. The default password is
        // read from SharedState at call time. selected is not stored, so a loaded server is always
        // unselected.
        return new ServerInfo(
                prefs.getString("server_country", "United States"),
                prefs.getString("server_flag", SharedState.flagFor(R.drawable.usa_flag)),
                prefs.getString("server_ovpn", "us.ovpn"),
                prefs.getString("server_ovpn_user", "freeopenvpn"),
                prefs.getString("server_ovpn_password", SharedState.usaPassword),
                false);
    }

    public void saveServer(ServerInfo server) {
        editor.putString("server_country", server.name);
        editor.putString("server_flag", server.flagUrl);
        editor.putString("server_ovpn", server.ovpnPath);
        editor.putString("server_ovpn_user", server.username);
        editor.putString("server_ovpn_password", server.password);
        // apply publishes all five puts to memory together and writes them to disk asynchronously,
        // without reporting failure.
        editor.apply();
    }
}
