/*
 * Binds the item_family_profiles_element layout, a LinearLayout row, to typed fields. These cover
 * an avatar image, a name label, and a nested llState container with its own icon and text. Both
 * inflate overloads end in bind, which finds the five children by id and stores them. If a child
 * is absent, bind throws, naming the first one it could not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemFamilyProfilesElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateText;

  private ItemFamilyProfilesElementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull LinearLayout llState, @NonNull TextView name,
      @NonNull ImageView stateIcon, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.llState = llState;
    this.name = name;
    this.stateIcon = stateIcon;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyProfilesElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyProfilesElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params. attachToParent then decides
    // whether the row is added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_family_profiles_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyProfilesElementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the absent
    // view. For example, if stateIcon is absent, id is R.id.stateIcon. stateText is then never
    // looked up.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.llState;
      // llState is bound as a LinearLayout of its own. stateIcon and stateText are still found
      // from the root, so findChildViewById reaches views nested below direct children.
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemFamilyProfilesElementBinding((LinearLayout) rootView, avatar, llState, name,
          stateIcon, stateText);
    }
    // Maps the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
