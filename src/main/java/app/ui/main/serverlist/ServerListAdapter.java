/*
 * RecyclerView adapter for the server list. Each row shows the country name, a fixed city for a
 * few known countries, a flag image loaded from a URL and a check mark taken from the item's
 * selected flag. Every bind attaches a new ServerItemClickListener that changes the selection and
 * reports the row's position through the callback. The callback is the context the adapter is
 * built with.
 */
package app.ui.main.serverlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdaza.superfast.unlimited.vpn.proxy.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.callback.PositionListener;
import app.ui.main.model.ServerInfo;

import java.util.ArrayList;

public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ServerViewHolder> {
    public final PositionListener callback;
    public final Context context;
    /**
     * The adapter reads from and writes to this list directly, so the flags set by the click
     * listener are what the next bind shows.
     */
    public final ArrayList<ServerInfo> servers;

    public static class ServerViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView iconView;
        public ImageView checkedView;
        public TextView countryView;
        public TextView cityView;

        public ServerViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.serverItemLayout);
            iconView = view.findViewById(R.id.iconImg);
            checkedView = view.findViewById(R.id.img_checked);
            countryView = view.findViewById(R.id.countryTv);
            cityView = view.findViewById(R.id.cityTv);
        }
    }

    public ServerListAdapter(ArrayList<ServerInfo> servers, Context context) {
        this.servers = servers;
        this.context = context;
        // The context must implement PositionListener, or construction fails with a
        // ClassCastException.
        callback = (PositionListener) context;
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int i) {
        ServerViewHolder holder2 = holder;
        ServerInfo currentItem = servers.get(i);
        String country = servers.get(i).name;
        // Country names must match these strings exactly, case included. Any other name, such as
        // "Germany", falls through to default and shows an empty city.
        switch (country) {
            case "United States":
                holder2.cityView.setText("Washington");
                break;
            case "Russia":
                holder2.cityView.setText("Moscow");
                break;
            case "United Kingdom":
                holder2.cityView.setText("Glasgow");
                break;
            case "Japan":
                holder2.cityView.setText("Tokyo");
                break;
            case "Vietnam":
                holder2.cityView.setText("Hanoi");
                break;
            default:
                // A recycled row keeps the previous item's city unless it is cleared.
                holder2.cityView.setText("");
                break;
        }
        holder2.countryView.setText(servers.get(i).name);
        RequestManager iRequestManager = Glide.with(context);
        String str = servers.get(i).flagUrl;
        // Glide loads the flag asynchronously into the recycled icon view.
        iRequestManager.as(Drawable.class).load(str).into(holder2.iconView);
        // Both branches set a drawable, so a recycled row never keeps the previous item's check
        // mark.
        if (servers.get(i).selected) {
            ImageView imageView = holder2.checkedView;
            Context context2 = context;
            imageView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.icon_checkbox_selected));
        } else {
            ImageView imageView2 = holder2.checkedView;
            Context context3 = context;
            imageView2.setImageDrawable(ContextCompat.getDrawable(context3, R.drawable.ic_icon_checkbox_unselected));
        }
        // The listener is rebuilt on each bind, so it holds the item and position that this row
        // currently shows.
        holder2.itemLayout.setOnClickListener(new ServerItemClickListener(this, currentItem, i));
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attach lets RecyclerView add the row itself, while the parent still
        // supplies the layout parameters.
        return new ServerViewHolder(LayoutInflater.from(context).inflate(R.layout.server_list_view1, viewGroup, false));
    }
}
