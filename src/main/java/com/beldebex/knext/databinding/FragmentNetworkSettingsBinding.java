/*
 * Binds the fragment_network_settings layout to typed fields, resolving eighteen required children
 * by id inside bind before the private constructor is called. inflate only builds the layout and
 * forwards its root to bind, so both paths share the same checks. One child, found under the id
 * layout_progress, is not kept as a raw view: it is wrapped right away in a LayoutProgressBinding,
 * and that nested binding is what the field holds. If any lookup fails, bind throws a
 * NullPointerException that names the missing id, and no binding is returned.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.google.android.material.chip.ChipGroup;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;

/**
 * Instances exist only through bind, so every public field was found in the tree passed to it and
 * is never null.
 */
public final class FragmentNetworkSettingsBinding implements ViewBinding {
    /**
     * Typed ScrollView because bind casts the root it is given to that class before construction.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ChipGroup cgTags;

    @NonNull
    public final Group debugInfoGroup;

    @NonNull
    public final KNActionView knaTags;

    @NonNull
    public final KNButtonView knbShowNetworksTags;

    /**
     * Holds the nested binding for the layout_progress child, not the view itself, so callers
     * reach that part's views through this object.
     */
    @NonNull
    public final LayoutProgressBinding layoutProgress;

    @NonNull
    public final LinearLayout llFpContainer;

    /**
     * Despite its prefix, this field is a KNActionView; bind assigns the lookup result to that
     * type, so the layout must declare that class under this id.
     */
    @NonNull
    public final KNActionView llMwsContainer;

    @NonNull
    public final KNActionView llNotificationsContainer;

    @NonNull
    public final ExpandableHeightListView lvManagers;

    @NonNull
    public final KNEditText networkName;

    @NonNull
    public final KNEditText networkNote;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final KNActionView tvDebugCid;

    /**
     * This field is a KNDivider; if the view with this id in the layout is another class, bind
     * fails with ClassCastException.
     */
    @NonNull
    public final KNDivider tvDebugFpList;

    @NonNull
    public final KNActionView tvDebugNetworkUid;

    @NonNull
    public final KNButtonView tvDeleteNetwork;

    @NonNull
    public final KNActionView tvManagersTitle;

    @NonNull
    public final KNActionView tvUsefulSettings;

