/*
 * Gives typed access to the twelve required child views of the activity_routing_editor layout.
 * These include text fields, switches and action views from the project's designItems package.
 * Either inflate overload inflates the layout and calls bind. bind resolves the children one at a
 * time in a fixed order and builds the binding only when every lookup succeeds. Any absent view
 * stops the process with a NullPointerException that names its resource.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

/**
 * An ViewBinding for the layout <code>activity_routing_editor.xml</code>.
 */
public final class ActivityRoutingEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNEditText etDescription;

  @NonNull
  public final KNEditText etGateway;

  @NonNull
  public final KNEditText etHost;

  @NonNull
  public final KNEditText etMask;

  @NonNull
  public final KNEditText etNetwork;

  @NonNull
  public final KNButtonView ibDelete;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final KNSwitch swExclusive;

  @NonNull
  public final KNSwitch swStatus;

  @NonNull
  public final KNActionView tvIFace;

  @NonNull
  public final KNActionView tvSourceAddress;

  private ActivityRoutingEditorBinding(@NonNull LinearLayout rootView,
      @NonNull KNEditText etDescription, @NonNull KNEditText etGateway, @NonNull KNEditText etHost,
      @NonNull KNEditText etMask, @NonNull KNEditText etNetwork, @NonNull KNButtonView ibDelete,
      @NonNull LinearLayout llContainer, @NonNull NestedScrollView nsvContent,
      @NonNull KNSwitch swExclusive, @NonNull KNSwitch swStatus, @NonNull KNActionView tvIFace,
      @NonNull KNActionView tvSourceAddress) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etGateway = etGateway;
    this.etHost = etHost;
    this.etMask = etMask;
    this.etNetwork = etNetwork;
    this.ibDelete = ibDelete;
    this.llContainer = llContainer;
    this.nsvContent = nsvContent;
    this.swExclusive = swExclusive;
    this.swStatus = swStatus;
    this.tvIFace = tvIFace;
    this.tvSourceAddress = tvSourceAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutingEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload to get layout params from a container. The one-argument overload passes null
   * and false, so nothing is attached.
   */
  @NonNull
  public static ActivityRoutingEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, which bind
    // requires. It is then added by hand only on request. If attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_routing_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutingEditorBinding bind(@NonNull View rootView) {
    // The last id assigned here is what the exception reports. It always matches the lookup that
    // returned null, since each assignment comes just before its lookup.
    int id;
    missingId: {
      id = R.id.etDescription;
      KNEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etGateway;
      KNEditText etGateway = ViewBindings.findChildViewById(rootView, id);
      if (etGateway == null) {
        break missingId;
      }

      id = R.id.etHost;
      KNEditText etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.etMask;
      KNEditText etMask = ViewBindings.findChildViewById(rootView, id);
      if (etMask == null) {
        break missingId;
      }

      id = R.id.etNetwork;
      KNEditText etNetwork = ViewBindings.findChildViewById(rootView, id);
      if (etNetwork == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      // findChildViewById is generic, so assigning its result to a KNButtonView inserts a cast. A
      // view with this id but of another class fails here with ClassCastException rather than with
      // the missing-view message.
      KNButtonView ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.swExclusive;
      KNSwitch swExclusive = ViewBindings.findChildViewById(rootView, id);
      if (swExclusive == null) {
        break missingId;
      }

      id = R.id.swStatus;
      KNSwitch swStatus = ViewBindings.findChildViewById(rootView, id);
      if (swStatus == null) {
        break missingId;
      }

      id = R.id.tvIFace;
      KNActionView tvIFace = ViewBindings.findChildViewById(rootView, id);
      if (tvIFace == null) {
        break missingId;
      }

      id = R.id.tvSourceAddress;
      KNActionView tvSourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceAddress == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null, so every field of the binding is
      // set.
      return new ActivityRoutingEditorBinding((LinearLayout) rootView, etDescription, etGateway,
          etHost, etMask, etNetwork, ibDelete, llContainer, nsvContent, swExclusive, swStatus,
          tvIFace, tvSourceAddress);
    }
    // For example, if only etMask is absent, the message reads "Missing required view with ID: "
    // followed by the resource name of R.id.etMask, such as com.beldebex.knext:id/etMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
