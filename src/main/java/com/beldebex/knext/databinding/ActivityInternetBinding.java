/*
 * Inflates a screen layout consisting of a LinearLayout root and a RecyclerView, and exposes that
 * RecyclerView as rvConnectionsList. The two inflate methods differ only in whether a parent is
 * supplied. Both pass the new root to bind, which resolves the RecyclerView by ID and throws
 * NullPointerException naming the ID if it is absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConnectionsList;

  private ActivityInternetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConnectionsList) {
    this.rootView = rootView;
    this.rvConnectionsList = rvConnectionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters from the XML are not applied until
    // it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so it returns the root itself. Attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.activity_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvConnectionsList;
      RecyclerView rvConnectionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectionsList == null) {
        break missingId;
      }

      // Cast of the root; a different root type fails here with ClassCastException.
      return new ActivityInternetBinding((LinearLayout) rootView, rvConnectionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
