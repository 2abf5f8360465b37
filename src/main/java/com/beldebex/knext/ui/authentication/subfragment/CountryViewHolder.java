package com.beldebex.knext.ui.authentication.subfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;

public class CountryViewHolder extends BaseRVViewHolder {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivSelected)
    ImageView ivSelected;

    public CountryViewHolder(final View itemView, final OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, onRecyclerViewItemClickListener);
        itemView.setOnClickListener(this::onClick);
    }

    public void setData(final CountrySelectFragment.CountrySelectFragmentData data) {
        tvName.setText(data.getName());
        ivSelected.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
