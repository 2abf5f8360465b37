/*
 * Gives typed access to the views of the fregment_keendns layout, whose root is a NestedScrollView
 * holding buttons, three ConstraintLayout Groups, image and text views, a SwitchCompat and a
 * toolbar. An instance only comes from bind, either called directly on a tree the caller already
 * has or through inflate, which builds the tree from the layout first. bind checks each of the 29
 * children by id in a fixed order and throws on the first one that is absent, so a returned
 * instance never holds a null field. All references are final and cannot be reassigned after
 * construction.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

/**
 * Each public field is one view found under the root. The private constructor makes bind the only
 * way to get an instance.
 */
public final class FregmentKeendnsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the view passed to bind, not one found by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnBookName;

  @NonNull
  public final Button btnCancelTransferCode;

  @NonNull
  public final Button btnObtainTransferCode;

  @NonNull
  public final Button btnReleaseDomain;

  /**
   * cgCustom, cgDefault and cgOther are ConstraintLayout Groups, so setting the visibility of one
   * of them changes the visibility of every view it references in the layout.
   */
  @NonNull
  public final Group cgCustom;

  @NonNull
  public final Group cgDefault;

  @NonNull
  public final Group cgOther;

  @NonNull
  public final ImageView ivCopyTransferDomainCode;

  @NonNull
  public final ImageView ivCustomDomainName;

  @NonNull
  public final ImageView ivDefaultDomainName;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view with this id must be that class
   * or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivInfoWithSslCert;

  @NonNull
  public final ImageView ivOperatingModeIpv4Info;

  @NonNull
  public final ImageView ivOperatingModeIpv6Info;

  @NonNull
  public final LinearLayout llCustomDomainName;

  @NonNull
  public final LinearLayout llDefaultDomainName;

  @NonNull
  public final LinearLayout llOperatingModeIpv4;

  @NonNull
  public final LinearLayout llOperatingModeIpv6;

  @NonNull
  public final LinearLayout llTransferCode;

  @NonNull
  public final SwitchCompat swRemoteWebIfaceConnections;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomDomainNameValue;

  @NonNull
  public final TextView tvDefaultDomainNameValue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInfoWithSslCert;

  @NonNull
  public final TextView tvOperatingModeIpv4ModeStatus;

  @NonNull
  public final TextView tvOperatingModeIpv4Value;

  @NonNull
  public final TextView tvOperatingModeIpv6Value;

  @NonNull
  public final TextView tvRemoteWebIfaceConnectionsWarning;

  private FregmentKeendnsBinding(@NonNull NestedScrollView rootView, @NonNull Button btnBookName,
      @NonNull Button btnCancelTransferCode, @NonNull Button btnObtainTransferCode,
      @NonNull Button btnReleaseDomain, @NonNull Group cgCustom, @NonNull Group cgDefault,
      @NonNull Group cgOther, @NonNull ImageView ivCopyTransferDomainCode,
      @NonNull ImageView ivCustomDomainName, @NonNull ImageView ivDefaultDomainName,
      @NonNull AppCompatImageView ivInfoWithSslCert, @NonNull ImageView ivOperatingModeIpv4Info,
      @NonNull ImageView ivOperatingModeIpv6Info, @NonNull LinearLayout llCustomDomainName,
      @NonNull LinearLayout llDefaultDomainName, @NonNull LinearLayout llOperatingModeIpv4,
      @NonNull LinearLayout llOperatingModeIpv6, @NonNull LinearLayout llTransferCode,
      @NonNull SwitchCompat swRemoteWebIfaceConnections, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvCustomDomainNameValue,
      @NonNull TextView tvDefaultDomainNameValue, @NonNull TextView tvDescription,
      @NonNull TextView tvInfoWithSslCert, @NonNull TextView tvOperatingModeIpv4ModeStatus,
      @NonNull TextView tvOperatingModeIpv4Value, @NonNull TextView tvOperatingModeIpv6Value,
      @NonNull TextView tvRemoteWebIfaceConnectionsWarning) {
    this.rootView = rootView;
    this.btnBookName = btnBookName;
    this.btnCancelTransferCode = btnCancelTransferCode;
    this.btnObtainTransferCode = btnObtainTransferCode;
    this.btnReleaseDomain = btnReleaseDomain;
    this.cgCustom = cgCustom;
    this.cgDefault = cgDefault;
    this.cgOther = cgOther;
    this.ivCopyTransferDomainCode = ivCopyTransferDomainCode;
    this.ivCustomDomainName = ivCustomDomainName;
    this.ivDefaultDomainName = ivDefaultDomainName;
    this.ivInfoWithSslCert = ivInfoWithSslCert;
    this.ivOperatingModeIpv4Info = ivOperatingModeIpv4Info;
    this.ivOperatingModeIpv6Info = ivOperatingModeIpv6Info;
    this.llCustomDomainName = llCustomDomainName;
    this.llDefaultDomainName = llDefaultDomainName;
    this.llOperatingModeIpv4 = llOperatingModeIpv4;
    this.llOperatingModeIpv6 = llOperatingModeIpv6;
    this.llTransferCode = llTransferCode;
    this.swRemoteWebIfaceConnections = swRemoteWebIfaceConnections;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCustomDomainNameValue = tvCustomDomainNameValue;
    this.tvDefaultDomainNameValue = tvDefaultDomainNameValue;
    this.tvDescription = tvDescription;
    this.tvInfoWithSslCert = tvInfoWithSslCert;
    this.tvOperatingModeIpv4ModeStatus = tvOperatingModeIpv4ModeStatus;
    this.tvOperatingModeIpv4Value = tvOperatingModeIpv4Value;
    this.tvOperatingModeIpv6Value = tvOperatingModeIpv6Value;
    this.tvRemoteWebIfaceConnectionsWarning = tvRemoteWebIfaceConnectionsWarning;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FregmentKeendnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FregmentKeendnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, so bind always
    // searches the new tree. parent is still used to generate layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.fregment_keendns, parent, false);
    if (attachToParent) {
      // parent must be non-null here. A null parent combined with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FregmentKeendnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, on a break, it holds the id of the view that was
    // not found. The lookups run in field order, so only the first missing view is named even when
    // several are absent.
    missingId: {
      id = R.id.btnBookName;
      // findViewById searches rootView and its descendants and returns null on no match. Assigning
      // the result to a Button casts it, so a view of another type under this id throws
      // ClassCastException instead of taking the break.
      Button btnBookName = rootView.findViewById(id);
      if (btnBookName == null) {
        break missingId;
      }

      id = R.id.btnCancelTransferCode;
      Button btnCancelTransferCode = rootView.findViewById(id);
      if (btnCancelTransferCode == null) {
        break missingId;
      }

      id = R.id.btnObtainTransferCode;
      Button btnObtainTransferCode = rootView.findViewById(id);
      if (btnObtainTransferCode == null) {
        break missingId;
      }

      id = R.id.btnReleaseDomain;
      Button btnReleaseDomain = rootView.findViewById(id);
      if (btnReleaseDomain == null) {
        break missingId;
      }

      id = R.id.cgCustom;
      Group cgCustom = rootView.findViewById(id);
      if (cgCustom == null) {
        break missingId;
      }

      id = R.id.cgDefault;
      Group cgDefault = rootView.findViewById(id);
      if (cgDefault == null) {
        break missingId;
      }

      id = R.id.cgOther;
      Group cgOther = rootView.findViewById(id);
      if (cgOther == null) {
        break missingId;
      }

      id = R.id.ivCopyTransferDomainCode;
      ImageView ivCopyTransferDomainCode = rootView.findViewById(id);
      if (ivCopyTransferDomainCode == null) {
        break missingId;
      }

      id = R.id.ivCustomDomainName;
      ImageView ivCustomDomainName = rootView.findViewById(id);
      if (ivCustomDomainName == null) {
        break missingId;
      }

      id = R.id.ivDefaultDomainName;
      ImageView ivDefaultDomainName = rootView.findViewById(id);
      if (ivDefaultDomainName == null) {
        break missingId;
      }

      id = R.id.ivInfoWithSslCert;
      // Unlike its neighbours, this lookup targets AppCompatImageView. A plain ImageView under
      // this id is found but fails the cast here.
      AppCompatImageView ivInfoWithSslCert = rootView.findViewById(id);
      if (ivInfoWithSslCert == null) {
        break missingId;
      }

      id = R.id.ivOperatingModeIpv4Info;
      ImageView ivOperatingModeIpv4Info = rootView.findViewById(id);
      if (ivOperatingModeIpv4Info == null) {
        break missingId;
      }

      id = R.id.ivOperatingModeIpv6Info;
      ImageView ivOperatingModeIpv6Info = rootView.findViewById(id);
      if (ivOperatingModeIpv6Info == null) {
        break missingId;
      }

      id = R.id.llCustomDomainName;
      LinearLayout llCustomDomainName = rootView.findViewById(id);
      if (llCustomDomainName == null) {
        break missingId;
      }

      id = R.id.llDefaultDomainName;
      LinearLayout llDefaultDomainName = rootView.findViewById(id);
      if (llDefaultDomainName == null) {
        break missingId;
      }

      id = R.id.llOperatingModeIpv4;
      LinearLayout llOperatingModeIpv4 = rootView.findViewById(id);
      if (llOperatingModeIpv4 == null) {
        break missingId;
      }

      id = R.id.llOperatingModeIpv6;
      LinearLayout llOperatingModeIpv6 = rootView.findViewById(id);
      if (llOperatingModeIpv6 == null) {
        break missingId;
      }

      id = R.id.llTransferCode;
      LinearLayout llTransferCode = rootView.findViewById(id);
      if (llTransferCode == null) {
        break missingId;
      }

      id = R.id.swRemoteWebIfaceConnections;
      SwitchCompat swRemoteWebIfaceConnections = rootView.findViewById(id);
      if (swRemoteWebIfaceConnections == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomDomainNameValue;
      TextView tvCustomDomainNameValue = rootView.findViewById(id);
      if (tvCustomDomainNameValue == null) {
        break missingId;
      }

      id = R.id.tvDefaultDomainNameValue;
      TextView tvDefaultDomainNameValue = rootView.findViewById(id);
      if (tvDefaultDomainNameValue == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvInfoWithSslCert;
      TextView tvInfoWithSslCert = rootView.findViewById(id);
      if (tvInfoWithSslCert == null) {
        break missingId;
      }

      id = R.id.tvOperatingModeIpv4ModeStatus;
      TextView tvOperatingModeIpv4ModeStatus = rootView.findViewById(id);
      if (tvOperatingModeIpv4ModeStatus == null) {
        break missingId;
      }

      id = R.id.tvOperatingModeIpv4Value;
      TextView tvOperatingModeIpv4Value = rootView.findViewById(id);
      if (tvOperatingModeIpv4Value == null) {
        break missingId;
      }

      id = R.id.tvOperatingModeIpv6Value;
      TextView tvOperatingModeIpv6Value = rootView.findViewById(id);
      if (tvOperatingModeIpv6Value == null) {
        break missingId;
      }

      // This is the last check: reaching the return means all 29 lookups found a view.
      id = R.id.tvRemoteWebIfaceConnectionsWarning;
      TextView tvRemoteWebIfaceConnectionsWarning = rootView.findViewById(id);
      if (tvRemoteWebIfaceConnectionsWarning == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a view that is not a NestedScrollView throws
      // ClassCastException even when all children are present.
      return new FregmentKeendnsBinding((NestedScrollView) rootView, btnBookName,
          btnCancelTransferCode, btnObtainTransferCode, btnReleaseDomain, cgCustom, cgDefault,
          cgOther, ivCopyTransferDomainCode, ivCustomDomainName, ivDefaultDomainName,
          ivInfoWithSslCert, ivOperatingModeIpv4Info, ivOperatingModeIpv6Info, llCustomDomainName,
          llDefaultDomainName, llOperatingModeIpv4, llOperatingModeIpv6, llTransferCode,
          swRemoteWebIfaceConnections, toolbar, tvAddress, tvCustomDomainNameValue,
          tvDefaultDomainNameValue, tvDescription, tvInfoWithSslCert, tvOperatingModeIpv4ModeStatus,
          tvOperatingModeIpv4Value, tvOperatingModeIpv6Value, tvRemoteWebIfaceConnectionsWarning);
    }
    // Worked case: if every view before tvDescription is found but tvDescription is absent, id
    // holds R.id.tvDescription. getResourceName turns it into its package:type/entry name, and the
    // message is that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown directly, so a missing layout id surfaces as an unchecked
    // exception at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
