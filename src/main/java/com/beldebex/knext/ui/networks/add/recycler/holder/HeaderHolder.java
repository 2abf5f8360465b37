/*
 * Binds the header row: it fills the name field from the model and, on save, hands the field's
 * current text to the save listener.
 */
package com.beldebex.knext.ui.networks.add.recycler.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.networks.add.recycler.OnSaveNetworkClickListener;
import com.beldebex.knext.ui.networks.add.recycler.model.HeaderItemModel;

public class HeaderHolder extends BaseRVViewHolder<ViewBinding> {

    private OnSaveNetworkClickListener clickListener;

    @BindView(R.id.etNetworkName)
    TextInputEditText etNetworkName;

    @OnClick(R.id.btnSave)
    void onSaveClick(){
        // The text is read at click time, so edits made since binding are sent even though they
        // are never stored in the HeaderItemModel.
        if(clickListener != null)
            clickListener.onSaveClick(etNetworkName.getText().toString());
    }

    public HeaderHolder(View v, OnSaveNetworkClickListener clickListener) {
        super(() -> v);
        this.clickListener = clickListener;
    }

    public void setData(HeaderItemModel headerItemModel) {
        // Rebinding overwrites whatever was typed with the model's name.
        etNetworkName.setText(headerItemModel.getNetworkName());
    }
}
