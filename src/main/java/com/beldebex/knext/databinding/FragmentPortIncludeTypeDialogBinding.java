/*
 * Binds the fragment_port_include_type_dialog layout, whose CardView root contains a radio group
 * with three options, a VLAN id input with its wrapper, and cancel and save buttons. The inflate
 * overloads create the hierarchy and pass its root to bind. bind resolves children in a fixed
 * order and throws on the first one it cannot find. The root card is exposed twice, as getRoot()
 * and as llNetworkSelectorRoot.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.NextTextInputLayout;

public final class FragmentPortIncludeTypeDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etVlanId;

  /**
   * Refers to the same CardView instance that getRoot() returns, not to a separate child view.
   */
  @NonNull
  public final CardView llNetworkSelectorRoot;

  @NonNull
  public final AppCompatRadioButton rbExclude;

  @NonNull
  public final AppCompatRadioButton rbInclude;

  @NonNull
  public final AppCompatRadioButton rbIncludeWithVlan;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final NextTextInputLayout tilVlanId;

  private FragmentPortIncludeTypeDialogBinding(@NonNull CardView rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull TextInputEditText etVlanId,
      @NonNull CardView llNetworkSelectorRoot, @NonNull AppCompatRadioButton rbExclude,
      @NonNull AppCompatRadioButton rbInclude, @NonNull AppCompatRadioButton rbIncludeWithVlan,
      @NonNull RadioGroup rgType, @NonNull NextTextInputLayout tilVlanId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etVlanId = etVlanId;
    this.llNetworkSelectorRoot = llNetworkSelectorRoot;
    this.rbExclude = rbExclude;
    this.rbInclude = rbInclude;
    this.rbIncludeWithVlan = rbIncludeWithVlan;
    this.rgType = rgType;
    this.tilVlanId = tilVlanId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortIncludeTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller decides where the card is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortIncludeTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false defers attachment to the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_port_include_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortIncludeTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and on a miss id holds the id being searched, which the code
    // after the block reports.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The VLAN input is required even though it belongs to only one of the three radio options;
      // the layout must always contain it.
      id = R.id.etVlanId;
      TextInputEditText etVlanId = ViewBindings.findChildViewById(rootView, id);
      if (etVlanId == null) {
        break missingId;
      }

      // The root card itself is the network selector root
      CardView llNetworkSelectorRoot = (CardView) rootView;

      // ViewBindings.findChildViewById searches only the root's descendants, which is why the card
      // root above is taken directly from rootView instead of being looked up by id.
      id = R.id.rbExclude;
      AppCompatRadioButton rbExclude = ViewBindings.findChildViewById(rootView, id);
      if (rbExclude == null) {
        break missingId;
      }

      id = R.id.rbInclude;
      AppCompatRadioButton rbInclude = ViewBindings.findChildViewById(rootView, id);
      if (rbInclude == null) {
        break missingId;
      }

      id = R.id.rbIncludeWithVlan;
      AppCompatRadioButton rbIncludeWithVlan = ViewBindings.findChildViewById(rootView, id);
      if (rbIncludeWithVlan == null) {
        break missingId;
      }

      id = R.id.rgType;
      // The radio buttons and their group are resolved independently, so each must carry its own
      // id in the layout.
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tilVlanId;
      NextTextInputLayout tilVlanId = ViewBindings.findChildViewById(rootView, id);
      if (tilVlanId == null) {
        break missingId;
      }

      // llNetworkSelectorRoot is passed both as the root and as the field, so binding.getRoot() ==
      // binding.llNetworkSelectorRoot. The CardView cast above runs after the first three lookups,
      // so with btnCancel missing the caller sees NullPointerException rather than
      // ClassCastException.
      return new FragmentPortIncludeTypeDialogBinding(llNetworkSelectorRoot, btnCancel, btnSave,
          etVlanId, llNetworkSelectorRoot, rbExclude, rbInclude, rbIncludeWithVlan, rgType,
          tilVlanId);
    }
    // getResourceName maps the int id back to a resource name, so a missing tilVlanId produces a
    // message ending in ":id/tilVlanId".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
