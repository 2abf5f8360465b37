/*
 * Binds the views of traffic_popup_element_double, whose root must be a BubbleLayout, through the
 * same path: inflate builds the layout and bind resolves five children by id, throwing if any is
 * absent. The root is held twice, as the private rootView returned by getRoot and as the public
 * blRoot, and both refer to one object.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.beldebex.knext.R;

public final class TrafficPopupElementDoubleBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final BubbleLayout blRoot;

  @NonNull
  public final LinearLayout llRx;

  @NonNull
  public final LinearLayout llTx;

  @NonNull
  public final AppCompatTextView tvRx;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTx;

  private TrafficPopupElementDoubleBinding(@NonNull BubbleLayout rootView,
      @NonNull BubbleLayout blRoot, @NonNull LinearLayout llRx, @NonNull LinearLayout llTx,
      @NonNull AppCompatTextView tvRx, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTx) {
    this.rootView = rootView;
    this.blRoot = blRoot;
    this.llRx = llRx;
    this.llTx = llTx;
    this.tvRx = tvRx;
    this.tvTitle = tvTitle;
    this.tvTx = tvTx;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficPopupElementDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficPopupElementDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.traffic_popup_element_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficPopupElementDoubleBinding bind(@NonNull View rootView) {
    // The root is taken by cast rather than looked up, because child lookups never match the
    // root's own id. This cast runs before any search, so a non-BubbleLayout root throws
    // ClassCastException even when all children exist.
    BubbleLayout blRoot = (BubbleLayout) rootView;

    int id;
    missingId: {
      id = R.id.llRx;
      LinearLayout llRx = ViewBindings.findChildViewById(rootView, id);
      if (llRx == null) {
        break missingId;
      }

      id = R.id.llTx;
      LinearLayout llTx = ViewBindings.findChildViewById(rootView, id);
      if (llTx == null) {
        break missingId;
      }

      id = R.id.tvRx;
      // tvRx and tvTx are typed AppCompatTextView, so the layout must supply that class or a
      // subclass under those ids, while tvTitle accepts any TextView.
      AppCompatTextView tvRx = ViewBindings.findChildViewById(rootView, id);
      if (tvRx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTx;
      AppCompatTextView tvTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTx == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as blRoot, so both fields point at one
      // view.
      return new TrafficPopupElementDoubleBinding((BubbleLayout) rootView, blRoot, llRx, llTx, tvRx,
          tvTitle, tvTx);
    }
    // Reached only through a break, with id holding the first id in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
