/*
 * Binds 13 views of the port-forwarding list item layout, activity_port_forwarding_item, to typed
 * fields. These are the clear-all button, containers, schedule and status images, swipe-refresh
 * layout and five text views. The id set is that of ActivityPortForwardingItemUpnpBinding plus
 * ivSchedule and ivStatus. inflate builds the tree and passes it to bind, which requires each id
 * under the FrameLayout root and throws on the first one it cannot find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class ActivityPortForwardingItemBinding implements ViewBinding {
  /**
   * The FrameLayout root; getRoot exposes it, and all lookups in bind search from it.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final Button btnClearAllRules;

  /**
   * Typed as plain View, so any view class with this id satisfies bind. Container-specific methods
   * need a cast by the caller.
   */
  @NonNull
  public final View clContainer;

  /**
   * ivSchedule is declared as AppCompatImageView while ivStatus is a plain ImageView. The view
   * found under each id must be an instance of its declared type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivSchedule;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStaticContainer;

  @NonNull
  public final LinearLayout llUpnpContainer;

  @NonNull
  public final LinearLayout llUpnpRootContainer;

  /**
   * The SwipeRefreshLayout is required even in this item layout; without a view of that id, bind
   * throws.
   */
  @NonNull
  public final SwipeRefreshLayout srlData;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToIp;

  private ActivityPortForwardingItemBinding(@NonNull FrameLayout rootView_, @NonNull Button btnClearAllRules, @NonNull View clContainer, @NonNull AppCompatImageView ivSchedule, @NonNull ImageView ivStatus, @NonNull LinearLayout llStaticContainer, @NonNull LinearLayout llUpnpContainer, @NonNull LinearLayout llUpnpRootContainer, @NonNull SwipeRefreshLayout srlData, @NonNull TextView tvDesc, @NonNull TextView tvFrom, @NonNull TextView tvProtocol, @NonNull TextView tvTo, @NonNull TextView tvToIp) {
    this.rootView_ = rootView_;
    this.btnClearAllRules = btnClearAllRules;
    this.clContainer = clContainer;
    this.ivSchedule = ivSchedule;
    this.ivStatus = ivStatus;
    this.llStaticContainer = llStaticContainer;
    this.llUpnpContainer = llUpnpContainer;
    this.llUpnpRootContainer = llUpnpRootContainer;
    this.srlData = srlData;
    this.tvDesc = tvDesc;
    this.tvFrom = tvFrom;
    this.tvProtocol = tvProtocol;
    this.tvTo = tvTo;
    this.tvToIp = tvToIp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPortForwardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortForwardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is added to it just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_port_forwarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortForwardingItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup exit through one throw. id always holds the value
    // of the lookup that just failed, so the message names that view.
    missingId: {
      id = R.id.btnClearAllRules;
      Button btnClearAllRules = rootView.findViewById(id);
      if (btnClearAllRules == null) {
        break missingId;
      }

      id = R.id.clContainer;
      // Any view type with id clContainer passes, because the declared type is View.
      View clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      AppCompatImageView ivSchedule = rootView.findViewById(id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llStaticContainer;
      LinearLayout llStaticContainer = rootView.findViewById(id);
      if (llStaticContainer == null) {
        break missingId;
      }

      id = R.id.llUpnpContainer;
      LinearLayout llUpnpContainer = rootView.findViewById(id);
      if (llUpnpContainer == null) {
        break missingId;
      }

      id = R.id.llUpnpRootContainer;
      LinearLayout llUpnpRootContainer = rootView.findViewById(id);
      if (llUpnpRootContainer == null) {
        break missingId;
      }

      id = R.id.srlData;
      SwipeRefreshLayout srlData = rootView.findViewById(id);
      if (srlData == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToIp;
      TextView tvToIp = rootView.findViewById(id);
      if (tvToIp == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. Argument order
      // must match the constructor, where five TextView parameters could be swapped without a
      // compile error.
      return new ActivityPortForwardingItemBinding((FrameLayout) rootView, btnClearAllRules, clContainer, ivSchedule, ivStatus, llStaticContainer, llUpnpContainer, llUpnpRootContainer, srlData, tvDesc, tvFrom, tvProtocol, tvTo, tvToIp);
    }
    // Turns the numeric id into its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
