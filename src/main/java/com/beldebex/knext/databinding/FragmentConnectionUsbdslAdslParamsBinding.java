/*
 * Binds the views of layout fragment_connection_usbdsl_adsl_params to typed final fields: a
 * LinearLayoutCompat root, two KNEditText inputs and two KNActionView rows. inflate inflates the
 * layout without attaching it, optionally adds it to a parent, and passes the root to bind. bind
 * can also be called directly on a view inflated elsewhere. bind resolves each child id in a set
 * order and throws on the first that is absent, so a returned instance has all four fields
 * non-null.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class FragmentConnectionUsbdslAdslParamsBinding implements ViewBinding {
  /**
   * The root is typed LinearLayoutCompat, so the layout's top element must be that class or a
   * subclass, or the cast in bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final KNEditText etVci;

  @NonNull
  public final KNEditText etVpi;

  @NonNull
  public final KNActionView llAnnex;

  @NonNull
  public final KNActionView llEncapsulation;

  private FragmentConnectionUsbdslAdslParamsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KNEditText etVci, @NonNull KNEditText etVpi, @NonNull KNActionView llAnnex,
      @NonNull KNActionView llEncapsulation) {
    this.rootView = rootView;
    this.etVci = etVci;
    this.etVpi = etVpi;
    this.llAnnex = llAnnex;
    this.llEncapsulation = llEncapsulation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionUsbdslAdslParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionUsbdslAdslParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately below
    // so that root stays the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_connection_usbdsl_adsl_params, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionUsbdslAdslParamsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.etVci;
      // findChildViewById is generic, so the KNEditText type is checked only at this assignment: a
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      KNEditText etVci = ViewBindings.findChildViewById(rootView, id);
      if (etVci == null) {
        break missingId;
      }

      id = R.id.etVpi;
      KNEditText etVpi = ViewBindings.findChildViewById(rootView, id);
      if (etVpi == null) {
        break missingId;
      }

      id = R.id.llAnnex;
      KNActionView llAnnex = ViewBindings.findChildViewById(rootView, id);
      if (llAnnex == null) {
        break missingId;
      }

      id = R.id.llEncapsulation;
      KNActionView llEncapsulation = ViewBindings.findChildViewById(rootView, id);
      if (llEncapsulation == null) {
        break missingId;
      }

      return new FragmentConnectionUsbdslAdslParamsBinding((LinearLayoutCompat) rootView, etVci,
          etVpi, llAnnex, llEncapsulation);
    }
    // id holds the lookup that failed, checked in the order etVci, etVpi, llAnnex,
    // llEncapsulation. The name has the form "com.beldebex.knext:id/etVpi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
