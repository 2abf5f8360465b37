/*
 * Binds the children of the Wi-Fi band restrictions dialog layout to typed fields, so callers can
 * reach them without their own findViewById calls. inflate builds the view tree from
 * R.layout.dialog_wifi_band_restrictions and passes its root to bind. bind looks up each required
 * child by id and either returns a fully filled binding or throws, naming the first child it could
 * not find. A binding only holds view references, and each call to bind creates a new instance.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class DialogWifiBandRestrictionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the root itself rather than
   * finding it by id.
   */
  @NonNull
  public final LinearLayout llNetworkSelectorRoot;

  @NonNull
  public final LinearLayout llWifiBandsContainer;

  @NonNull
  public final LinearLayout llWifiBandsRestriction;

  /**
   * bind assigns the generic lookup result to this custom switch type, so a view with this id but
   * of another class fails with a ClassCastException instead of being bound.
   */
  @NonNull
  public final KNSwitch swIsVht40Enabled;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private DialogWifiBandRestrictionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout llNetworkSelectorRoot,
      @NonNull LinearLayout llWifiBandsContainer, @NonNull LinearLayout llWifiBandsRestriction,
      @NonNull KNSwitch swIsVht40Enabled, @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llNetworkSelectorRoot = llNetworkSelectorRoot;
    this.llWifiBandsContainer = llWifiBandsContainer;
    this.llWifiBandsRestriction = llWifiBandsRestriction;
    this.swIsVht40Enabled = swIsVht40Enabled;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; this is the
   * same as inflate(inflater, null, false).
   */
  @NonNull
  public static DialogWifiBandRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiBandRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // parent, while passing parent still lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.dialog_wifi_band_restrictions, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one below.
   */
  @NonNull
  public static DialogWifiBandRestrictionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to report it.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, the exception
      // names the first one in this sequence.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this field, so this step cannot fail and
      // leaves id unchanged.
      LinearLayout llNetworkSelectorRoot = (LinearLayout) rootView;

      id = R.id.llWifiBandsContainer;
      LinearLayout llWifiBandsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWifiBandsContainer == null) {
        break missingId;
      }

      id = R.id.llWifiBandsRestriction;
      LinearLayout llWifiBandsRestriction = ViewBindings.findChildViewById(rootView, id);
      if (llWifiBandsRestriction == null) {
        break missingId;
      }

      id = R.id.swIsVht40Enabled;
      KNSwitch swIsVht40Enabled = ViewBindings.findChildViewById(rootView, id);
      if (swIsVht40Enabled == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      return new DialogWifiBandRestrictionsBinding((LinearLayout) rootView, btnClose,
          llNetworkSelectorRoot, llWifiBandsContainer, llWifiBandsRestriction, swIsVht40Enabled,
          toolbar, tvToolBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, of
    // the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
