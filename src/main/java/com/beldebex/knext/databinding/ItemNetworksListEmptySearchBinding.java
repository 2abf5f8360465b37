/*
 * Binds the item_networks_list_empty_search layout, whose root is a single TextView, with
 * tvNetworksListTitle being that same view. Both inflate overloads end in bind, which rejects a
 * null root and casts it without any child lookup.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ItemNetworksListEmptySearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNetworksListTitle;

  private ItemNetworksListEmptySearchBinding(@NonNull TextView rootView,
      @NonNull TextView tvNetworksListTitle) {
    this.rootView = rootView;
    this.tvNetworksListTitle = tvNetworksListTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworksListEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworksListEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached below when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_networks_list_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworksListEmptySearchBinding bind(@NonNull View rootView) {
    // A null root would pass both casts, since casting null succeeds, so it is rejected here with
    // a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so there is no lookup to fail. The cast throws
    // ClassCastException if the layout's root is not a TextView.
    TextView tvNetworksListTitle = (TextView) rootView;

    return new ItemNetworksListEmptySearchBinding((TextView) rootView, tvNetworksListTitle);
  }
}
