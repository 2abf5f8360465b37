/*
 * Binds the test-page layout to ten required children of a LinearLayout root: a KNActionView, a
 * button, two EditTexts, a nested LinearLayout, two radio buttons, a RadioGroup, a RecyclerView
 * and a SwipeRefreshLayout. bind searches for them in field order. It returns the holder only when
 * every lookup succeeds, and otherwise throws a NullPointerException naming the first missing id.
 * Each inflate overload just builds the tree and finishes through bind.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class ActivityTestPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView avSelectedRegion;

  @NonNull
  public final Button btnSetAndRestart;

  @NonNull
  public final EditText etDataSizeKb;

  @NonNull
  public final EditText etTimeoutSec;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final AppCompatRadioButton rbDev;

  @NonNull
  public final AppCompatRadioButton rbProd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgEnv;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Private; bind is the only caller, so every field an instance holds has passed its null check.
   */
  private ActivityTestPageBinding(@NonNull LinearLayout rootView,
      @NonNull KNActionView avSelectedRegion, @NonNull Button btnSetAndRestart,
      @NonNull EditText etDataSizeKb, @NonNull EditText etTimeoutSec,
      @NonNull LinearLayout llSettings, @NonNull AppCompatRadioButton rbDev,
      @NonNull AppCompatRadioButton rbProd, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgEnv, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.avSelectedRegion = avSelectedRegion;
    this.btnSetAndRestart = btnSetAndRestart;
    this.etDataSizeKb = etDataSizeKb;
    this.etTimeoutSec = etTimeoutSec;
    this.llSettings = llSettings;
    this.rbDev = rbDev;
    this.rbProd = rbProd;
    this.recyclerView = recyclerView;
    this.rgEnv = rgEnv;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent: nothing is attached and no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout root; the parent, if any,
    // only lends layout params.
    View root = inflater.inflate(R.layout.activity_test_page, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPageBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that the error path can report the id that was being
    // searched for.
    int id;
    missingId: {
      // The lookup order fixes which view is reported: if both etTimeoutSec and srlRefresh are
      // absent, only etTimeoutSec is named.
      id = R.id.avSelectedRegion;
      KNActionView avSelectedRegion = ViewBindings.findChildViewById(rootView, id);
      if (avSelectedRegion == null) {
        break missingId;
      }

      id = R.id.btnSetAndRestart;
      Button btnSetAndRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAndRestart == null) {
        break missingId;
      }

      id = R.id.etDataSizeKb;
      EditText etDataSizeKb = ViewBindings.findChildViewById(rootView, id);
      if (etDataSizeKb == null) {
        break missingId;
      }

      id = R.id.etTimeoutSec;
      EditText etTimeoutSec = ViewBindings.findChildViewById(rootView, id);
      if (etTimeoutSec == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.rbDev;
      // rbDev and rbProd are searched from the root, not through rgEnv, so they are found anywhere
      // below the root.
      AppCompatRadioButton rbDev = ViewBindings.findChildViewById(rootView, id);
      if (rbDev == null) {
        break missingId;
      }

      id = R.id.rbProd;
      AppCompatRadioButton rbProd = ViewBindings.findChildViewById(rootView, id);
      if (rbProd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the view's presence is checked; adapter or layout manager setup is left to the
      // caller.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rgEnv;
      RadioGroup rgEnv = ViewBindings.findChildViewById(rootView, id);
      if (rgEnv == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root raises ClassCastException even after
      // all ten lookups succeed.
      return new ActivityTestPageBinding((LinearLayout) rootView, avSelectedRegion, btnSetAndRestart,
          etDataSizeKb, etTimeoutSec, llSettings, rbDev, rbProd, recyclerView, rgEnv, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing view's name in package:id/name form, e.g. for a missing
    // srlRefresh the text ends in its id/srlRefresh name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
