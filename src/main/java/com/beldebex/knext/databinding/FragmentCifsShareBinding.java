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
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

/**
 * The FragmentCifsShareBinding class is a view binding class that binds and holds all the views in
 * the "fragment_cifs_share" XML layout.
 */
public final class FragmentCifsShareBinding implements ViewBinding {
  /**
   * The root container for the views in the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * View fields are set once after bind finds each of them, so none is ever null.
   */
  @NonNull
  public final KNEditText knetResName;

  /**
   * The root LinearLayout of the layout, the same view as the root container.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final KNSwitch swTimeMachine;

  @NonNull
  public final KNActionView tvName;

  /**
   * Constructs a new FragmentCifsShareBinding object with the specified views.
   *
   * @param rootView The root container for the views in the layout.
   * @param llRoot The root LinearLayout of the layout, the same view as rootView.
   */
  private FragmentCifsShareBinding(@NonNull LinearLayout rootView,
      @NonNull KNEditText knetResName, @NonNull LinearLayout llRoot,
      @NonNull KNSwitch swTimeMachine, @NonNull KNActionView tvName) {
    // rootView and llRoot always receive the same object from bind.
    this.rootView = rootView;
    this.knetResName = knetResName;
    this.llRoot = llRoot;
    this.swTimeMachine = swTimeMachine;
    this.tvName = tvName;
  }

  /**
   * This method returns the root container for the views in the layout.
   *
   * @return The root container for the views in the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as llRoot.
    return rootView;
  }

  /**
   * This method inflates the layout for the view binding with the specified LayoutInflater.
   *
   * @param inflater The LayoutInflater to use.
   * @return The inflated FragmentCifsShareBinding object.
   */
  @NonNull
  public static FragmentCifsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  /**
   * This method inflates the layout for the view binding with the specified LayoutInflater and
   * parent ViewGroup.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent ViewGroup to attach the views to.
   * @param attachToParent A boolean value indicating whether to attach the views to the parent
   * ViewGroup.
   * @return The inflated FragmentCifsShareBinding object.
   */
  @NonNull
  public static FragmentCifsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_cifs_share, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the layout for the view binding to the specified view.
   *
   * @param rootView The root view of the layout.
   * @return The bound FragmentCifsShareBinding object.
   */
  @NonNull
  public static FragmentCifsShareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break here skips the return and reaches the throw with id holding the missing ID.
    missingId: {
      // llRoot has no lookup: findChildViewById searches only descendants, so the root's own ID
      // would never match, and the root is passed instead.
      id = R.id.knetResName;
      KNEditText knetResName = ViewBindings.findChildViewById(rootView, id);
      if (knetResName == null) {
        break missingId;
      }

      id = R.id.swTimeMachine;
      KNSwitch swTimeMachine = ViewBindings.findChildViewById(rootView, id);
      if (swTimeMachine == null) {
        break missingId;
      }

      id = R.id.tvName;
      KNActionView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both casts act on the same view; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentCifsShareBinding((LinearLayout) rootView, knetResName,
          (LinearLayout) rootView, swTimeMachine, tvName);
    }
    // Names the first missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
