/*
 * Binds the fragment_select_country layout, a ScrollView root holding a RecyclerView, a Material
 * TextInputEditText and a TextView, to typed fields. Each inflate overload inflates the layout
 * unattached, attaches it only on request, and passes the root to bind. bind resolves
 * rvCountryList, tietSearchContry and tvTitle in that order and throws naming the first absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;

public final class FragmentSelectCountryBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RecyclerView rvCountryList;

    @NonNull
    public final TextInputEditText tietSearchContry;

    @NonNull
    public final TextView tvTitle;

    private FragmentSelectCountryBinding(@NonNull ScrollView rootView,
            @NonNull RecyclerView rvCountryList, @NonNull TextInputEditText tietSearchContry,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvCountryList = rvCountryList;
        this.tietSearchContry = tietSearchContry;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the root itself; when attachToParent is true, addView needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectCountryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // For example, if only tvTitle is missing, the first two lookups succeed, id ends as
        // R.id.tvTitle and the error names it.
        missingId: {
            id = R.id.rvCountryList;
            RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
            if (rvCountryList == null) {
                break missingId;
            }

            id = R.id.tietSearchContry;
            TextInputEditText tietSearchContry = ViewBindings.findChildViewById(rootView, id);
            if (tietSearchContry == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so another root type throws ClassCastException.
            return new FragmentSelectCountryBinding((ScrollView) rootView, rvCountryList,
                    tietSearchContry, tvTitle);
        }
        // Only reached after a break; the id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
