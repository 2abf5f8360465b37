/*
 * Gives typed access to the list, edit label and title of the
 * dialog_select_internet_safety_profile layout. inflate builds the view tree and passes its root
 * to bind. bind resolves the three children in order and either returns a holder of final
 * references or throws for the first one not found.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class DialogSelectInternetSafetyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectInternetSafetyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectInternetSafetyProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectInternetSafetyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_internet_safety_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectInternetSafetyProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated just before each lookup, so whichever break fires, the exception reports the
    // first missing view in the order listView, tvEdit, tvTitle.
    missingId: {
      id = R.id.listView;
      ListView listView = rootView.findViewById(R.id.listView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(R.id.tvEdit);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectInternetSafetyProfileBinding((LinearLayout) rootView, listView, tvEdit,
          tvTitle);
    }
    // getResourceName expands the integer id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
