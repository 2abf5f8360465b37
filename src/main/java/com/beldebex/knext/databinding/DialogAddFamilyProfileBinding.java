/*
 * Binds the dialog_add_family_profile layout, a LinearLayout root with two Buttons and a Material
 * TextInputEditText, to typed fields. inflate inflates the layout unattached, adds it to a parent
 * on request and calls bind. bind finds add, cancel and name in that order and throws naming the
 * first that is absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;

public final class DialogAddFamilyProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button add;

    @NonNull
    public final Button cancel;

    @NonNull
    public final TextInputEditText name;

    private DialogAddFamilyProfileBinding(@NonNull LinearLayout rootView, @NonNull Button add,
            @NonNull Button cancel, @NonNull TextInputEditText name) {
        this.rootView = rootView;
        this.add = add;
        this.cancel = cancel;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddFamilyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddFamilyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the root is returned; attachment is done separately via addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_add_family_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddFamilyProfileBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.add;
            Button add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            // Searched only after add and cancel succeed; if the view with this id is not a
            // TextInputEditText, the assignment fails with ClassCastException.
            id = R.id.name;
            TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so another root type throws ClassCastException
            // here.
            return new DialogAddFamilyProfileBinding((LinearLayout) rootView, add, cancel, name);
        }
        // Only a failed lookup reaches here, with id naming that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
