/*
 * Binds the fragment_doh_editor_dialog layout, whose CardView root holds two Buttons, two
 * TextInputEditText fields, two Spinners and two NextTextInputLayout views. Either inflate
 * overload delegates to bind, which resolves eight children by id in order and stops with a
 * NullPointerException at the first missing one. Unlike the other fields, llNetworkSelectorRoot is
 * not looked up: it is the root itself, so this field and getRoot return the same CardView.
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

public final class FragmentDohEditorDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etDomain;

  @NonNull
  public final TextInputEditText etHash;

  /**
   * The same object as rootView, since bind assigns both from the root. Changes made through
   * either reference affect one view.
   */
  @NonNull
  public final CardView llNetworkSelectorRoot;

  @NonNull
  public final Spinner spFormat;

  @NonNull
  public final Spinner spIFace;

  @NonNull
  public final NextTextInputLayout tilDomain;

  @NonNull
  public final NextTextInputLayout tilHash;

  private FragmentDohEditorDialogBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputEditText etDomain,
      @NonNull TextInputEditText etHash, @NonNull CardView llNetworkSelectorRoot,
      @NonNull Spinner spFormat, @NonNull Spinner spIFace, @NonNull NextTextInputLayout tilDomain,
      @NonNull NextTextInputLayout tilHash) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etDomain = etDomain;
    this.etHash = etHash;
    this.llNetworkSelectorRoot = llNetworkSelectorRoot;
    this.spFormat = spFormat;
    this.spIFace = spIFace;
    this.tilDomain = tilDomain;
    this.tilHash = tilHash;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDohEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDohEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated CardView even when a parent is given. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_doh_editor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDohEditorDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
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

      // No lookup and no id assignment here; the root is reused, so id keeps R.id.etHash. The cast
      // throws ClassCastException for a non-CardView root before any later lookup runs.
      CardView llNetworkSelectorRoot = (CardView) rootView;

      // Example: if spFormat is absent, id was set to R.id.spFormat just above, so the message
      // names spFormat rather than etHash.
      id = R.id.spFormat;
      Spinner spFormat = ViewBindings.findChildViewById(rootView, id);
      if (spFormat == null) {
        break missingId;
      }

      id = R.id.spIFace;
      Spinner spIFace = ViewBindings.findChildViewById(rootView, id);
      if (spIFace == null) {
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

      // The root is cast to CardView again for rootView. Both casts target the same object, so a
      // wrong root type would already have failed at the llNetworkSelectorRoot step.
      return new FragmentDohEditorDialogBinding((CardView) rootView, btnCancel, btnSave, etDomain,
          etHash, llNetworkSelectorRoot, spFormat, spIFace, tilDomain, tilHash);
    }
    // Reached only through a break; names the failing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
