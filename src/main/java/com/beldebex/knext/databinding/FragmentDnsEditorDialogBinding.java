/*
 * Binds the DNS entry editor dialog: a CardView root with cancel and save buttons, address and
 * domain text fields inside NextTextInputLayout wrappers, and an interface Spinner. bind checks
 * the children in order, except that llNetworkSelectorRoot is taken from the root itself. As a
 * result, the binding holds the same CardView in both that field and the private root. inflate
 * parses fragment_dns_editor_dialog and passes its root to bind.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.NextTextInputLayout;

public final class FragmentDnsEditorDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etDomain;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final CardView llNetworkSelectorRoot;

  @NonNull
  public final Spinner spIFace;

  @NonNull
  public final NextTextInputLayout tilAddress;

  @NonNull
  public final NextTextInputLayout tilDomain;

  private FragmentDnsEditorDialogBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etDomain, @NonNull CardView llNetworkSelectorRoot,
      @NonNull Spinner spIFace, @NonNull NextTextInputLayout tilAddress,
      @NonNull NextTextInputLayout tilDomain) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etDomain = etDomain;
    this.llNetworkSelectorRoot = llNetworkSelectorRoot;
    this.spIFace = spIFace;
    this.tilAddress = tilAddress;
    this.tilDomain = tilDomain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDnsEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned CardView is not attached to anything and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDnsEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the CardView root is returned; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dns_editor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDnsEditorDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first child that is missing in field
    // order.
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

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etDomain;
      TextInputEditText etDomain = ViewBindings.findChildViewById(rootView, id);
      if (etDomain == null) {
        break missingId;
      }

      // The root view itself is the network selector card.
      CardView llNetworkSelectorRoot = (CardView) rootView;

      // The card is taken by a cast instead of a lookup because findChildViewById searches only
      // below the root. That cast runs before this lookup, so a root that is not a CardView fails
      // with ClassCastException even if spIFace or later children are also missing.
      id = R.id.spIFace;
      Spinner spIFace = ViewBindings.findChildViewById(rootView, id);
      if (spIFace == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      NextTextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilDomain;
      NextTextInputLayout tilDomain = ViewBindings.findChildViewById(rootView, id);
      if (tilDomain == null) {
        break missingId;
      }

      // The first and sixth constructor arguments are this same CardView.
      return new FragmentDnsEditorDialogBinding((CardView) rootView, btnCancel, btnSave, etAddress,
          etDomain, llNetworkSelectorRoot, spIFace, tilAddress, tilDomain);
    }
    // For example, if tilDomain is missing, every earlier lookup has succeeded, and the message
    // ends in package:id/tilDomain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
