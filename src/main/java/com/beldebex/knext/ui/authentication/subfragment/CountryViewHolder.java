/*
 * Holds one country row's name text and check icon, and redraws both from a row's data on each
 * bind.
 */
package com.beldebex.knext.ui.authentication.subfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;

import kotlin.Unit;

public class CountryViewHolder extends BaseRVViewHolder<ViewBinding> {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivSelected)
    ImageView ivSelected;

    public CountryViewHolder(final View itemView, final OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        // The base class gets the item view as its binding source and a click callback that
        // forwards to the adapter's listener; returning Unit satisfies the Kotlin function type.
        super(() -> itemView, (view, position) -> {
            onRecyclerViewItemClickListener.onClick(view, position);
            return Unit.INSTANCE;
        });
        ButterKnife.bind(this, itemView);
        // Routes taps anywhere on the row to the inherited onClick handler.
        itemView.setOnClickListener(this::onClick);
    }

    public void setData(final CountrySelectFragment.CountrySelectFragmentData data) {
        tvName.setText(data.getName());
        // INVISIBLE rather than GONE keeps the icon's space, so the name does not shift when the
        // selection changes.
        ivSelected.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
