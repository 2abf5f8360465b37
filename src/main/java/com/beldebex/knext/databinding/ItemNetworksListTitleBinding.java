/*
 * Binds a layout whose root view is itself one TextView; callers get an instance only through the
 * static inflate or bind factories, which both end in the same cast.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ItemNetworksListTitleBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * Refers to the same TextView as rootView, since the layout has no child views.
     */
    public final TextView tvNetworksListTitle;

    private ItemNetworksListTitleBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.tvNetworksListTitle = textView;
    }

    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemNetworksListTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemNetworksListTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes the inflater return the inflated view itself, not the parent; it is
        // then added only when asked.
        View inflate = layoutInflater.inflate(R.layout.item_networks_list_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemNetworksListTitleBinding bind(View view) {
        if (view != null) {
            // Throws ClassCastException if the given root is not a TextView.
            TextView textView = (TextView) view;
            return new ItemNetworksListTitleBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
