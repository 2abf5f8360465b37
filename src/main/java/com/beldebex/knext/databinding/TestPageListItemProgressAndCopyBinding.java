/*
 * Wraps the test_page_list_item_progress_and_copy layout: three custom button views and a custom
 * progress bar under a LinearLayout root. inflate builds the tree and passes the root to bind,
 * which looks the four children up one by one in field order. All lookups share the id variable so
 * a failure can be reported by name. A binding is returned only after all four lookups succeed;
 * the first miss ends the search and throws, so later children are never checked.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNProgressBar;

public final class TestPageListItemProgressAndCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNButtonView btnClearAdbLogsStack;

  @NonNull
  public final KNButtonView btnCopyToClipboard;

  @NonNull
  public final KNButtonView btnSaveAdbLogsToFile;

  @NonNull
  public final KNProgressBar progress;

  private TestPageListItemProgressAndCopyBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView btnClearAdbLogsStack, @NonNull KNButtonView btnCopyToClipboard,
      @NonNull KNButtonView btnSaveAdbLogsToFile, @NonNull KNProgressBar progress) {
    this.rootView = rootView;
    this.btnClearAdbLogsStack = btnClearAdbLogsStack;
    this.btnCopyToClipboard = btnCopyToClipboard;
    this.btnSaveAdbLogsToFile = btnSaveAdbLogsToFile;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestPageListItemProgressAndCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestPageListItemProgressAndCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the parent's layout params without adding the view, which leaves attachment to the
    // next step.
    View root = inflater.inflate(R.layout.test_page_list_item_progress_and_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestPageListItemProgressAndCopyBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClearAdbLogsStack;
      // findChildViewById is generic, so its result is assigned to KNButtonView without an
      // explicit cast. A view with this id but of another type fails with a ClassCastException at
      // this assignment.
      KNButtonView btnClearAdbLogsStack = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAdbLogsStack == null) {
        break missingId;
      }

      id = R.id.btnCopyToClipboard;
      KNButtonView btnCopyToClipboard = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyToClipboard == null) {
        break missingId;
      }

      id = R.id.btnSaveAdbLogsToFile;
      KNButtonView btnSaveAdbLogsToFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAdbLogsToFile == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is checked last, so if it and a button are both missing, the button's id is the
      // one reported.
      KNProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast comes only after all four children are found, so the root type is never
      // checked on the failing path.
      return new TestPageListItemProgressAndCopyBinding((LinearLayout) rootView,
          btnClearAdbLogsStack, btnCopyToClipboard, btnSaveAdbLogsToFile, progress);
    }
    // The full resource name is reported, e.g. "com.beldebex.knext:id/progress", not the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
