package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNProgressBar;

/**
 * The FragmentChangeUserPswBottomSheetBinding class is a view binding class that binds and holds
 * all the views in the "fragment_change_user_psw_bottom_sheet" XML layout.
 */
public final class FragmentChangeUserPswBottomSheetBinding implements ViewBinding {
  /**
   * The root container for the views in the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All view fields are set once by the constructor after bind has found each of them, so none is
   * null.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final KNButtonView btnSave;

  @NonNull
  public final KNProgressBar knPbLoading;

  @NonNull
  public final KNEditText knetPasswordConfirm;

  @NonNull
  public final KNEditText knetPasswordCurrent;

  @NonNull
  public final KNEditText knetPasswordNew;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Constructs a new FragmentChangeUserPswBottomSheetBinding object with the specified views.
   *
   * @param rootView The root container for the views in the layout.
   */
  private FragmentChangeUserPswBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull KNButtonView btnSave,
      @NonNull KNProgressBar knPbLoading, @NonNull KNEditText knetPasswordConfirm,
      @NonNull KNEditText knetPasswordCurrent, @NonNull KNEditText knetPasswordNew,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    // Reached only from bind, whose lookups guarantee every argument is non-null.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.knPbLoading = knPbLoading;
    this.knetPasswordConfirm = knetPasswordConfirm;
    this.knetPasswordCurrent = knetPasswordCurrent;
    this.knetPasswordNew = knetPasswordNew;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  /**
   * This method returns the root container for the views in the layout.
   *
   * @return The root container for the views in the layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Always the view passed to bind, never the parent it may have been added to.
    return rootView;
  }

  /**
   * This method inflates the layout for the view binding with the specified LayoutInflater.
   *
   * @param inflater The LayoutInflater to use.
   * @return The inflated FragmentChangeUserPswBottomSheetBinding object.
   */
  @NonNull
  public static FragmentChangeUserPswBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped during inflation.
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
   * @return The inflated FragmentChangeUserPswBottomSheetBinding object.
   */
  @NonNull
  public static FragmentChangeUserPswBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_change_user_psw_bottom_sheet, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the layout for the view binding to the specified view.
   *
   * @param rootView The root view of the layout.
   * @return The bound FragmentChangeUserPswBottomSheetBinding object.
   */
  @NonNull
  public static FragmentChangeUserPswBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block jumps to the throw with id naming the view that was not found.
    missingId: {
      // Each lookup searches only descendants of rootView; reordering these steps changes which
      // missing ID is reported, not the result for a complete layout.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      KNButtonView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.knPbLoading;
      KNProgressBar knPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (knPbLoading == null) {
        break missingId;
      }

      id = R.id.knetPasswordConfirm;
      KNEditText knetPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (knetPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.knetPasswordCurrent;
      KNEditText knetPasswordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (knetPasswordCurrent == null) {
        break missingId;
      }

      id = R.id.knetPasswordNew;
      KNEditText knetPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (knetPasswordNew == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new FragmentChangeUserPswBottomSheetBinding((FrameLayout) rootView, btnClose, btnSave,
          knPbLoading, knetPasswordConfirm, knetPasswordCurrent, knetPasswordNew, toolbar,
          tvToolBar);
    }
    // Resolves the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
