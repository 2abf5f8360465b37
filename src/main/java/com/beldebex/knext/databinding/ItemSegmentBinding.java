/*
 * Binds a list row with a ConstraintLayout root to eighteen typed child views: two parallel sets
 * of seven whose names carry Wifi2 or Wifi5, plus a button, a name container, its TextView and a
 * right-hand image. inflate builds the view and passes it to bind. bind looks up every child in
 * the order of their ids and stops at the first one absent, reporting its resource name. The
 * private constructor receives all eighteen views plus the root, so a returned instance never
 * holds a null field and each field stays fixed for the binding's life.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ItemSegmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBandSteering;

    @NonNull
    public final ConstraintLayout clSegmentName;

    /**
     * clWifi2 and clWifi5 open two matching sets of fields. Each set has a container, an arrow
     * ImageView, an enable-status image, a switch, and title, subtitle and unsecured TextViews.
     */
    @NonNull
    public final ConstraintLayout clWifi2;

    @NonNull
    public final ConstraintLayout clWifi5;

    /**
     * The declared types differ on purpose between fields: ivRight and the enable-status images
     * are AppCompatImageView, while the arrows are plain ImageView. Each must match, or be a
     * supertype of, the view the layout declares under that id.
     */
    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final ImageView ivWifi2Arrow;

    @NonNull
    public final AppCompatImageView ivWifi2EnableStatus;

    @NonNull
    public final ImageView ivWifi5Arrow;

    @NonNull
    public final AppCompatImageView ivWifi5EnableStatus;

    @NonNull
    public final TextView segmentName;

    /**
     * Typed as the app's KNSwitch, so the layout must declare that class, or a subclass, for this
     * id. A plain switch here makes bind throw ClassCastException.
     */
    @NonNull
    public final KNSwitch swWifi2IsEnabled;

    @NonNull
    public final KNSwitch swWifi5IsEnabled;

    @NonNull
    public final TextView tvWifi2Subtitle;

    @NonNull
    public final TextView tvWifi2Title;

    @NonNull
    public final TextView tvWifi2Unsecured;

    @NonNull
    public final TextView tvWifi5Subtitle;

    @NonNull
    public final TextView tvWifi5Title;

    @NonNull
    public final TextView tvWifi5Unsecured;

    /**
     * Many parameters share a type (six TextView, three ConstraintLayout), so passing two of them
     * in swapped order still compiles but binds the wrong views. The argument order in bind must
     * stay in step with this parameter list.
     */
    private ItemSegmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBandSteering,
            @NonNull ConstraintLayout clSegmentName, @NonNull ConstraintLayout clWifi2,
            @NonNull ConstraintLayout clWifi5, @NonNull AppCompatImageView ivRight,
            @NonNull ImageView ivWifi2Arrow, @NonNull AppCompatImageView ivWifi2EnableStatus,
            @NonNull ImageView ivWifi5Arrow, @NonNull AppCompatImageView ivWifi5EnableStatus,
            @NonNull TextView segmentName, @NonNull KNSwitch swWifi2IsEnabled,
            @NonNull KNSwitch swWifi5IsEnabled, @NonNull TextView tvWifi2Subtitle,
            @NonNull TextView tvWifi2Title, @NonNull TextView tvWifi2Unsecured,
            @NonNull TextView tvWifi5Subtitle, @NonNull TextView tvWifi5Title,
            @NonNull TextView tvWifi5Unsecured) {
        this.rootView = rootView;
        this.btnBandSteering = btnBandSteering;
        this.clSegmentName = clSegmentName;
        this.clWifi2 = clWifi2;
        this.clWifi5 = clWifi5;
        this.ivRight = ivRight;
        this.ivWifi2Arrow = ivWifi2Arrow;
        this.ivWifi2EnableStatus = ivWifi2EnableStatus;
        this.ivWifi5Arrow = ivWifi5Arrow;
        this.ivWifi5EnableStatus = ivWifi5EnableStatus;
        this.segmentName = segmentName;
        this.swWifi2IsEnabled = swWifi2IsEnabled;
        this.swWifi5IsEnabled = swWifi5IsEnabled;
        this.tvWifi2Subtitle = tvWifi2Subtitle;
        this.tvWifi2Title = tvWifi2Title;
        this.tvWifi2Unsecured = tvWifi2Unsecured;
        this.tvWifi5Subtitle = tvWifi5Subtitle;
        this.tvWifi5Title = tvWifi5Title;
        this.tvWifi5Unsecured = tvWifi5Unsecured;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root ConstraintLayout that bind cast. It is not among the eighteen child
        // fields.
        return rootView;
    }

    @NonNull
    public static ItemSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes yield no layout params until some
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSegmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_segment, parent, false);
        // addView runs before bind, so if a child is absent, the exception comes after the row is
        // already in parent. A null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSegmentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so the error can name it.
        int id;
        // The eighteen lookups are sorted by id name, and each one that fails ends the search.
        // Later ids are never checked, so only the first absent view is ever reported.
        missingId: {
            id = R.id.btnBandSteering;
            // findChildViewById returns a generic type that is cast to the variable's type at this
            // assignment. A view of another class under this id throws ClassCastException, not the
            // missing-view error.
            Button btnBandSteering = ViewBindings.findChildViewById(rootView, id);
            if (btnBandSteering == null) {
                break missingId;
            }

            id = R.id.clSegmentName;
            ConstraintLayout clSegmentName = ViewBindings.findChildViewById(rootView, id);
            if (clSegmentName == null) {
                break missingId;
            }

            id = R.id.clWifi2;
            ConstraintLayout clWifi2 = ViewBindings.findChildViewById(rootView, id);
            if (clWifi2 == null) {
                break missingId;
            }

            id = R.id.clWifi5;
            ConstraintLayout clWifi5 = ViewBindings.findChildViewById(rootView, id);
            if (clWifi5 == null) {
                break missingId;
            }

            id = R.id.ivRight;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ivWifi2Arrow;
            ImageView ivWifi2Arrow = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi2Arrow == null) {
                break missingId;
            }

            id = R.id.ivWifi2EnableStatus;
            AppCompatImageView ivWifi2EnableStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi2EnableStatus == null) {
                break missingId;
            }

            id = R.id.ivWifi5Arrow;
            ImageView ivWifi5Arrow = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi5Arrow == null) {
                break missingId;
            }

            id = R.id.ivWifi5EnableStatus;
            AppCompatImageView ivWifi5EnableStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi5EnableStatus == null) {
                break missingId;
            }

            id = R.id.segmentName;
            TextView segmentName = ViewBindings.findChildViewById(rootView, id);
            if (segmentName == null) {
                break missingId;
            }

            id = R.id.swWifi2IsEnabled;
            KNSwitch swWifi2IsEnabled = ViewBindings.findChildViewById(rootView, id);
            if (swWifi2IsEnabled == null) {
                break missingId;
            }

            id = R.id.swWifi5IsEnabled;
            KNSwitch swWifi5IsEnabled = ViewBindings.findChildViewById(rootView, id);
            if (swWifi5IsEnabled == null) {
                break missingId;
            }

            id = R.id.tvWifi2Subtitle;
            TextView tvWifi2Subtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi2Subtitle == null) {
                break missingId;
            }

            id = R.id.tvWifi2Title;
            TextView tvWifi2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi2Title == null) {
                break missingId;
            }

            id = R.id.tvWifi2Unsecured;
            TextView tvWifi2Unsecured = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi2Unsecured == null) {
                break missingId;
            }

            id = R.id.tvWifi5Subtitle;
            TextView tvWifi5Subtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi5Subtitle == null) {
                break missingId;
            }

            id = R.id.tvWifi5Title;
            TextView tvWifi5Title = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi5Title == null) {
                break missingId;
            }

            id = R.id.tvWifi5Unsecured;
            TextView tvWifi5Unsecured = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi5Unsecured == null) {
                break missingId;
            }

            // This line is reached only when all eighteen lookups returned non-null. The unchecked
            // root cast here throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemSegmentBinding((ConstraintLayout) rootView, btnBandSteering,
                    clSegmentName, clWifi2, clWifi5, ivRight, ivWifi2Arrow, ivWifi2EnableStatus,
                    ivWifi5Arrow, ivWifi5EnableStatus, segmentName, swWifi2IsEnabled,
                    swWifi5IsEnabled, tvWifi2Subtitle, tvWifi2Title, tvWifi2Unsecured,
                    tvWifi5Subtitle, tvWifi5Title, tvWifi5Unsecured);
        }
        // For example, if every view up to tvWifi2Title is present but tvWifi2Unsecured is absent,
        // id equals R.id.tvWifi2Unsecured when the break fires, and the message ends in
        // id/tvWifi2Unsecured.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
