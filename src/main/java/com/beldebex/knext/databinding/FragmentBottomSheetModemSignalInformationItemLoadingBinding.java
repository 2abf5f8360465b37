/*
 * Binds the fragment_bottom_sheet_modem_signal_information_item_loading layout, a ConstraintLayout
 * root with a ProgressBar and a TextView, to typed fields. Each inflate overload inflates it
 * unattached, adds it to the parent only when asked, and passes the root to bind. bind finds
 * progressBar and then tvLoading, and throws naming the first one missing.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentBottomSheetModemSignalInformationItemLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvLoading;

    private FragmentBottomSheetModemSignalInformationItemLoadingBinding(
            @NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetModemSignalInformationItemLoadingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Null parent and false, so the root comes back unattached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetModemSignalInformationItemLoadingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with false so the root view is returned; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_modem_signal_information_item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetModemSignalInformationItemLoadingBinding bind(
            @NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // If progressBar is missing, the block breaks before tvLoading is searched, so the error
        // names progressBar.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvLoading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // The root is cast, so a layout whose root is not a ConstraintLayout throws
            // ClassCastException.
            return new FragmentBottomSheetModemSignalInformationItemLoadingBinding(
                    (ConstraintLayout) rootView, progressBar, tvLoading);
        }
        // Only a break reaches here; getResourceName turns the id into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
