/*
 * Binds the views of the fragment_connection_dsl_fragment_ipvc_params layout: a delete button,
 * four text fields and one KNActionView, all under a LinearLayout root. inflate builds the tree
 * and passes its root to bind, which looks up each child by ID and either returns an instance with
 * every field set or throws. FragmentConnectionDslFragmentVoipBinding calls bind directly on an
 * already inflated view to fill its params field.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class FragmentConnectionDslFragmentIpvcParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNEditText etAdslVlan;

  @NonNull
  public final KNEditText etVci;

  @NonNull
  public final KNEditText etVdslVlan;

  @NonNull
  public final KNEditText etVpi;

  @NonNull
  public final KNActionView llEncapsulation;

  /**
   * Reachable only through bind, so every argument has been null-checked before it arrives.
   */
  private FragmentConnectionDslFragmentIpvcParamsBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView btnDelete, @NonNull KNEditText etAdslVlan, @NonNull KNEditText etVci,
      @NonNull KNEditText etVdslVlan, @NonNull KNEditText etVpi,
      @NonNull KNActionView llEncapsulation) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etAdslVlan = etAdslVlan;
    this.etVci = etVci;
    this.etVdslVlan = etVdslVlan;
    this.etVpi = etVpi;
    this.llEncapsulation = llEncapsulation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionDslFragmentIpvcParamsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionDslFragmentIpvcParamsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When this layout sits inside the VoIP layout under the params ID, this method is not used;
    // the outer binding calls bind on the view its own inflation already created.
    View root = inflater.inflate(R.layout.fragment_connection_dsl_fragment_ipvc_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionDslFragmentIpvcParamsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are six lookups in a fixed order. The first one that returns null leaves its ID in id
    // and jumps past the return to the throw.
    missingId: {
      id = R.id.btnDelete;
      KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etAdslVlan;
      KNEditText etAdslVlan = ViewBindings.findChildViewById(rootView, id);
      if (etAdslVlan == null) {
        break missingId;
      }

      id = R.id.etVci;
      KNEditText etVci = ViewBindings.findChildViewById(rootView, id);
      if (etVci == null) {
        break missingId;
      }

      id = R.id.etVdslVlan;
      KNEditText etVdslVlan = ViewBindings.findChildViewById(rootView, id);
      if (etVdslVlan == null) {
        break missingId;
      }

      id = R.id.etVpi;
      KNEditText etVpi = ViewBindings.findChildViewById(rootView, id);
      if (etVpi == null) {
        break missingId;
      }

      id = R.id.llEncapsulation;
      KNActionView llEncapsulation = ViewBindings.findChildViewById(rootView, id);
      if (llEncapsulation == null) {
        break missingId;
      }

      // The cast requires the view passed in, including the params view handed over by the VoIP
      // binding, to be a LinearLayout.
      return new FragmentConnectionDslFragmentIpvcParamsBinding((LinearLayout) rootView, btnDelete,
          etAdslVlan, etVci, etVdslVlan, etVpi, llEncapsulation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the inner ID, such as etVci. When this runs from the VoIP binding, the
    // error therefore points at a child of params, not at params itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
