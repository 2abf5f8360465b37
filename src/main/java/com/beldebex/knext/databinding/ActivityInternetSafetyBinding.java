package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;

/**
 * Binding class for the layout of the Internet Safety activity.
 * Contains all the generated UI elements from activity_internet_safety.xml.
 */
public final class ActivityInternetSafetyBinding implements ViewBinding {
    /**
     * The root view of the layout, which is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The LinearLayout containing the main data views.
     */
    @NonNull
    public final LinearLayout dataView;

    /**
     * The LinearLayout containing the authentication data.
     */
    @NonNull
    public final LinearLayout llAuthData;

    /**
     * The LinearLayout for the DNS configuration section.
     */
    @NonNull
    public final LinearLayout llDns;

    /**
     * The LinearLayout that acts as a container for DNS server entries.
     */
    @NonNull
    public final LinearLayout llDnsContainer;

    /**
     * The LinearLayout for the DNS over HTTPS (DoH) configuration section.
     */
    @NonNull
    public final LinearLayout llDoh;

    /**
     * The LinearLayout that acts as a container for DoH server entries.
     */
    @NonNull
    public final LinearLayout llDohContainer;

    /**
     * The LinearLayout for the DNS over TLS (DoT) configuration section.
     */
    @NonNull
    public final LinearLayout llDot;

    /**
     * The LinearLayout that acts as a container for DoT server entries.
     */
    @NonNull
    public final LinearLayout llDotContainer;

    /**
     * The LinearLayout containing the profiles.
     */
    @NonNull
    public final LinearLayout llProfiles;

    /**
     * The TextInputEditText field for the user's login.
     */
    @NonNull
    public final TextInputEditText tietLogin;

    /**
     * The PasswordInput field for the user's password.
     */
    @NonNull
    public final PasswordInput tietPsw;

    /**
     * The TextInputEditText field for the user's tariff information.
     */
    @NonNull
    public final TextInputEditText tietTariff;

    /**
     * The TextInputLayout container for the login field.
     */
    @NonNull
    public final TextInputLayout tilLogin;

    /**
     * The TextInputLayout container for the password field.
     */
    @NonNull
    public final TextInputLayout tilPsw;

    /**
     * The TextInputLayout container for the tariff field.
     */
    @NonNull
    public final TextInputLayout tilTariff;

    /**
     * The TextView to add a new DNS server.
     */
    @NonNull
    public final TextView tvAddDnsServer;

    /**
     * The TextView to add a new DoH server.
     */
    @NonNull
    public final TextView tvAddDohServer;

    /**
     * The TextView to add a new DoT server.
     */
    @NonNull
    public final TextView tvAddDotServer;

    /**
     * TextView to display authentication error messages.
     */
    @NonNull
    public final TextView tvAuthError;

    /**
     * TextView to display availability error messages.
     */
    @NonNull
    public final TextView tvAvailabilityError;

    /**
     * TextView to initiate account creation.
     */
    @NonNull
    public final TextView tvCreate;

    /**
     * TextView to trigger the login process.
     */
    @NonNull
    public final TextView tvLogIn;

    /**
     * TextView to display the user's profile.
     */
    @NonNull
    public final AppCompatTextView tvProfile;

    /**
     * TextView to display service-related information.
     */
    @NonNull
    public final AppCompatTextView tvService;

    /**
     * TextView to switch the current user account.
     */
    @NonNull
    public final TextView tvSwitchAccount;

