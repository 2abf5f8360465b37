/*
 * Binds the activity_cmd_test layout: two buttons, two TextInputEditText fields with their
 * TextInputLayouts, a response EditText, a GET/POST radio group, a scroll view, a device spinner
 * and an included toolbar. bind looks every child up by id in a fixed order and stops at the first
 * absent one, throwing a NullPointerException with its resource name. The toolbar is found as a
 * plain View and wrapped in its own ToolbarBinding, so callers reach its children through that
 * nested binding.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldebex.knext.R;

public final class ActivityCmdTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextInputEditText etData;

  @NonNull
  public final TextInputEditText etRci;

  @NonNull
  public final EditText etResponse;

  @NonNull
  public final RadioButton rbGet;

  @NonNull
  public final RadioButton rbPost;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spDevice;

  @NonNull
  public final TextInputLayout tilData;

  @NonNull
  public final TextInputLayout tilRci;

  /**
   * Holds a nested binding rather than a view; its root is the toolbar view found by id in bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityCmdTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnSend, @NonNull TextInputEditText etData,
      @NonNull TextInputEditText etRci, @NonNull EditText etResponse,
      @NonNull RadioButton rbGet, @NonNull RadioButton rbPost, @NonNull RadioGroup rgType,
      @NonNull ScrollView scrollView, @NonNull Spinner spDevice,
      @NonNull TextInputLayout tilData, @NonNull TextInputLayout tilRci,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSend = btnSend;
    this.etData = etData;
    this.etRci = etRci;
    this.etResponse = etResponse;
    this.rbGet = rbGet;
    this.rbPost = rbPost;
    this.rgType = rgType;
    this.scrollView = scrollView;
    this.spDevice = spDevice;
    this.tilData = tilData;
    this.tilRci = tilRci;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmdTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmdTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only contributes layout params; it is
    // added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cmd_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmdTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in declaration order, btnClear first and toolbar last, and that order decides
      // which id the error reports when several views are absent.
      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etData;
      TextInputEditText etData = ViewBindings.findChildViewById(rootView, id);
      if (etData == null) {
        break missingId;
      }

      id = R.id.etRci;
      TextInputEditText etRci = ViewBindings.findChildViewById(rootView, id);
      if (etRci == null) {
        break missingId;
      }

      id = R.id.etResponse;
      EditText etResponse = ViewBindings.findChildViewById(rootView, id);
      if (etResponse == null) {
        break missingId;
      }

      // rbGet, rbPost and rgType are each looked up on their own; nothing here checks that the
      // buttons sit inside the group.
      id = R.id.rbGet;
      RadioButton rbGet = ViewBindings.findChildViewById(rootView, id);
      if (rbGet == null) {
        break missingId;
      }

      id = R.id.rbPost;
      RadioButton rbPost = ViewBindings.findChildViewById(rootView, id);
      if (rbPost == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spDevice;
      Spinner spDevice = ViewBindings.findChildViewById(rootView, id);
      if (spDevice == null) {
        break missingId;
      }

      id = R.id.tilData;
      TextInputLayout tilData = ViewBindings.findChildViewById(rootView, id);
      if (tilData == null) {
        break missingId;
      }

      id = R.id.tilRci;
      TextInputLayout tilRci = ViewBindings.findChildViewById(rootView, id);
      if (tilRci == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its children are bound through ToolbarBinding and not
      // held in this class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs only after every lookup above has succeeded; anything it throws
      // is not caught here, so it reaches the caller without the message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Argument order must match the constructor's parameter list; the root is cast to
      // ConstraintLayout, so a root of another type throws ClassCastException.
      return new ActivityCmdTestBinding((ConstraintLayout) rootView, btnClear, btnSend, etData,
          etRci, etResponse, rbGet, rbPost, rgType, scrollView, spDevice, tilData, tilRci,
          binding_toolbar);
    }
    // Reached only through a break, so id is the first required view that was not found, e.g.
    // R.id.spDevice when every lookup before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
