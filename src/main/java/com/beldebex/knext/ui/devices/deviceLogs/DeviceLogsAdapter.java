/*
 * Turns DeviceLogEntry objects into rows of the device_log_element layout, filling timestamp,
 * ident and message and coloring the message by the entry's level. Rows are recycled. A new row
 * gets a ViewHolder stored in its tag, and a reused row takes the holder back from that tag, so
 * each row's views are looked up only once.
 */
package com.beldebex.knext.ui.devices.deviceLogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldebex.knext.R;
import com.beldebex.knext.models.DeviceLogEntry;

import java.util.ArrayList;
import java.util.List;

public class DeviceLogsAdapter extends ArrayAdapter<DeviceLogEntry> {
    private List<DeviceLogEntry> logEntries = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private final Context context;

    public DeviceLogsAdapter(List<DeviceLogEntry> logEntries, Context context) {
        super(context, R.layout.device_log_element, logEntries);
        // The same list reference is passed to the ArrayAdapter base, so count and item lookups
        // here agree with the base class's data.
        this.logEntries = logEntries;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return logEntries.size();
    }

    @Override
    public DeviceLogEntry getItem(int position) {
        return logEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when a new list is shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceLogEntry dataItem = logEntries.get(position);

        ViewHolder holder;

        if (convertView == null) {
            // Inflated with a null parent, so the layout params declared on the row layout's root
            // are not applied by the list.
            convertView = mLayoutInflater.inflate(R.layout.device_log_element, null);
            holder = new ViewHolder();

            holder.tvTimestamp = convertView.findViewById(R.id.tvTimestamp);
            holder.tvIdent = convertView.findViewById(R.id.tvIdent);
            holder.tvMessage = convertView.findViewById(R.id.tvMessage);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTimestamp.setText(dataItem.getTimestamp());
        holder.tvIdent.setText(dataItem.getIdent());
        holder.tvMessage.setText(dataItem.getMessage());


        // The level is matched as an exact string: "Error" is red, "Warning" is green, and
        // anything else, including other letter cases, is black. A recycled row still carries its
        // previous color, which is why every branch sets one. getLevel must not return null,
        // because a switch on a null string throws.
        switch (dataItem.getLevel()) {
            case "Error":
                holder.tvMessage.setTextColor(context.getResources().getColor(R.color.base_red));
                break;
            case "Warning":
                holder.tvMessage.setTextColor(context.getResources().getColor(R.color.base_green));
                break;
            default:
                holder.tvMessage.setTextColor(context.getResources().getColor(R.color.base_black));
                break;
        }


        return convertView;
    }

    /**
     * Holds the three text views of one row so they are found only when the row is first inflated.
     */
    static class ViewHolder {
        TextView tvTimestamp;
        TextView tvIdent;
        TextView tvMessage;
    }
}
