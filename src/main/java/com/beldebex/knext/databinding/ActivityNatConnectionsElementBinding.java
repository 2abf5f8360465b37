/*
 * Binds one element of the activity_nat_connections_element layout: a LinearLayout holding four
 * TextViews under the ids destination, service, source and transfered. Both inflate methods end in
 * bind, which looks up the four ids in that order. It builds the binding only if all four are
 * present below the root, and otherwise throws with the name of the first missing id.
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

public final class ActivityNatConnectionsElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView transfered;

  /**
   * Only bind calls this constructor, after each TextView has been checked for null, so the fields
   * are never null.
   */
  private ActivityNatConnectionsElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destination, @NonNull TextView service, @NonNull TextView source,
      @NonNull TextView transfered) {
    this.rootView = rootView;
    this.destination = destination;
    this.service = service;
    this.source = source;
    this.transfered = transfered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNatConnectionsElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNatConnectionsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so bind receives the element's own root. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nat_connections_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNatConnectionsElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order destination, service, source, transfered. If source and transfered
    // are both absent, the break happens at source, so only source is named.
    missingId: {
      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.transfered;
      TextView transfered = ViewBindings.findChildViewById(rootView, id);
      if (transfered == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityNatConnectionsElementBinding((LinearLayout) rootView, destination, service,
          source, transfered);
    }
    // Resolves the id held at the break into a name such as com.beldebex.knext:id/source for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
