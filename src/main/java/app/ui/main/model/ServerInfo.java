package app.ui.main.model;

/**
 * One VPN server: its country, flag image, .ovpn profile in the assets and login. selected marks
 * the entry that is checked in the server list.
 */
public final class ServerInfo {
    public final String name;
    public final String flagUrl;
    public final String ovpnPath;
    public final String username;
    public final String password;
    public boolean selected;

    public ServerInfo(String name, String flagUrl, String ovpnPath, String username, String password, boolean selected) {
        this.name = name;
        this.flagUrl = flagUrl;
        this.ovpnPath = ovpnPath;
        this.username = username;
        this.password = password;
        this.selected = selected;
    }
}