    /**
     * Stores the references bind has already checked; no validation happens here.
     */
    private FragmentNetworkSettingsBinding(@NonNull ScrollView rootView, @NonNull ChipGroup cgTags,
        @NonNull Group debugInfoGroup, @NonNull KNActionView knaTags,
        @NonNull KNButtonView knbShowNetworksTags, @NonNull LayoutProgressBinding layoutProgress,
        @NonNull LinearLayout llFpContainer, @NonNull KNActionView llMwsContainer,
        @NonNull KNActionView llNotificationsContainer, @NonNull ExpandableHeightListView lvManagers,
        @NonNull KNEditText networkName, @NonNull KNEditText networkNote, @NonNull Toolbar toolbar,
        @NonNull KNActionView tvDebugCid, @NonNull KNDivider tvDebugFpList,
        @NonNull KNActionView tvDebugNetworkUid, @NonNull KNButtonView tvDeleteNetwork,
        @NonNull KNActionView tvManagersTitle, @NonNull KNActionView tvUsefulSettings) {
        this.rootView = rootView;
        this.cgTags = cgTags;
        this.debugInfoGroup = debugInfoGroup;
        this.knaTags = knaTags;
        this.knbShowNetworksTags = knbShowNetworksTags;
        this.layoutProgress = layoutProgress;
        this.llFpContainer = llFpContainer;
        this.llMwsContainer = llMwsContainer;
        this.llNotificationsContainer = llNotificationsContainer;
        this.lvManagers = lvManagers;
        this.networkName = networkName;
        this.networkNote = networkNote;
        this.toolbar = toolbar;
        this.tvDebugCid = tvDebugCid;
        this.tvDebugFpList = tvDebugFpList;
        this.tvDebugNetworkUid = tvDebugNetworkUid;
        this.tvDeleteNetwork = tvDeleteNetwork;
        this.tvManagersTitle = tvManagersTitle;
        this.tvUsefulSettings = tvUsefulSettings;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, then binds the resulting root.
     */
    @NonNull
    public static FragmentNetworkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static FragmentNetworkSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root, which bind
        // needs; parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_network_settings, parent, false);
        // The root is added to parent only after inflation, so root stays the layout's own top
        // view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root passed in must be a ScrollView or the final cast throws ClassCastException;
     * children are searched below it, not matched against the root itself.
     */
    @NonNull
    public static FragmentNetworkSettingsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Every failed lookup jumps past the return with id set to the id that failed, so the code
        // after this block only runs when something is missing.
        missingId: {
            id = R.id.cgTags;
            ChipGroup cgTags = ViewBindings.findChildViewById(rootView, id);
            if (cgTags == null) {
                break missingId;
            }

            id = R.id.debugInfoGroup;
            Group debugInfoGroup = ViewBindings.findChildViewById(rootView, id);
            if (debugInfoGroup == null) {
                break missingId;
            }

            id = R.id.knaTags;
            KNActionView knaTags = ViewBindings.findChildViewById(rootView, id);
            if (knaTags == null) {
                break missingId;
            }

            id = R.id.knbShowNetworksTags;
            KNButtonView knbShowNetworksTags = ViewBindings.findChildViewById(rootView, id);
            if (knbShowNetworksTags == null) {
                break missingId;
            }

            id = R.id.layout_progress;
            // Looked up as a plain View because this child is bound through its own binding class
            // rather than stored directly.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Bound immediately after being found, before the remaining lookups; if a later child
            // is missing, this nested binding is simply dropped along with the exception.
            LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

            id = R.id.llFpContainer;
            LinearLayout llFpContainer = ViewBindings.findChildViewById(rootView, id);
            if (llFpContainer == null) {
                break missingId;
            }

            id = R.id.llMwsContainer;
            KNActionView llMwsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMwsContainer == null) {
                break missingId;
            }

            id = R.id.llNotificationsContainer;
            KNActionView llNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llNotificationsContainer == null) {
                break missingId;
            }

            id = R.id.lvManagers;
            ExpandableHeightListView lvManagers = ViewBindings.findChildViewById(rootView, id);
            if (lvManagers == null) {
                break missingId;
            }

            id = R.id.networkName;
            KNEditText networkName = ViewBindings.findChildViewById(rootView, id);
            if (networkName == null) {
                break missingId;
            }

            id = R.id.networkNote;
            KNEditText networkNote = ViewBindings.findChildViewById(rootView, id);
            if (networkNote == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDebugCid;
            KNActionView tvDebugCid = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugCid == null) {
                break missingId;
            }

            id = R.id.tvDebugFpList;
            KNDivider tvDebugFpList = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugFpList == null) {
                break missingId;
            }

            id = R.id.tvDebugNetworkUid;
            KNActionView tvDebugNetworkUid = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugNetworkUid == null) {
                break missingId;
            }

            id = R.id.tvDeleteNetwork;
            KNButtonView tvDeleteNetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteNetwork == null) {
                break missingId;
            }

            id = R.id.tvManagersTitle;
            KNActionView tvManagersTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvManagersTitle == null) {
                break missingId;
            }

            // The resource id is tv_useful_settings while the field is tvUsefulSettings, so a
            // rename in the layout has to be matched in this lookup.
            id = R.id.tv_useful_settings;
            KNActionView tvUsefulSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvUsefulSettings == null) {
                break missingId;
            }

            // All eighteen lookups succeeded to get here, so each argument is non-null.
            return new FragmentNetworkSettingsBinding((ScrollView) rootView, cgTags, debugInfoGroup,
                knaTags, knbShowNetworksTags, binding_layoutProgress, llFpContainer, llMwsContainer,
                llNotificationsContainer, lvManagers, networkName, networkNote, toolbar, tvDebugCid,
                tvDebugFpList, tvDebugNetworkUid, tvDeleteNetwork, tvManagersTitle, tvUsefulSettings);
        }
        // Resolves the last tried id to its resource name for the message; for example, if
        // networkName is the first absent child, the message names networkName even when later
        // children are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
