/*
 * Row holder that shows a single number: the given row view serves as its binding root, and
 * setCount writes the count as text into the tvCount field.
 */
package com.beldebex.knext.ui.dashboard.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;

public class ApplicationsHolder extends BaseRVViewHolder<ViewBinding> {
    public ApplicationsHolder(View v) {
        super(() -> v);
    }

    @BindView(R.id.tvCount)
    TextView tvCount;

    public void setCount(int count) {
        tvCount.setText(String.valueOf(count));
    }
}
