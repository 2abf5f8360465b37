/*
 * Binds the fragment_sms_items_sms layout, a LinearLayout holding a KNActionView with id tvFrom
 * and a KNInfo with id tvSms. inflate builds the tree and passes its root to bind. bind looks up
 * the two views in that order and returns them with the root, or throws a NullPointerException
 * carrying the resource name of the first absent id.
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
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class FragmentSmsItemsSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView tvFrom;

  @NonNull
  public final KNInfo tvSms;

  private FragmentSmsItemsSmsBinding(@NonNull LinearLayout rootView, @NonNull KNActionView tvFrom,
      @NonNull KNInfo tvSms) {
    this.rootView = rootView;
    this.tvFrom = tvFrom;
    this.tvSms = tvSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsItemsSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsItemsSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind. When attachToParent is true, the
    // parent must be non-null because the root is added to it directly.
    View root = inflater.inflate(R.layout.fragment_sms_items_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsItemsSmsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that if tvFrom is found but tvSms is not, the break
    // leaves id at R.id.tvSms for the message.
    missingId: {
      id = R.id.tvFrom;
      KNActionView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvSms;
      KNInfo tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      return new FragmentSmsItemsSmsBinding((LinearLayout) rootView, tvFrom, tvSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
