/*
 * Binds the views of layout fragment_connection_usbdsl_adsl_pvc_params to seventeen typed final
 * fields under a LinearLayout root. The fields are one KNButtonView and four groups, IptvOne,
 * IptvTwo, IptvThree and Voip. Each group has a LinearLayout, a KNActionView and a Vci/Vpi pair of
 * KNEditText. inflate inflates the layout detached, optionally adds it to a parent and then calls
 * bind, which can also be used on its own. bind resolves all seventeen ids in one fixed order and
 * either returns a holder with every field set or throws naming the first id it could not find.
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

public final class FragmentConnectionUsbdslAdslPvcParamsBinding implements ViewBinding {
  /**
   * getRoot returns this, the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNButtonView btnAdd;

  @NonNull
  public final KNEditText etIptvOneVci;

  @NonNull
  public final KNEditText etIptvOneVpi;

  @NonNull
  public final KNEditText etIptvThreeVci;

  @NonNull
  public final KNEditText etIptvThreeVpi;

  @NonNull
  public final KNEditText etIptvTwoVci;

  @NonNull
  public final KNEditText etIptvTwoVpi;

  @NonNull
  public final KNEditText etVoipVci;

  @NonNull
  public final KNEditText etVoipVpi;

  /**
   * The group containers are bound as plain LinearLayout, so a view of a LinearLayout subclass
   * also fits. Any other class under these ids fails the implicit cast at its assignment in bind.
   */
  @NonNull
  public final LinearLayout llIptvOne;

  @NonNull
  public final KNActionView llIptvOneEncapsulation;

  @NonNull
  public final LinearLayout llIptvThree;

  @NonNull
  public final KNActionView llIptvThreeEncapsulation;

  @NonNull
  public final LinearLayout llIptvTwo;

  @NonNull
  public final KNActionView llIptvTwoEncapsulation;

  @NonNull
  public final LinearLayout llVoip;

  @NonNull
  public final KNActionView llVoipEncapsulation;

  /**
   * Parameters are positional and eight share the type KNEditText, so swapping two arguments still
   * compiles but binds a field to another field's view. When adding a view, keep the fields,
   * parameters, lookups and the constructor call in bind in the same order.
   */
  private FragmentConnectionUsbdslAdslPvcParamsBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView btnAdd, @NonNull KNEditText etIptvOneVci,
      @NonNull KNEditText etIptvOneVpi, @NonNull KNEditText etIptvThreeVci,
      @NonNull KNEditText etIptvThreeVpi, @NonNull KNEditText etIptvTwoVci,
      @NonNull KNEditText etIptvTwoVpi, @NonNull KNEditText etVoipVci,
      @NonNull KNEditText etVoipVpi, @NonNull LinearLayout llIptvOne,
      @NonNull KNActionView llIptvOneEncapsulation, @NonNull LinearLayout llIptvThree,
      @NonNull KNActionView llIptvThreeEncapsulation, @NonNull LinearLayout llIptvTwo,
      @NonNull KNActionView llIptvTwoEncapsulation, @NonNull LinearLayout llVoip,
      @NonNull KNActionView llVoipEncapsulation) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etIptvOneVci = etIptvOneVci;
    this.etIptvOneVpi = etIptvOneVpi;
    this.etIptvThreeVci = etIptvThreeVci;
    this.etIptvThreeVpi = etIptvThreeVpi;
    this.etIptvTwoVci = etIptvTwoVci;
    this.etIptvTwoVpi = etIptvTwoVpi;
    this.etVoipVci = etVoipVci;
    this.etVoipVpi = etVoipVpi;
    this.llIptvOne = llIptvOne;
    this.llIptvOneEncapsulation = llIptvOneEncapsulation;
    this.llIptvThree = llIptvThree;
    this.llIptvThreeEncapsulation = llIptvThreeEncapsulation;
    this.llIptvTwo = llIptvTwo;
    this.llIptvTwoEncapsulation = llIptvTwoEncapsulation;
    this.llVoip = llVoip;
    this.llVoipEncapsulation = llVoipEncapsulation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionUsbdslAdslPvcParamsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionUsbdslAdslPvcParamsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_connection_usbdsl_adsl_pvc_params, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionUsbdslAdslPvcParamsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups follow alphabetical id order: btnAdd, then the et ids, then the ll ids, and within
      // those IptvThree sorts before IptvTwo. If both etIptvTwoVci and llIptvThree were absent, id
      // would stop at etIptvTwoVci and only that name would be reported.
      id = R.id.btnAdd;
      KNButtonView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etIptvOneVci;
      KNEditText etIptvOneVci = ViewBindings.findChildViewById(rootView, id);
      if (etIptvOneVci == null) {
        break missingId;
      }

      id = R.id.etIptvOneVpi;
      KNEditText etIptvOneVpi = ViewBindings.findChildViewById(rootView, id);
      if (etIptvOneVpi == null) {
        break missingId;
      }

      id = R.id.etIptvThreeVci;
      KNEditText etIptvThreeVci = ViewBindings.findChildViewById(rootView, id);
      if (etIptvThreeVci == null) {
        break missingId;
      }

      id = R.id.etIptvThreeVpi;
      KNEditText etIptvThreeVpi = ViewBindings.findChildViewById(rootView, id);
      if (etIptvThreeVpi == null) {
        break missingId;
      }

      id = R.id.etIptvTwoVci;
      KNEditText etIptvTwoVci = ViewBindings.findChildViewById(rootView, id);
      if (etIptvTwoVci == null) {
        break missingId;
      }

      id = R.id.etIptvTwoVpi;
      KNEditText etIptvTwoVpi = ViewBindings.findChildViewById(rootView, id);
      if (etIptvTwoVpi == null) {
        break missingId;
      }

      id = R.id.etVoipVci;
      KNEditText etVoipVci = ViewBindings.findChildViewById(rootView, id);
      if (etVoipVci == null) {
        break missingId;
      }

      id = R.id.etVoipVpi;
      KNEditText etVoipVpi = ViewBindings.findChildViewById(rootView, id);
      if (etVoipVpi == null) {
        break missingId;
      }

      // From here the ll ids are checked; by this point the button and all eight text fields have
      // been found.
      id = R.id.llIptvOne;
      LinearLayout llIptvOne = ViewBindings.findChildViewById(rootView, id);
      if (llIptvOne == null) {
        break missingId;
      }

      id = R.id.llIptvOneEncapsulation;
      KNActionView llIptvOneEncapsulation = ViewBindings.findChildViewById(rootView, id);
      if (llIptvOneEncapsulation == null) {
        break missingId;
      }

      id = R.id.llIptvThree;
      LinearLayout llIptvThree = ViewBindings.findChildViewById(rootView, id);
      if (llIptvThree == null) {
        break missingId;
      }

      id = R.id.llIptvThreeEncapsulation;
      KNActionView llIptvThreeEncapsulation = ViewBindings.findChildViewById(rootView, id);
      if (llIptvThreeEncapsulation == null) {
        break missingId;
      }

      id = R.id.llIptvTwo;
      LinearLayout llIptvTwo = ViewBindings.findChildViewById(rootView, id);
      if (llIptvTwo == null) {
        break missingId;
      }

      id = R.id.llIptvTwoEncapsulation;
      KNActionView llIptvTwoEncapsulation = ViewBindings.findChildViewById(rootView, id);
      if (llIptvTwoEncapsulation == null) {
        break missingId;
      }

      id = R.id.llVoip;
      LinearLayout llVoip = ViewBindings.findChildViewById(rootView, id);
      if (llVoip == null) {
        break missingId;
      }

      id = R.id.llVoipEncapsulation;
      KNActionView llVoipEncapsulation = ViewBindings.findChildViewById(rootView, id);
      if (llVoipEncapsulation == null) {
        break missingId;
      }

      // All seventeen lookups succeeded to reach this line. The cast of rootView throws
      // ClassCastException if bind was given a root that is not a LinearLayout.
      return new FragmentConnectionUsbdslAdslPvcParamsBinding((LinearLayout) rootView, btnAdd,
          etIptvOneVci, etIptvOneVpi, etIptvThreeVci, etIptvThreeVpi, etIptvTwoVci, etIptvTwoVpi,
          etVoipVci, etVoipVpi, llIptvOne, llIptvOneEncapsulation, llIptvThree,
          llIptvThreeEncapsulation, llIptvTwo, llIptvTwoEncapsulation, llVoip,
          llVoipEncapsulation);
    }
    // id still holds the failed lookup's id, so the message names that view, for example "Missing
    // required view with ID: com.beldebex.knext:id/llIptvTwo". The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