    /**
     * Private constructor called by {@link #bind(View)}.
     * Initializes all the views in the binding.
     *
     * @param rootView The root view of the binding.
     * @param dataView The data view container.
     * @param llAuthData The container for authentication data.
     * @param llDns The container for DNS settings.
     * @param llDnsContainer The container for DNS servers.
     * @param llDoh The container for DoH settings.
     * @param llDohContainer The container for DoH servers.
     * @param llDot The container for DoT settings.
     * @param llDotContainer The container for DoT servers.
     * @param llProfiles The container for user profiles.
     * @param tietLogin The input field for the user's login.
     * @param tietPsw The password input field.
     * @param tietTariff The input field for the tariff.
     * @param tilLogin The TextInputLayout for the login field.
     * @param tilPsw The TextInputLayout for the password field.
     * @param tilTariff The TextInputLayout for the tariff field.
     * @param tvAddDnsServer The TextView for adding a DNS server.
     * @param tvAddDohServer The TextView for adding a DoH server.
     * @param tvAddDotServer The TextView for adding a DoT server.
     * @param tvAuthError The TextView for displaying authentication errors.
     * @param tvAvailabilityError The TextView for displaying availability errors.
     * @param tvCreate The TextView for creating an account.
     * @param tvLogIn The TextView for logging in.
     * @param tvProfile The TextView for displaying profile information.
     * @param tvService The TextView for displaying service information.
     * @param tvSwitchAccount The TextView for switching accounts.
     */
    private ActivityInternetSafetyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dataView, @NonNull LinearLayout llAuthData,
            @NonNull LinearLayout llDns, @NonNull LinearLayout llDnsContainer,
            @NonNull LinearLayout llDoh, @NonNull LinearLayout llDohContainer,
            @NonNull LinearLayout llDot, @NonNull LinearLayout llDotContainer,
            @NonNull LinearLayout llProfiles, @NonNull TextInputEditText tietLogin,
            @NonNull PasswordInput tietPsw, @NonNull TextInputEditText tietTariff,
            @NonNull TextInputLayout tilLogin, @NonNull TextInputLayout tilPsw,
            @NonNull TextInputLayout tilTariff, @NonNull TextView tvAddDnsServer,
            @NonNull TextView tvAddDohServer, @NonNull TextView tvAddDotServer,
            @NonNull TextView tvAuthError, @NonNull TextView tvAvailabilityError,
            @NonNull TextView tvCreate, @NonNull TextView tvLogIn,
            @NonNull AppCompatTextView tvProfile, @NonNull AppCompatTextView tvService,
            @NonNull TextView tvSwitchAccount) {
        // Each field is assigned once and never changes. The constructor is private, so every
        // instance comes from bind(), which has already checked that none of these views is null.
        this.rootView = rootView;
        this.dataView = dataView;
        this.llAuthData = llAuthData;
        this.llDns = llDns;
        this.llDnsContainer = llDnsContainer;
        this.llDoh = llDoh;
        this.llDohContainer = llDohContainer;
        this.llDot = llDot;
        this.llDotContainer = llDotContainer;
        this.llProfiles = llProfiles;
        this.tietLogin = tietLogin;
        this.tietPsw = tietPsw;
        this.tietTariff = tietTariff;
        this.tilLogin = tilLogin;
        this.tilPsw = tilPsw;
        this.tilTariff = tilTariff;
        this.tvAddDnsServer = tvAddDnsServer;
        this.tvAddDohServer = tvAddDohServer;
        this.tvAddDotServer = tvAddDotServer;
        this.tvAuthError = tvAuthError;
        this.tvAvailabilityError = tvAvailabilityError;
        this.tvCreate = tvCreate;
        this.tvLogIn = tvLogIn;
        this.tvProfile = tvProfile;
        this.tvService = tvService;
        this.tvSwitchAccount = tvSwitchAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the very view that was handed to bind(), cast to LinearLayout. It is the same
        // object each time and is never null.
        return rootView;
    }

    /**
     * Inflates the layout for this binding class.
     *
     * @param inflater The layout inflater.
     * @return A new instance of ActivityInternetSafetyBinding.
     */
    @NonNull
    public static ActivityInternetSafetyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build LayoutParams for the root
        // from. The root's layout_ attributes therefore take effect only once the caller adds the
        // view to some container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding class, optionally attaching it to a parent.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view to attach the layout to.
     * @param attachToParent Whether to attach the created view hierarchy to the parent.
     * @return A new instance of ActivityInternetSafetyBinding.
     */
    @NonNull
    public static ActivityInternetSafetyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build LayoutParams that match it.
        // attachToRoot stays false because with true inflate() would return the parent, and bind()
        // must receive the layout's own root. Any attaching is done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_internet_safety, parent, false);
        // attachToParent set to true requires a non-null parent. With a null parent,
        // parent.addView throws NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after addView. If a required view is missing, the exception is thrown while
        // the parent already holds the new view.
        return bind(root);
    }

    /**
     * Binds a root view to this binding class.
     *
     * @param rootView The root view to bind.
     * @return A new instance of ActivityInternetSafetyBinding.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ActivityInternetSafetyBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported.
        int id;
        // Labeled block: every lookup sets id first and breaks out on null, so the code after the
        // block always knows which id failed. Lookups run in a fixed order and stop at the first
        // missing view, so later missing views are not reported. Only the return inside the block
        // skips the throw.
        missingId: {
            // findChildViewById searches the views below rootView and does not match rootView
            // itself. If rootView is not a ViewGroup, nothing is found, and that ends in the
            // missing-view exception below.
            id = R.id.dataView;
            // The result goes straight into the declared type. A view that has this id but a
            // different class fails with ClassCastException, not with the missing-view message.
            LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
            if (dataView == null) {
                break missingId;
            }

            id = R.id.llAuthData;
            LinearLayout llAuthData = ViewBindings.findChildViewById(rootView, id);
            if (llAuthData == null) {
                break missingId;
            }

            id = R.id.llDns;
            LinearLayout llDns = ViewBindings.findChildViewById(rootView, id);
            if (llDns == null) {
                break missingId;
            }

            id = R.id.llDnsContainer;
            LinearLayout llDnsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDnsContainer == null) {
                break missingId;
            }

            id = R.id.llDoh;
            LinearLayout llDoh = ViewBindings.findChildViewById(rootView, id);
            if (llDoh == null) {
                break missingId;
            }

            id = R.id.llDohContainer;
            LinearLayout llDohContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDohContainer == null) {
                break missingId;
            }

            id = R.id.llDot;
            LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
            if (llDot == null) {
                break missingId;
            }

            id = R.id.llDotContainer;
            LinearLayout llDotContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDotContainer == null) {
                break missingId;
            }

            id = R.id.llProfiles;
            LinearLayout llProfiles = ViewBindings.findChildViewById(rootView, id);
            if (llProfiles == null) {
                break missingId;
            }

            id = R.id.tietLogin;
            TextInputEditText tietLogin = ViewBindings.findChildViewById(rootView, id);
            if (tietLogin == null) {
                break missingId;
            }

            id = R.id.tietPsw;
            // tietPsw must be the app's PasswordInput class. It is not a plain TextInputEditText
            // like tietLogin and tietTariff.
            PasswordInput tietPsw = ViewBindings.findChildViewById(rootView, id);
            if (tietPsw == null) {
                break missingId;
            }

            id = R.id.tietTariff;
            TextInputEditText tietTariff = ViewBindings.findChildViewById(rootView, id);
            if (tietTariff == null) {
                break missingId;
            }

            id = R.id.tilLogin;
            TextInputLayout tilLogin = ViewBindings.findChildViewById(rootView, id);
            if (tilLogin == null) {
                break missingId;
            }

            id = R.id.tilPsw;
            TextInputLayout tilPsw = ViewBindings.findChildViewById(rootView, id);
            if (tilPsw == null) {
                break missingId;
            }

            id = R.id.tilTariff;
            TextInputLayout tilTariff = ViewBindings.findChildViewById(rootView, id);
            if (tilTariff == null) {
                break missingId;
            }

            id = R.id.tvAddDnsServer;
            TextView tvAddDnsServer = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDnsServer == null) {
                break missingId;
            }

            id = R.id.tvAddDohServer;
            TextView tvAddDohServer = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDohServer == null) {
                break missingId;
            }

            id = R.id.tvAddDotServer;
            TextView tvAddDotServer = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDotServer == null) {
                break missingId;
            }

            id = R.id.tvAuthError;
            TextView tvAuthError = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthError == null) {
                break missingId;
            }

            id = R.id.tvAvailabilityError;
            TextView tvAvailabilityError = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailabilityError == null) {
                break missingId;
            }

            id = R.id.tvCreate;
            TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.tvLogIn;
            TextView tvLogIn = ViewBindings.findChildViewById(rootView, id);
            if (tvLogIn == null) {
                break missingId;
            }

            id = R.id.tvProfile;
            // tvProfile and tvService are typed AppCompatTextView, unlike the other tv fields, so
            // the inflated views for these two ids must be of that class.
            AppCompatTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            id = R.id.tvService;
            AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tvSwitchAccount;
            TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchAccount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout. That can only
            // happen after all 25 child lookups have succeeded.
            return new ActivityInternetSafetyBinding((LinearLayout) rootView, dataView,
                    llAuthData, llDns, llDnsContainer, llDoh, llDohContainer, llDot,
                    llDotContainer, llProfiles, tietLogin, tietPsw, tietTariff, tilLogin,
                    tilPsw, tilTariff, tvAddDnsServer, tvAddDohServer, tvAddDotServer,
                    tvAuthError, tvAvailabilityError, tvCreate, tvLogIn, tvProfile, tvService,
                    tvSwitchAccount);
        }
        // This line is reached only through a break, so id is the first lookup that returned null.
        // getResourceName gives the full name, so a missing llDns yields "Missing required view
        // with ID: package:id/llDns".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, matching the @throws tag. Nothing in this
        // class catches it, so it reaches the caller of inflate() or bind().
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
