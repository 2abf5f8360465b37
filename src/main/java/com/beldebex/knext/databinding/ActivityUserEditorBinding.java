/*
 * Binds the activity_user_editor layout to four typed child views: a button, a container
 * `LinearLayout`, a `RecyclerView` and an edit text. `inflate` builds the tree from the layout
 * resource and delegates to `bind`. `bind` looks each child up by ID in field order. It constructs
 * the holder only if all are present, otherwise throwing `NullPointerException` that names the
 * first view it could not find.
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
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class ActivityUserEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNButtonView btnChangePsw;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KNEditText tilName;

  /**
   * Private so that the only route to an instance is `bind`, after every view has been confirmed
   * non-null.
   */
  private ActivityUserEditorBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView btnChangePsw, @NonNull LinearLayout llDataContainer,
      @NonNull RecyclerView recyclerView, @NonNull KNEditText tilName) {
    this.rootView = rootView;
    this.btnChangePsw = btnChangePsw;
    this.llDataContainer = llDataContainer;
    this.recyclerView = recyclerView;
    this.tilName = tilName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. `parent` only shapes the root's layout params, and
    // a true `attachToParent` needs a non-null `parent` for the `addView` call.
    View root = inflater.inflate(R.layout.activity_user_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID goes into `id` before each search, so a null result leaves the missing view's ID
    // there when the block is exited. For example, with `btnChangePsw` and `llDataContainer`
    // present but `recyclerView` absent, the message names `recyclerView` and `tilName` is never
    // checked.
    missingId: {
      id = R.id.btnChangePsw;
      KNButtonView btnChangePsw = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePsw == null) {
        break missingId;
      }

      id = R.id.llDataContainer;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tilName;
      KNEditText tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      return new ActivityUserEditorBinding((LinearLayout) rootView, btnChangePsw, llDataContainer,
          recyclerView, tilName);
    }
    // `getResourceName` maps the integer ID to a package:id/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
