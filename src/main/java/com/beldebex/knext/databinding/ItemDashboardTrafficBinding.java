/*
 * Binds the item_dashboard_traffic layout, whose root is a LinearLayout, to fields for download
 * and upload arrow icons, value texts and unit texts, plus a centre guideline. inflate creates the
 * tree and passes it to bind; bind resolves all seven children by ID in a fixed order and throws
 * on the first missing one, so callers get either a full binding or an exception. getRoot hands
 * back the LinearLayout for placing in a container.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemDashboardTrafficBinding implements ViewBinding {
  /**
   * Unlike the other fields this is not looked up: it is the view given to bind, cast to
   * LinearLayout, and it is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView ivDownloadArrow;

  @NonNull
  public final ImageView ivUploadArrow;

  /**
   * A reading's number and its unit sit in separate TextViews, so each one is set on its own.
   */
  @NonNull
  public final TextView tvDownloadUnit;

  @NonNull
  public final TextView tvDownloadValue;

  @NonNull
  public final TextView tvUploadUnit;

  @NonNull
  public final TextView tvUploadValue;

  private ItemDashboardTrafficBinding(@NonNull LinearLayout rootView, @NonNull Guideline glCenter,
      @NonNull ImageView ivDownloadArrow, @NonNull ImageView ivUploadArrow,
      @NonNull TextView tvDownloadUnit, @NonNull TextView tvDownloadValue,
      @NonNull TextView tvUploadUnit, @NonNull TextView tvUploadValue) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.ivDownloadArrow = ivDownloadArrow;
    this.ivUploadArrow = ivUploadArrow;
    this.tvDownloadUnit = tvDownloadUnit;
    this.tvDownloadValue = tvDownloadValue;
    this.tvUploadUnit = tvUploadUnit;
    this.tvUploadValue = tvUploadValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching, if
    // asked for, happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTrafficBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The IDs mix camelCase and snake_case, such as ivDownloadArrow beside iv_upload_arrow, and
    // each must match the layout exactly or bind throws.
    missingId: {
      id = R.id.glCenter;
      // findChildViewById searches below rootView, not only its direct children, so the Guideline
      // can sit inside a nested layout.
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.ivDownloadArrow;
      ImageView ivDownloadArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadArrow == null) {
        break missingId;
      }

      id = R.id.iv_upload_arrow;
      ImageView ivUploadArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadArrow == null) {
        break missingId;
      }

      id = R.id.tvDownloadUnit;
      TextView tvDownloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUnit == null) {
        break missingId;
      }

      id = R.id.tvDownloadValue;
      TextView tvDownloadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadValue == null) {
        break missingId;
      }

      id = R.id.tvUploadUnit;
      TextView tvUploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadUnit == null) {
        break missingId;
      }

      id = R.id.tv_upload_value;
      TextView tvUploadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, but only after
      // all seven lookups have passed.
      return new ItemDashboardTrafficBinding((LinearLayout) rootView, glCenter, ivDownloadArrow,
          ivUploadArrow, tvDownloadUnit, tvDownloadValue, tvUploadUnit, tvUploadValue);
    }
    // Reached only through a break; for example, if tvUploadUnit is absent but the four views
    // before it exist, id still holds R.id.tvUploadUnit and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
