/*
 * Wraps the setup web-view layout in a holder with its root and one required child, an
 * AdvancedWebView. Both inflate overloads end in bind, so a missing view fails the same way
 * whichever entry point is used.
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

import im.delight.android.webview.AdvancedWebView;

public final class ActivitySetupMasterWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvancedWebView webView;

  private ActivitySetupMasterWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupMasterWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupMasterWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout params; attaching is done
    // separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setup_master_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupMasterWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block on a failed lookup jumps to the shared error path, and id still
    // holds the id that was searched for.
    missingId: {
      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type raises ClassCastException here.
      return new ActivitySetupMasterWebViewBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
