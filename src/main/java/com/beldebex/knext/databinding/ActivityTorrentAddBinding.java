/*
 * Binds the activity_torrent_add layout to typed view references. `inflate` builds the view tree
 * from the layout resource and hands its root to `bind`. `bind` looks up every required child by
 * ID and passes them, with the root cast to `LinearLayout`, to the private constructor. If any
 * child is absent, `bind` throws instead of returning a partly filled holder, so each public field
 * is non-null for the object's whole lifetime.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class ActivityTorrentAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView avDirectory;

  @NonNull
  public final KNButtonView btnAdd;

  @NonNull
  public final KNButtonView btnChooseFile;

  @NonNull
  public final KNEditText etUrl;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final ScrollView vsvTorrentAddContainer;

  /**
   * Private so that every instance comes from `bind`, which has already checked each argument for
   * null.
   */
  private ActivityTorrentAddBinding(@NonNull LinearLayout rootView,
      @NonNull KNActionView avDirectory, @NonNull KNButtonView btnAdd,
      @NonNull KNButtonView btnChooseFile, @NonNull KNEditText etUrl, @NonNull TextView textView44,
      @NonNull ScrollView vsvTorrentAddContainer) {
    this.rootView = rootView;
    this.avDirectory = avDirectory;
    this.btnAdd = btnAdd;
    this.btnChooseFile = btnChooseFile;
    this.etUrl = etUrl;
    this.textView44 = textView44;
    this.vsvTorrentAddContainer = vsvTorrentAddContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTorrentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTorrentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. `parent` is
    // still passed so the inflater can create layout params for the root. When `attachToParent` is
    // true, `parent` must be non-null or the `addView` call fails.
    View root = inflater.inflate(R.layout.activity_torrent_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTorrentAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // `id` is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, `id` still holds that view's ID. Lookups run in field order and stop at the first
    // gap: with `avDirectory` present and `btnAdd` absent, the error names `btnAdd` and the later
    // views are never searched.
    missingId: {
      id = R.id.avDirectory;
      KNActionView avDirectory = ViewBindings.findChildViewById(rootView, id);
      if (avDirectory == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      KNButtonView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnChooseFile;
      KNButtonView btnChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFile == null) {
        break missingId;
      }

      id = R.id.etUrl;
      KNEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.vsvTorrentAddContainer;
      ScrollView vsvTorrentAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (vsvTorrentAddContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws `ClassCastException` if the
      // view passed to `bind` is not a `LinearLayout`.
      return new ActivityTorrentAddBinding((LinearLayout) rootView, avDirectory, btnAdd,
          btnChooseFile, etUrl, textView44, vsvTorrentAddContainer);
    }
    // `getResourceName` turns the numeric ID into a readable name of the form package:id/entry, so
    // the exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
