/*
 * List adapter for choosing an Internet Safety profile in a dialog: it keeps its own copy of the
 * profiles and inflates or reuses a row for each position. Each row is labelled with the profile's
 * own name or with a string resource, the row at the selected index is coloured differently, and
 * row taps are passed to the listener with their position.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldebex.knext.R;
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends ArrayAdapter<IInternetSafetyProfileType> {
    private final List<IInternetSafetyProfileType> items = new ArrayList<>();

    private final LayoutInflater mLayoutInflater;
    private final Resources res;

    private final OnRecyclerItemClickListener onItemClick;
    /**
     * Index of the highlighted row; any value outside 0..count-1 highlights none.
     */
    private final int selected;

    public Adapter(List<IInternetSafetyProfileType> items,
                   Activity context, int selected,
                   final OnRecyclerItemClickListener onItemClick) {
        super(context, R.layout.activity_schedules_list_element, items);
        // getCount and getItem read this copy, so later changes to the caller's list do not change
        // the rows shown.
        this.items.addAll(items);
        mLayoutInflater = LayoutInflater.from(context);
        res = context.getResources();
        this.onItemClick = onItemClick;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IInternetSafetyProfileType getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @NonNull
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final IInternetSafetyProfileType item = items.get(position);
        ViewHolder holder;
        View view;
        // A reused row carries its ViewHolder in the view tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            view = mLayoutInflater.inflate(R.layout.dialog_select_internet_safety_profile_lv_elem, parent, false);
            holder = new ViewHolder();
            holder.tvName = view.findViewById(R.id.tvName);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The listener is set again on every bind because the lambda captures position, and a
        // reused row would otherwise report the position it was first bound to.
        view.setOnClickListener(v -> onItemClick.onItemClick(v, position));

        holder.tvName.setText(item.haveName() ? item.getProfileName() : res.getString(item.getNameResId()));
        // Both branches set a colour, since a reused row may still carry the success colour of an
        // earlier selected row; with selected = 2, only row 2 gets it.
        if (position == selected) {
            holder.tvName.setTextColor(res.getColor(R.color.text_color_success));
        } else {
            holder.tvName.setTextColor(res.getColor(R.color.base_black));
        }

        return view;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
