/*
 * Binds the onboarding screen layout to typed fields for its AppIntroViewPager, its navigation
 * buttons, an indicator container and a bottom view, all inside a ConstraintLayout root. Callers
 * get an instance through inflate, which builds the tree from R.layout.activity_onboarding, or
 * through bind on an existing tree. bind resolves each child by id in a fixed order and throws on
 * the first missing one, so a returned binding has every field non-null.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.appintro.internal.AppIntroViewPager;
import com.beldebex.knext.R;

public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton back;

    /**
     * Not looked up by id: bind fills it by casting the root, so background and getRoot() return
     * the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout background;

    /**
     * Typed as a plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View bottom;

    @NonNull
    public final Button done;

    @NonNull
    public final FrameLayout indicatorContainer;

    @NonNull
    public final Button next;

    @NonNull
    public final Button skip;

    @NonNull
    public final AppIntroViewPager viewPager;

    private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton back, @NonNull ConstraintLayout background, @NonNull View bottom,
            @NonNull Button done, @NonNull FrameLayout indicatorContainer, @NonNull Button next,
            @NonNull Button skip, @NonNull AppIntroViewPager viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.background = background;
        this.bottom = bottom;
        this.done = done;
        this.indicatorContainer = indicatorContainer;
        this.next = next;
        this.skip = skip;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false keeps LayoutInflater from attaching, so the parent only shapes layout
     * parameters. addView attaches afterwards when attachToParent is set, which needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to ConstraintLayout right after back is found. A missing back therefore
     * reports its id first, while a root of another type fails with ClassCastException before
     * bottom is checked. Example: with skip and view_pager both missing, the message names skip,
     * since skip is looked up first.
     */
    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            ConstraintLayout background = (ConstraintLayout) rootView;

            id = R.id.bottom;
            View bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.done;
            Button done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            // The resource id here is indicator_container, in snake case, while the field is camel
            // case. Renaming the id in the layout means changing this reference.
            id = R.id.indicator_container;
            FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.next;
            Button next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.skip;
            Button skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.view_pager;
            AppIntroViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityOnboardingBinding((ConstraintLayout) rootView, back, background,
                    bottom, done, indicatorContainer, next, skip, viewPager);
        }
        // The message carries the id's full resource name from getResourceName rather than its
        // integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
