/*
 * Holds the view-type-3 row, which has an add button, a help button and a remember-network switch.
 * Both buttons send this row's position to the shared item click listener. setData pushes the
 * model's flag into the switch, and taps on the switch reach the listener given to the
 * constructor.
 */
package com.beldebex.knext.ui.networks.list.recycler.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;
import com.beldebex.knext.ui.networks.list.recycler.model.AddKeeneticNetworkModel;

public class AddKeeneticHolder extends BaseRVViewHolder<ViewBinding> {
    private CompoundButton.OnCheckedChangeListener checkListener;
    private SwitchCompat swRememberSelectedNetwork;

    public AddKeeneticHolder(View itemView,
                             OnRecyclerViewItemClickListener clickListener,
                             CompoundButton.OnCheckedChangeListener checkListener){
        // The base class takes a Kotlin function, so the Java click listener is wrapped in a
        // lambda that must return Unit.INSTANCE.
        super(() -> itemView, (view, position) -> { clickListener.onClick(view, position); return Unit.INSTANCE; });

        itemView.findViewById(R.id.btnAddKeenetic).setOnClickListener(this::onClick);
        itemView.findViewById(R.id.ibHelp).setOnClickListener(this::onClick);
        this.checkListener = checkListener;
        swRememberSelectedNetwork = (SwitchCompat) itemView.findViewById(R.id.sw_remember_network);
        // The switch is shown only here. The type-2 holder uses the same layout and never touches
        // it.
        swRememberSelectedNetwork.setVisibility(View.VISIBLE);
    }

    public void setData(AddKeeneticNetworkModel model){
        // The listener is detached before setChecked so that loading the stored value does not
        // fire it as if the user had toggled the switch. It is reattached afterwards.
        swRememberSelectedNetwork.setOnCheckedChangeListener(null);
        swRememberSelectedNetwork.setChecked(model.isRememberNetworkFlag());
        swRememberSelectedNetwork.setOnCheckedChangeListener(checkListener);
    }
}
