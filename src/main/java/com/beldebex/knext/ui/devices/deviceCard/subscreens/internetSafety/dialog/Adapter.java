/*
 * Lists the profile types of an internet-safety service, drawing one position in green and passing
 * each row click, with its position, to the given listener. Rows are inflated once and then reused
 * through a ViewHolder kept in the view's tag.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldebex.knext.R;
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends ArrayAdapter<IInternetSafetyProfileType> {
    private final OnRecyclerItemClickListener onItemClick;
    private final Resources res;
    private final LayoutInflater mLayoutInflater;
    /**
     * A separate copy of the list, from which count, items and rows are taken.
     */
    private final List<IInternetSafetyProfileType> items = new ArrayList<>();
    /**
     * The row drawn green; a value outside the list's range highlights no row.
     */
    private final int selected;

    public Adapter(List<IInternetSafetyProfileType> list, Activity activity, int selected, OnRecyclerItemClickListener onItemClick) {
        super(activity, R.layout.activity_schedules_list_element, list);
        this.items.addAll(list);
        this.mLayoutInflater = LayoutInflater.from(activity);
        this.res = activity.getResources();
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
        // The position doubles as the id, since the items carry none.
        return position;
    }

    @NonNull @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final IInternetSafetyProfileType item = items.get(position);
        final View v;
        ViewHolder holder;
        if (convertView == null) {
            final View view = mLayoutInflater.inflate(R.layout.dialog_select_internet_safety_profile_lv_elem, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tvName);

            view.setTag(holder);
            v = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        }

        // Set on every bind, so a reused row reports its current position rather than the one it
        // was first created for.
        v.setOnClickListener(view -> onItemClick.onItemClick(v, position));

        // Uses the item's own name when it has one; otherwise it loads the string resource the
        // item names.
        holder.tvName.setText(item.haveName() ? item.getName() : res.getString(item.getNameResId()));
        if (position == this.selected) {
            holder.tvName.setTextColor(res.getColor(R.color.base_green));
        } else {
            holder.tvName.setTextColor(res.getColor(R.color.base_black));
        }

        return v;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
