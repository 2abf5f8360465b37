/*
 * Binds a layout whose root is a LinearLayout holding a KNButtonView with id btnRetry, and exposes
 * that button as a public field. inflate creates the view tree and passes its root to bind. bind
 * looks up the button and refuses to build the binding if the button is absent, so a binding that
 * exists always has a usable retry button.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class FragmentFirmwareComponentsItemComponentLoadErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id below the root during bind, and never null once the binding exists.
     */
    @NonNull
    public final KNButtonView btnRetry;

    private FragmentFirmwareComponentsItemComponentLoadErrorBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final KNButtonView btnRetry
    ) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirmwareComponentsItemComponentLoadErrorBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirmwareComponentsItemComponentLoadErrorBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The root is inflated with attach set to false so that it comes back with the parent's
        // layout parameters. It is then added by hand, which needs a non-null parent whenever
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_firmware_components_item_component_load_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirmwareComponentsItemComponentLoadErrorBinding bind(@NonNull final View rootView) {
        final int id = R.id.btnRetry;
        // Returns null when no view with this id exists under rootView. Callers must keep the id
        // in the layout.
        final KNButtonView btnRetry = ViewBindings.findChildViewById(rootView, id);
        if (btnRetry == null) {
            // The message carries the full resource name of the missing id, in the form
            // package:id/btnRetry. A layout that lost the button therefore fails here at bind time
            // rather than later, when the field is first used.
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root of the inflated or supplied view is not a
        // LinearLayout.
        return new FragmentFirmwareComponentsItemComponentLoadErrorBinding(
            (LinearLayout) rootView,
            btnRetry
        );
    }
}
