/*
 * Wraps the fragment_application_webdav_user layout, whose root view is itself a KNActionView, in
 * a binding that needs no child lookups. bind casts the root once and exposes that one object both
 * as getRoot() and as llRoot.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class FragmentApplicationWebdavUserBinding implements ViewBinding {
    @NonNull
    private final KNActionView rootView;

    @NonNull
    public final KNActionView llRoot;

    private FragmentApplicationWebdavUserBinding(@NonNull KNActionView rootView, @NonNull KNActionView llRoot) {
        this.rootView = rootView;
        this.llRoot = llRoot;
    }

    @Override
    @NonNull
    public KNActionView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplicationWebdavUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplicationWebdavUserBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The parent only supplies layout params; the view is added to it below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_application_webdav_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplicationWebdavUserBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the casts below and be stored in both fields, since
        // casting null does not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // llRoot is the root view itself; the cast throws ClassCastException if the layout root is
        // any other type.
        KNActionView llRoot = (KNActionView) rootView;

        return new FragmentApplicationWebdavUserBinding((KNActionView) rootView, llRoot);
    }
}
