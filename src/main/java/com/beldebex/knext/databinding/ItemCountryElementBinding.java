/*
 * Holds typed references to the views of the item_country_element layout: a ConstraintLayout root
 * containing a nested divider layout and a country text view. The inflate overloads turn the
 * layout resource into a view tree and hand its root to bind. bind looks up each child by id and
 * builds the holder, or throws naming the first id it could not find. After binding, callers read
 * the public fields instead of searching the tree again.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemCountryElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found under R.id.divider in its own binding, built by DividerBinding.bind
   * before tvCountry is looked up.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final TextView tvCountry;

  private ItemCountryElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerBinding divider, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root that bind expects
    // rather than the parent. The parent is still passed so it can supply the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_country_element, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added to it by
    // hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryElementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding dividerBinding = DividerBinding.bind(divider);

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it is reached only after
      // both lookups succeed.
      return new ItemCountryElementBinding((ConstraintLayout) rootView, dividerBinding, tvCountry);
    }
    // Reached only through a break, with id holding the last id tried. For example, it holds
    // R.id.tvCountry when the divider was found but the text view was not, and getResourceName
    // turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
