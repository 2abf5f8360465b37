/*
 * Binds the views of the fragment_technical_support layout to typed fields so that a fragment can
 * reach them without repeated lookups. A caller can use one of the inflate overloads, which build
 * the view tree and pass it to bind, or it can pass an existing tree straight to bind. bind looks
 * up eighteen child views by id in a fixed order. It creates an instance only when all of them are
 * found, so every public field of a returned binding is non-null. If any lookup fails, bind throws
 * and names the first missing id, and no partial binding is ever returned.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.groups.KNGroupView;

public final class FragmentTechnicalSupportBinding implements ViewBinding {
    /**
     * The top view of the layout. bind's cast fixes its type as ConstraintLayout, and getRoot
     * hands it out unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like the other public fields, this is assigned once in the constructor and never changes
     * afterwards. The binding holds only references, so the views themselves stay mutable.
     */
    @NonNull
    public final KNActionView btnAndroidBeta;

    @NonNull
    public final KNActionView btnBetaTelegram;

    @NonNull
    public final KNActionView btnCommunityTelegram;

    @NonNull
    public final KNActionView btnCreateSupportRequest;

    @NonNull
    public final KNActionView btnEmail;

    @NonNull
    public final KNActionView btnForum;

    @NonNull
    public final KNActionView btnForumInKnowledge;

    @NonNull
    public final KNActionView btnKnowledgeBase;

    @NonNull
    public final KNActionView btnRunDiagnostics;

    @NonNull
    public final KNActionView btnTelegramBot;

    /**
     * The four KNGroupView fields and the ten KNActionView fields are each looked up separately,
     * so each one needs its own id in the layout even if it sits inside one of these groups.
     */
    @NonNull
    public final KNGroupView groupBetaTesting;

    @NonNull
    public final KNGroupView groupCommunity;

    @NonNull
    public final KNGroupView groupKnowledgeBase;

    @NonNull
    public final KNGroupView groupSupportRequests;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final KNInfo phoneBlock;

    @NonNull
    public final LinearLayout scrollContent;

    @NonNull
    public final Toolbar toolbar;

    private FragmentTechnicalSupportBinding(@NonNull ConstraintLayout rootView,
            @NonNull KNActionView btnAndroidBeta, @NonNull KNActionView btnBetaTelegram,
            @NonNull KNActionView btnCommunityTelegram,
            @NonNull KNActionView btnCreateSupportRequest, @NonNull KNActionView btnEmail,
            @NonNull KNActionView btnForum, @NonNull KNActionView btnForumInKnowledge,
            @NonNull KNActionView btnKnowledgeBase, @NonNull KNActionView btnRunDiagnostics,
            @NonNull KNActionView btnTelegramBot, @NonNull KNGroupView groupBetaTesting,
            @NonNull KNGroupView groupCommunity, @NonNull KNGroupView groupKnowledgeBase,
            @NonNull KNGroupView groupSupportRequests, @NonNull NestedScrollView nestedScrollView,
            @NonNull KNInfo phoneBlock, @NonNull LinearLayout scrollContent,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnAndroidBeta = btnAndroidBeta;
        this.btnBetaTelegram = btnBetaTelegram;
        this.btnCommunityTelegram = btnCommunityTelegram;
        this.btnCreateSupportRequest = btnCreateSupportRequest;
        this.btnEmail = btnEmail;
        this.btnForum = btnForum;
        this.btnForumInKnowledge = btnForumInKnowledge;
        this.btnKnowledgeBase = btnKnowledgeBase;
        this.btnRunDiagnostics = btnRunDiagnostics;
        this.btnTelegramBot = btnTelegramBot;
        this.groupBetaTesting = groupBetaTesting;
        this.groupCommunity = groupCommunity;
        this.groupKnowledgeBase = groupKnowledgeBase;
        this.groupSupportRequests = groupSupportRequests;
        this.nestedScrollView = nestedScrollView;
        this.phoneBlock = phoneBlock;
        this.scrollContent = scrollContent;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build LayoutParams for, so the root's
        // layout_* attributes from the XML are not applied. The view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed here only so that the root's layout_* attributes become
        // LayoutParams of the right type for that parent. Attaching always happens separately
        // below, so root is the layout's own top view and not the parent, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.fragment_technical_support, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent. addView
            // reuses the LayoutParams made during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTechnicalSupportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each successful lookup falls through to the next, and the return at the end of the block
        // is the only normal exit. Control reaches the code after the block only through a break.
        missingId: {
            // id is set before every lookup, so after a break it still holds the id that failed.
            // The lookups run in alphabetical order of id, which decides what gets reported: if
            // both btnEmail and toolbar are absent, btnEmail is named.
            id = R.id.btnAndroidBeta;
            // The result is cast to the declared local type. A view that has this id but a
            // different class causes a ClassCastException here, not the missing-view exception.
            KNActionView btnAndroidBeta = ViewBindings.findChildViewById(rootView, id);
            if (btnAndroidBeta == null) {
                break missingId;
            }

            id = R.id.btnBetaTelegram;
            KNActionView btnBetaTelegram = ViewBindings.findChildViewById(rootView, id);
            if (btnBetaTelegram == null) {
                break missingId;
            }

            id = R.id.btnCommunityTelegram;
            KNActionView btnCommunityTelegram = ViewBindings.findChildViewById(rootView, id);
            if (btnCommunityTelegram == null) {
                break missingId;
            }

            id = R.id.btnCreateSupportRequest;
            KNActionView btnCreateSupportRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateSupportRequest == null) {
                break missingId;
            }

            id = R.id.btnEmail;
            KNActionView btnEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEmail == null) {
                break missingId;
            }

            id = R.id.btnForum;
            KNActionView btnForum = ViewBindings.findChildViewById(rootView, id);
            if (btnForum == null) {
                break missingId;
            }

            id = R.id.btnForumInKnowledge;
            KNActionView btnForumInKnowledge = ViewBindings.findChildViewById(rootView, id);
            if (btnForumInKnowledge == null) {
                break missingId;
            }

            id = R.id.btnKnowledgeBase;
            KNActionView btnKnowledgeBase = ViewBindings.findChildViewById(rootView, id);
            if (btnKnowledgeBase == null) {
                break missingId;
            }

            id = R.id.btnRunDiagnostics;
            KNActionView btnRunDiagnostics = ViewBindings.findChildViewById(rootView, id);
            if (btnRunDiagnostics == null) {
                break missingId;
            }

            id = R.id.btnTelegramBot;
            KNActionView btnTelegramBot = ViewBindings.findChildViewById(rootView, id);
            if (btnTelegramBot == null) {
                break missingId;
            }

            id = R.id.groupBetaTesting;
            KNGroupView groupBetaTesting = ViewBindings.findChildViewById(rootView, id);
            if (groupBetaTesting == null) {
                break missingId;
            }

            id = R.id.groupCommunity;
            KNGroupView groupCommunity = ViewBindings.findChildViewById(rootView, id);
            if (groupCommunity == null) {
                break missingId;
            }

            id = R.id.groupKnowledgeBase;
            KNGroupView groupKnowledgeBase = ViewBindings.findChildViewById(rootView, id);
            if (groupKnowledgeBase == null) {
                break missingId;
            }

            id = R.id.groupSupportRequests;
            KNGroupView groupSupportRequests = ViewBindings.findChildViewById(rootView, id);
            if (groupSupportRequests == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.phoneBlock;
            KNInfo phoneBlock = ViewBindings.findChildViewById(rootView, id);
            if (phoneBlock == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // By this point all eighteen views exist. The cast throws ClassCastException if the
            // top view of the layout is not a ConstraintLayout.
            return new FragmentTechnicalSupportBinding((ConstraintLayout) rootView, btnAndroidBeta,
                    btnBetaTelegram, btnCommunityTelegram, btnCreateSupportRequest, btnEmail,
                    btnForum, btnForumInKnowledge, btnKnowledgeBase, btnRunDiagnostics,
                    btnTelegramBot, groupBetaTesting, groupCommunity, groupKnowledgeBase,
                    groupSupportRequests, nestedScrollView, phoneBlock, scrollContent, toolbar);
        }
        // getResourceName returns the full name in the form package:id/name, for example ending in
        // :id/btnEmail. It throws Resources.NotFoundException if the id is unknown to the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it passes straight through inflate to the caller. The
        // message is the fixed prefix followed by the full resource name of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
