/*
 * Binds the fragment_bottom_sheet_modem_signal_information_item_text_value layout, a
 * ConstraintLayout root with two KNInfo children and one KNActionView. Both inflate overloads end
 * in bind, which resolves the three children by id. bind returns a binding whose fields are all
 * non-null, or throws naming the first child it could not find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class FragmentBottomSheetModemSignalInformationItemTextValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNInfo llParamOne;

  @NonNull
  public final KNInfo llParamTwo;

  @NonNull
  public final KNActionView tvParamName;

  private FragmentBottomSheetModemSignalInformationItemTextValueBinding(
      @NonNull ConstraintLayout rootView, @NonNull KNInfo llParamOne, @NonNull KNInfo llParamTwo,
      @NonNull KNActionView tvParamName) {
    this.rootView = rootView;
    this.llParamOne = llParamOne;
    this.llParamTwo = llParamTwo;
    this.tvParamName = tvParamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetModemSignalInformationItemTextValueBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetModemSignalInformationItemTextValueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below instead of by the inflater, so a given parent
    // only supplies layout params; asking for attachment with a null parent fails on the
    // dereference.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_modem_signal_information_item_text_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetModemSignalInformationItemTextValueBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.llParamOne;
      // findChildViewById is generic, so assigning to a KNInfo variable casts the result; a view
      // with this id but of another type fails with ClassCastException instead of returning null.
      KNInfo llParamOne = ViewBindings.findChildViewById(rootView, id);
      if (llParamOne == null) {
        break missingId;
      }

      id = R.id.llParamTwo;
      KNInfo llParamTwo = ViewBindings.findChildViewById(rootView, id);
      if (llParamTwo == null) {
        break missingId;
      }

      id = R.id.tvParamName;
      KNActionView tvParamName = ViewBindings.findChildViewById(rootView, id);
      if (tvParamName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentBottomSheetModemSignalInformationItemTextValueBinding((ConstraintLayout) rootView,
          llParamOne, llParamTwo, tvParamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
