/*
 * Binds the five views of the activity_rci_send layout: a URI text field, two image buttons and
 * two text views. The inflate overloads create the tree from that layout and pass it to bind. bind
 * finds each id in turn, and builds the binding from the root and those views only if all are
 * present. It throws a NullPointerException naming the first id it cannot find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityRciSendBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to ConstraintLayout, so the layout must use
   * that as its top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edUri;

  @NonNull
  public final ImageButton ibCopy;

  @NonNull
  public final ImageButton ibSend;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvResult;

  /**
   * Called only from bind after all five lookups succeed.
   */
  private ActivityRciSendBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edUri,
      @NonNull ImageButton ibCopy, @NonNull ImageButton ibSend, @NonNull TextView tvDevice,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.edUri = edUri;
    this.ibCopy = ibCopy;
    this.ibSend = ibSend;
    this.tvDevice = tvDevice;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRciSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; parent is given to the inflater only for layout
   * parameters, and addView attaches the root.
   */
  @NonNull
  public static ActivityRciSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rci_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRciSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id tracks the current lookup. If edUri and ibCopy are found but ibSend is not, id still
      // equals R.id.ibSend after the break, and the message names ibSend.
      id = R.id.edUri;
      EditText edUri = ViewBindings.findChildViewById(rootView, id);
      if (edUri == null) {
        break missingId;
      }

      id = R.id.ibCopy;
      ImageButton ibCopy = ViewBindings.findChildViewById(rootView, id);
      if (ibCopy == null) {
        break missingId;
      }

      id = R.id.ibSend;
      ImageButton ibSend = ViewBindings.findChildViewById(rootView, id);
      if (ibSend == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityRciSendBinding((ConstraintLayout) rootView, edUri, ibCopy, ibSend,
          tvDevice, tvResult);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
