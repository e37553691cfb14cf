/*
 * Makes the tapped row the only selected server. It clears the flag on every item in the adapter's
 * list, marks this row's item, refreshes the list and reports the row's position to the adapter's
 * callback.
 */
package app.ui.main.serverlist;

import android.view.View;

import app.ui.main.model.ServerInfo;

public final class ServerItemClickListener implements View.OnClickListener {
    public final ServerListAdapter adapter;
    /**
     * The item and position are captured when the row is bound and are replaced on each rebind.
     */
    public final ServerInfo serverItem;
    public final int position;

    public ServerItemClickListener(ServerListAdapter serverListAdapter, ServerInfo serverInfo, int i) {
        this.adapter = serverListAdapter;
        this.serverItem = serverInfo;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        while (true) {
            ServerListAdapter serverListAdapter = this.adapter;
            if (i < serverListAdapter.servers.size()) {
                this.adapter.servers.get(i).selected = false;
                i++;
            } else {
                // A full refresh redraws every row that lost its check mark. The ranged refresh
                // that follows covers only the newly selected row.
                this.adapter.notifyDataSetChanged();
                this.serverItem.selected = true;
                this.adapter.notifyItemRangeChanged(this.position, 1);
                // The callback fires after the selection flags are updated, so a listener that
                // reads the list sees the new choice.
                this.adapter.callback.onIndexChanged(this.position);
                return;
            }
        }
    }
}
