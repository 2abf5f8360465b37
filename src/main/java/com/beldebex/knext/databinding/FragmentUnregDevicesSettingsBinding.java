/*
 * Binds the views of the fragment_unreg_devices_settings layout, whose top view is a LinearLayout,
 * to typed fields. The fields cover two SeekBar controls, two platform Switch widgets, three
 * LinearLayout blocks, three TextView labels, a SwipeRefreshLayout and a toolbar. The inflate
 * overloads inflate the layout and pass it to bind. bind finds the twelve views by id in a fixed
 * order and returns a binding only when all of them exist. If one is missing it throws and names
 * it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentUnregDevicesSettingsBinding implements ViewBinding {
    /**
     * Unlike the other screens' bindings, this root is a LinearLayout. bind casts to LinearLayout,
     * and getRoot returns that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAsymmetricSpeedlimit;

    @NonNull
    public final LinearLayout llSpeedlimitBlock;

    @NonNull
    public final LinearLayout llTrafficShapeBlock;

    /**
     * sbSpeedLimit and sbSpeedLimitUpload are separate SeekBar views under separate ids. Each one
     * keeps its own progress, range and listeners.
     */
    @NonNull
    public final SeekBar sbSpeedLimit;

    @NonNull
    public final SeekBar sbSpeedLimitUpload;

    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    @NonNull
    public final Switch swAsymmetricShape;

    @NonNull
    public final Switch swTrafficShape;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAsymmetricSpeedlimitText;

    @NonNull
    public final TextView tvInternetSpeedLabel;

    @NonNull
    public final TextView tvSpeedLimitText;

    /**
     * Called only from bind once all twelve lookups have succeeded, so every field is non-null for
     * the life of the binding.
     */
    private FragmentUnregDevicesSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAsymmetricSpeedlimit, @NonNull LinearLayout llSpeedlimitBlock,
            @NonNull LinearLayout llTrafficShapeBlock, @NonNull SeekBar sbSpeedLimit,
            @NonNull SeekBar sbSpeedLimitUpload, @NonNull SwipeRefreshLayout srlRefresh,
            @NonNull Switch swAsymmetricShape, @NonNull Switch swTrafficShape,
            @NonNull Toolbar toolbar, @NonNull TextView tvAsymmetricSpeedlimitText,
            @NonNull TextView tvInternetSpeedLabel, @NonNull TextView tvSpeedLimitText) {
        this.rootView = rootView;
        this.llAsymmetricSpeedlimit = llAsymmetricSpeedlimit;
        this.llSpeedlimitBlock = llSpeedlimitBlock;
        this.llTrafficShapeBlock = llTrafficShapeBlock;
        this.sbSpeedLimit = sbSpeedLimit;
        this.sbSpeedLimitUpload = sbSpeedLimitUpload;
        this.srlRefresh = srlRefresh;
        this.swAsymmetricShape = swAsymmetricShape;
        this.swTrafficShape = swTrafficShape;
        this.toolbar = toolbar;
        this.tvAsymmetricSpeedlimitText = tvAsymmetricSpeedlimitText;
        this.tvInternetSpeedLabel = tvInternetSpeedLabel;
        this.tvSpeedLimitText = tvSpeedLimitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUnregDevicesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnregDevicesSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build the root's LayoutParams. Attaching is done
        // separately, so root is always the layout's own LinearLayout.
        View root = inflater.inflate(R.layout.fragment_unreg_devices_settings, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUnregDevicesSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The block exits normally only through its return. A break leaves id holding the id of
        // the view that could not be found.
        missingId: {
            // Most ids in this layout are snake_case while the fields are camelCase, so
            // ll_asymmetric_speedlimit fills llAsymmetricSpeedlimit. srlRefresh and toolbar keep
            // the same name in both. The lookups run in alphabetical order of id.
            id = R.id.ll_asymmetric_speedlimit;
            LinearLayout llAsymmetricSpeedlimit = ViewBindings.findChildViewById(rootView, id);
            if (llAsymmetricSpeedlimit == null) {
                break missingId;
            }

            id = R.id.ll_speedlimit_block;
            LinearLayout llSpeedlimitBlock = ViewBindings.findChildViewById(rootView, id);
            if (llSpeedlimitBlock == null) {
                break missingId;
            }

            id = R.id.ll_traffic_shape_block;
            LinearLayout llTrafficShapeBlock = ViewBindings.findChildViewById(rootView, id);
            if (llTrafficShapeBlock == null) {
                break missingId;
            }

            id = R.id.sb_speed_limit;
            // The found view is cast to SeekBar. A view of another class with this id throws
            // ClassCastException rather than reaching the missing-view path.
            SeekBar sbSpeedLimit = ViewBindings.findChildViewById(rootView, id);
            if (sbSpeedLimit == null) {
                break missingId;
            }

            id = R.id.sb_speed_limit_upload;
            SeekBar sbSpeedLimitUpload = ViewBindings.findChildViewById(rootView, id);
            if (sbSpeedLimitUpload == null) {
                break missingId;
            }

            id = R.id.srlRefresh;
            SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            id = R.id.sw_asymmetric_shape;
            // The lookup casts to android.widget.Switch. A view with this id that is not a Switch
            // throws ClassCastException here.
            Switch swAsymmetricShape = ViewBindings.findChildViewById(rootView, id);
            if (swAsymmetricShape == null) {
                break missingId;
            }

            id = R.id.sw_traffic_shape;
            Switch swTrafficShape = ViewBindings.findChildViewById(rootView, id);
            if (swTrafficShape == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_asymmetric_speedlimit_text;
            TextView tvAsymmetricSpeedlimitText = ViewBindings.findChildViewById(rootView, id);
            if (tvAsymmetricSpeedlimitText == null) {
                break missingId;
            }

            id = R.id.tv_internet_speed_label;
            TextView tvInternetSpeedLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInternetSpeedLabel == null) {
                break missingId;
            }

            id = R.id.tv_speed_limit_text;
            TextView tvSpeedLimitText = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedLimitText == null) {
                break missingId;
            }

            // The cast requires the top view to be a LinearLayout, and throws ClassCastException
            // if the layout's root is any other type.
            return new FragmentUnregDevicesSettingsBinding((LinearLayout) rootView,
                    llAsymmetricSpeedlimit, llSpeedlimitBlock, llTrafficShapeBlock, sbSpeedLimit,
                    sbSpeedLimitUpload, srlRefresh, swAsymmetricShape, swTrafficShape, toolbar,
                    tvAsymmetricSpeedlimitText, tvInternetSpeedLabel, tvSpeedLimitText);
        }
        // The message uses the resource name and not the field name. A missing sb_speed_limit is
        // therefore reported as a name ending in :id/sb_speed_limit, not as sbSpeedLimit.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so the exception reaches callers of bind and inflate without a throws clause.
        // The message is the fixed prefix joined to that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
