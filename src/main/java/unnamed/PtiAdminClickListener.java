/*
 * Click listener for an admin screen whose action code selects what happens. Actions 0 to 2 open a
 * web page for one country in a viewer, but only when the network is connected; otherwise they
 * show a short toast. Action 3 closes the screen, actions 4 to 8 each clear one of five text
 * fields through the screen's binding, and any other code throws NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.evdaza.superfast.unlimited.vpn.proxy.meltaZo.adminSide.PTIAdminActivity;

public final class PtiAdminClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a PTIAdminActivity, since every action casts it.
     */
    public final Object owner;

    public PtiAdminClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {

        int i = this.action;
        if (i == 0) {
            // If the network check fails, the listener shows a toast and returns without starting
            // anything.
            if (!PTIAdminActivity.isNetworkConnected((PTIAdminActivity) this.owner)) {
                Toast.makeText(((PTIAdminActivity) this.owner).getApplicationContext(), "No Internet available !", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            // Only the cntid query value differs among actions 0, 1 and 2.
            intent.setData(Uri.parse("https://www.freeopenvpn.org/premium.php?cntid=USA&lang=en"));
            ((PTIAdminActivity) this.owner).startActivity(intent);

        } else if (i == 1) {
            if (!PTIAdminActivity.isNetworkConnected((PTIAdminActivity) this.owner)) {
                Toast.makeText(((PTIAdminActivity) this.owner).getApplicationContext(), "No Internet available !", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://www.freeopenvpn.org/premium.php?cntid=UK&lang=en"));
            ((PTIAdminActivity) this.owner).startActivity(intent);

        } else if (i == 2) {
            if (!PTIAdminActivity.isNetworkConnected((PTIAdminActivity) this.owner)) {
                Toast.makeText(((PTIAdminActivity) this.owner).getApplicationContext(), "No Internet available !", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://www.freeopenvpn.org/premium.php?cntid=Russia-3&lang=en"));
            ((PTIAdminActivity) this.owner).startActivity(intent);

        } else if (i == 3) {
            ((PTIAdminActivity) this.owner).finish();

        } else if (i == 4) {
            // Actions 4 to 8 each set one field's text to empty; for example, action 6 clears
            // usaPassEdit.
            PTIAdminActivity.getBinding((PTIAdminActivity) this.owner).channelOneEdit.setText("");

        } else if (i == 5) {
            PTIAdminActivity.getBinding((PTIAdminActivity) this.owner).channelTwoEdit.setText("");

        } else if (i == 6) {
            PTIAdminActivity.getBinding((PTIAdminActivity) this.owner).usaPassEdit.setText("");

        } else if (i == 7) {
            PTIAdminActivity.getBinding((PTIAdminActivity) this.owner).ukPassEdit.setText("");

        } else if (i == 8) {
            PTIAdminActivity.getBinding((PTIAdminActivity) this.owner).russiaPassEdit.setText("");

        } else {
            // throw null raises a NullPointerException for codes outside 0 to 8.
            throw null;
        }
    }
}
