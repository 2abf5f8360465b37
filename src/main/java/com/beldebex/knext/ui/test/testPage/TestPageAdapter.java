/*
 * Binds a list of OneTestModel items to rows inflated from test_page_element, each showing a
 * title, a subtitle and a coloured status dot. It reads straight from the list it was given.
 * Because of that, changes to those items show up after the adapter is notified.
 */
package com.beldebex.knext.ui.test.testPage;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldebex.knext.R;

import java.util.List;

public class TestPageAdapter extends ArrayAdapter<OneTestModel> {

    private final List<OneTestModel> allTests;
    private final LayoutInflater mLayoutInflater;
    private final Activity context;

    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvSubtitle;
        ImageView ivStatus;
    }

    public TestPageAdapter(List<OneTestModel> allTests, Activity context) {
        super(context, R.layout.test_page_element, allTests);
        this.allTests = allTests;
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return allTests.size();
    }

    @Override
    public OneTestModel getItem(int position) {
        return allTests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final OneTestModel pingItem = allTests.get(position);

        final ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new row is inflated and a holder
        // is attached to it.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.test_page_element, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvSubtitle = (TextView) convertView.findViewById(R.id.tvSubtitle);
            holder.ivStatus = (ImageView) convertView.findViewById(R.id.ivStatus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(pingItem.getTitle());
        holder.tvSubtitle.setText(pingItem.getSubtitle());

        // A null status hides the dot with GONE, true shows green and false shows red. Both
        // branches set the visibility because a recycled row may still show the previous item's
        // dot.
        if (pingItem.getOnline() == null) {
            holder.ivStatus.setVisibility(View.GONE);
        } else {
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setImageResource(pingItem.getOnline() ? R.drawable.green_circle : R.drawable.red_circle);
        }
        return convertView;
    }

    public void clearData() {
        // Titles are kept, but each subtitle and status is reset to null. Each row then shows only
        // its title until new results are set.
        for (OneTestModel model : allTests) {
            model.setSubtitle(null);
            model.setOnline(null);
        }
        notifyDataSetChanged();
    }
}
