/*
 * Holds typed references to the views of the activity_connected_device_card_parameter layout. That
 * layout is a LinearLayout root with a left name/value TextView pair, plus a right pair inside
 * llRight. Both inflate overloads end in bind, which resolves every child by id and then builds
 * the holder once. The fields are final, so a holder always refers to the single view tree it was
 * bound to.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityConnectedDeviceCardParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView nameLeft;

  @NonNull
  public final TextView nameRight;

  @NonNull
  public final TextView valueLeft;

  @NonNull
  public final TextView valueRight;

  private ActivityConnectedDeviceCardParameterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRight, @NonNull TextView nameLeft, @NonNull TextView nameRight,
      @NonNull TextView valueLeft, @NonNull TextView valueRight) {
    this.rootView = rootView;
    this.llRight = llRight;
    this.nameLeft = nameLeft;
    this.nameRight = nameRight;
    this.valueLeft = valueLeft;
    this.valueRight = valueRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectedDeviceCardParameterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params
    // and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectedDeviceCardParameterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the parent shape the root's
    // layout params. Attaching by hand afterwards keeps the returned view the layout's own root
    // rather than the parent, which is what bind expects. A true flag requires a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_connected_device_card_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectedDeviceCardParameterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null the labeled break leaves id
    // holding that view's id. For example, if nameLeft and valueRight are both absent, the check
    // stops at nameLeft, and only nameLeft is named in the message.
    missingId: {
      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.nameLeft;
      TextView nameLeft = ViewBindings.findChildViewById(rootView, id);
      if (nameLeft == null) {
        break missingId;
      }

      id = R.id.nameRight;
      TextView nameRight = ViewBindings.findChildViewById(rootView, id);
      if (nameRight == null) {
        break missingId;
      }

      id = R.id.valueLeft;
      TextView valueLeft = ViewBindings.findChildViewById(rootView, id);
      if (valueLeft == null) {
        break missingId;
      }

      id = R.id.valueRight;
      TextView valueRight = ViewBindings.findChildViewById(rootView, id);
      if (valueRight == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityConnectedDeviceCardParameterBinding((LinearLayout) rootView, llRight,
          nameLeft, nameRight, valueLeft, valueRight);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
