/*
 * Assigns the holder's name and icon fields from the row view by id, failing if either view is
 * missing or has the wrong type, and clears both fields again on unbind.
 */
package com.beldebex.knext.ui.authentication.subfragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class CountryViewHolder_ViewBinding implements Unbinder {
    private CountryViewHolder target;

    @UiThread
    public CountryViewHolder_ViewBinding(CountryViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing, because the target reference
        // was dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivSelected = null;
    }
}
