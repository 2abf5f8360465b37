/*
 * Wraps a popup layout whose BubbleLayout root holds two LinearLayouts, two AppCompatTextViews and
 * a title TextView. inflate inflates the layout detached and passes the root to bind, which finds
 * the five children by ID and throws naming the first one missing. The root is exposed twice,
 * through getRoot and as blRoot, and both refer to one object.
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

public final class MemCpuPopupElementDoubleBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  /**
   * Holds the root itself, so bind takes it by cast rather than by ID lookup.
   */
  @NonNull
  public final BubbleLayout blRoot;

  @NonNull
  public final LinearLayout llCpu;

  @NonNull
  public final LinearLayout llMem;

  @NonNull
  public final AppCompatTextView tvCpu;

  @NonNull
  public final AppCompatTextView tvMem;

  @NonNull
  public final TextView tvTitle;

  private MemCpuPopupElementDoubleBinding(@NonNull BubbleLayout rootView,
      @NonNull BubbleLayout blRoot, @NonNull LinearLayout llCpu, @NonNull LinearLayout llMem,
      @NonNull AppCompatTextView tvCpu, @NonNull AppCompatTextView tvMem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blRoot = blRoot;
    this.llCpu = llCpu;
    this.llMem = llMem;
    this.tvCpu = tvCpu;
    this.tvMem = tvMem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemCpuPopupElementDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemCpuPopupElementDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent must be non-null whenever attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.mem_cpu_popup_element_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemCpuPopupElementDoubleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // The root is cast rather than searched for because findChildViewById looks only below the
      // root and would not match it. A root that is not a BubbleLayout throws ClassCastException
      // here, before any child lookup.
      BubbleLayout blRoot = (BubbleLayout) rootView;

      id = R.id.llCpu;
      LinearLayout llCpu = ViewBindings.findChildViewById(rootView, id);
      if (llCpu == null) {
        break missingId;
      }

      id = R.id.llMem;
      LinearLayout llMem = ViewBindings.findChildViewById(rootView, id);
      if (llMem == null) {
        break missingId;
      }

      // Checks run in order, so with both tvCpu and tvMem absent the message names tvCpu.
      id = R.id.tvCpu;
      AppCompatTextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tvMem;
      AppCompatTextView tvMem = ViewBindings.findChildViewById(rootView, id);
      if (tvMem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MemCpuPopupElementDoubleBinding((BubbleLayout) rootView, blRoot, llCpu, llMem,
          tvCpu, tvMem, tvTitle);
    }
    // For example, a missing first row gives "Missing required view with ID:
    // com.beldebex.knext:id/llCpu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
