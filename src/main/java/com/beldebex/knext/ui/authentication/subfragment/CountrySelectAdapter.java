/*
 * Feeds a list of selectable country rows into a RecyclerView. Each row inflates the item layout
 * into a CountryViewHolder that carries the one shared click listener, and binding copies one
 * entry's name and selected state into that holder.
 */
package com.beldebex.knext.ui.authentication.subfragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

public class CountrySelectAdapter extends RecyclerView.Adapter<CountryViewHolder> {

    /**
     * Kept by reference, not copied, so selection changes the fragment makes to this same list
     * show up once it calls notifyItemChanged for that position.
     */
    private ArrayList<CountrySelectFragment.CountrySelectFragmentData> dataArrayList;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public CountrySelectAdapter(ArrayList<CountrySelectFragment.CountrySelectFragmentData> data, OnRecyclerViewItemClickListener listener) {
        super();

        dataArrayList = data;
        onRecyclerViewItemClickListener = listener;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CountryViewHolder(inflater.inflate(R.layout.fragment_country_select_item, parent, false), onRecyclerViewItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final CountryViewHolder holder, final int position) {
        holder.setData(dataArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

}
