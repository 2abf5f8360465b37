/*
 * Binds the fragment_dot_editor_dialog layout, whose CardView root holds two Buttons, four
 * TextInputEditText fields, four NextTextInputLayout views and one Spinner. Either inflate
 * overload delegates to bind, which looks up eleven children by id in a fixed order. bind throws a
 * NullPointerException naming the first missing id, and otherwise passes all of them to the
 * private constructor. llNetworkSelectorRoot is not a looked-up child but the root itself, so it
 * shares its object with getRoot.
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

public final class FragmentDotEditorDialogBinding implements ViewBinding {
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

  @NonNull
  public final TextInputEditText etHash;

  @NonNull
  public final TextInputEditText etPort;

  /**
   * Holds the root CardView, not a child found by id; getRoot returns the same object.
   */
  @NonNull
  public final CardView llNetworkSelectorRoot;

  @NonNull
  public final Spinner spIFace;

  @NonNull
  public final NextTextInputLayout tilAddress;

  @NonNull
  public final NextTextInputLayout tilDomain;

  @NonNull
  public final NextTextInputLayout tilHash;

  @NonNull
  public final NextTextInputLayout tilPort;

  /**
   * Takes twelve view arguments plus the root. Their order must match the argument order in bind's
   * return, since several parameters share a type and a swap would still compile.
   */
  private FragmentDotEditorDialogBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etDomain, @NonNull TextInputEditText etHash,
      @NonNull TextInputEditText etPort, @NonNull CardView llNetworkSelectorRoot,
      @NonNull Spinner spIFace, @NonNull NextTextInputLayout tilAddress,
      @NonNull NextTextInputLayout tilDomain, @NonNull NextTextInputLayout tilHash,
      @NonNull NextTextInputLayout tilPort) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etDomain = etDomain;
    this.etHash = etHash;
    this.etPort = etPort;
    this.llNetworkSelectorRoot = llNetworkSelectorRoot;
    this.spIFace = spIFace;
    this.tilAddress = tilAddress;
    this.tilDomain = tilDomain;
    this.tilHash = tilHash;
    this.tilPort = tilPort;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDotEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so no parent-derived layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDotEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_dot_editor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDotEditorDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in field order. For example, with etPort and tilPort both missing, the first
    // break leaves id as R.id.etPort and tilPort is never searched.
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

      id = R.id.etHash;
      TextInputEditText etHash = ViewBindings.findChildViewById(rootView, id);
      if (etHash == null) {
        break missingId;
      }

      id = R.id.etPort;
      TextInputEditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      // The root is reused as a field without a lookup. A non-CardView root throws
      // ClassCastException here after the six lookups above have succeeded, and id still holds
      // R.id.etPort without being read.
      CardView llNetworkSelectorRoot = (CardView) rootView;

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

      id = R.id.tilHash;
      NextTextInputLayout tilHash = ViewBindings.findChildViewById(rootView, id);
      if (tilHash == null) {
        break missingId;
      }

      id = R.id.tilPort;
      NextTextInputLayout tilPort = ViewBindings.findChildViewById(rootView, id);
      if (tilPort == null) {
        break missingId;
      }

      // Every view passed here has passed its null check. rootView is cast again for the private
      // root field.
      return new FragmentDotEditorDialogBinding((CardView) rootView, btnCancel, btnSave, etAddress,
          etDomain, etHash, etPort, llNetworkSelectorRoot, spIFace, tilAddress, tilDomain, tilHash,
          tilPort);
    }
    // Reached only through a break; getResourceName maps the saved id to its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
