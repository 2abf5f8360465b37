/*
 * Binds a dialog-style layout whose root is a FrameLayout holding nine required child views. These
 * are a close image, three KNButtonView buttons, two KNProgressBar indicators, a Toolbar and two
 * KNInfo views, and each is exposed as a public final field. inflate builds the tree and calls
 * bind. bind looks each child up by id in a fixed order and stops at the first one that is absent,
 * reporting its resource name. A binding therefore exists only when all nine views were found.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNProgressBar;

public final class FragmentFirmwareUpdateAlertBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like every child field here, this is set once in the constructor from a lookup in bind that
     * was checked for null.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final KNButtonView btnSaveConfig;

    @NonNull
    public final KNButtonView btnSaveFirmware;

    @NonNull
    public final KNButtonView btnUpdate;

    /**
     * There are two progress bars, one beside each of the save buttons, and both are required
     * children, just as the buttons are.
     */
    @NonNull
    public final KNProgressBar knPbSaveConfig;

    @NonNull
    public final KNProgressBar knPbSaveFirmware;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final KNInfo tvBackup;

    @NonNull
    public final KNInfo tvDesc;

    /**
     * Private, so the only route to an instance is bind, which guarantees that every argument is
     * non-null.
     */
    private FragmentFirmwareUpdateAlertBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final ImageView btnClose,
            @NonNull final KNButtonView btnSaveConfig,
            @NonNull final KNButtonView btnSaveFirmware,
            @NonNull final KNButtonView btnUpdate,
            @NonNull final KNProgressBar knPbSaveConfig,
            @NonNull final KNProgressBar knPbSaveFirmware,
            @NonNull final Toolbar toolbar,
            @NonNull final KNInfo tvBackup,
            @NonNull final KNInfo tvDesc
    ) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSaveConfig = btnSaveConfig;
        this.btnSaveFirmware = btnSaveFirmware;
        this.btnUpdate = btnUpdate;
        this.knPbSaveConfig = knPbSaveConfig;
        this.knPbSaveFirmware = knPbSaveFirmware;
        this.toolbar = toolbar;
        this.tvBackup = tvBackup;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirmwareUpdateAlertBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirmwareUpdateAlertBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating with parent but with attach set to false applies the parent's layout
        // parameters to the FrameLayout while still returning the FrameLayout. addView below then
        // attaches it and needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_firmware_update_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirmwareUpdateAlertBinding bind(@NonNull final View rootView) {
        // id is reassigned just before each lookup, so after a failed lookup it still holds the id
        // that was not found. The shared error path below relies on this.
        int id = R.id.btn_close;
        final ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
        // Each lookup runs only if the previous one succeeded, so the checks go strictly in this
        // order and stop at the first gap. For example, if btn_close and btnSaveConfig are found
        // but btnSaveFirmware is missing, id holds R.id.btnSaveFirmware when control falls out of
        // the nesting.
        if (btnClose != null) {
            id = R.id.btnSaveConfig;
            final KNButtonView btnSaveConfig = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveConfig != null) {
                id = R.id.btnSaveFirmware;
                final KNButtonView btnSaveFirmware = ViewBindings.findChildViewById(rootView, id);
                if (btnSaveFirmware != null) {
                    id = R.id.btnUpdate;
                    final KNButtonView btnUpdate = ViewBindings.findChildViewById(rootView, id);
                    if (btnUpdate != null) {
                        id = R.id.knPbSaveConfig;
                        final KNProgressBar knPbSaveConfig = ViewBindings.findChildViewById(rootView, id);
                        if (knPbSaveConfig != null) {
                            id = R.id.knPbSaveFirmware;
                            final KNProgressBar knPbSaveFirmware = ViewBindings.findChildViewById(rootView, id);
                            if (knPbSaveFirmware != null) {
                                id = R.id.toolbar;
                                final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.tvBackup;
                                    final KNInfo tvBackup = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBackup != null) {
                                        id = R.id.tvDesc;
                                        final KNInfo tvDesc = ViewBindings.findChildViewById(rootView, id);
                                        if (tvDesc != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null. The root cast throws ClassCastException if
                                            // the view is not a FrameLayout.
                                            return new FragmentFirmwareUpdateAlertBinding(
                                                (FrameLayout) rootView,
                                                btnClose,
                                                btnSaveConfig,
                                                btnSaveFirmware,
                                                btnUpdate,
                                                knPbSaveConfig,
                                                knPbSaveFirmware,
                                                toolbar,
                                                tvBackup,
                                                tvDesc
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only the first missing view is reported, even if several are missing. The resource name
        // has the form package:id/entry, for example ending in id/btnSaveFirmware in the case
        // traced above.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
