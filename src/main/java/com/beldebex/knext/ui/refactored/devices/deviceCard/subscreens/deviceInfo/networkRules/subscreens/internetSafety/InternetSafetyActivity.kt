/*
 * Screen for a device's internet safety settings. Clicks and text are forwarded to
 * InternetSafetyPresenter, and the presenter drives the screen back through the
 * InternetSafetyScreen callbacks. Those callbacks toggle the auth, profile, DoT and DoH sections
 * and rebuild the DNS, DoT and DoH rows. Editor dialogs report back through lambdas that call the
 * presenter's createOrEdit methods, and onResume rewires those lambdas on dialogs the fragment
 * manager restored. Saving runs from saveData to presenter.save, and the result returns through
 * setDataToReturn and onDataSaved.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityInternetSafetyBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs.DnsEditorDialogFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs.DohEditorDialogFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs.DotEditorDialogFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DohModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DotModel
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

import javax.inject.Inject
import javax.inject.Provider

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

class InternetSafetyActivity : BaseActivityWithSaveLogic<ActivityInternetSafetyBinding>(), InternetSafetyScreen {
    /**
     * Filled by dependencyGraph().inject in onCreate and read by providePresenter, so it must be
     * injected before any presenter is requested.
     */
    @Inject
    lateinit var presenterProvider: Provider<InternetSafetyPresenter>

    override fun getViewBinding(): ActivityInternetSafetyBinding =
        ActivityInternetSafetyBinding.inflate(layoutInflater)

    @InjectPresenter
    lateinit var presenter: InternetSafetyPresenter

    /**
     * Called by Moxy when it needs a new presenter for this screen's tag; the new instance
     * receives the launching intent through setDeviceModel before it is used.
     */
    @ProvidePresenter
    fun providePresenter(): InternetSafetyPresenter = presenterProvider.get().apply {
        setDeviceModel(intent)
    }

    /**
     * Moxy keys stored presenters by this tag, built from the intent's hashCode; a null intent
     * gives the fixed tag "0".
     */
    @ProvidePresenterTag(presenterClass = InternetSafetyPresenter::class)
    fun provideRepositoryPresenterTag(): String = intent?.hashCode()?.toString() ?: "0"

    /**
     * The save action is handed to the presenter; completion comes back through onDataSaved.
     */
    override fun saveData() {
        presenter.save()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenterProvider is already set if the base
        // class's onCreate requests the presenter.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_internet_safety_title))

        DataChangedListenerHelper.addListenerToChange(this, binding.tilLogin)
        DataChangedListenerHelper.addListenerToChange(this, binding.tietPsw)

        binding.tvCreate.setOnClickListener {
            presenter.openServiceUrl()
        }
        binding.tvLogIn.setOnClickListener {
            // Both fields are read as plain strings, and logIn is skipped only when either
            // Editable is null; empty text still reaches the presenter.
            if (binding.tietLogin.text != null && binding.tietPsw.text != null) {
                presenter.logIn(binding.tietLogin.text.toString(), binding.tietPsw.text.toString())
            }
        }
        binding.tvSwitchAccount.setOnClickListener {
            presenter.switchAccount()
        }
        binding.tvAddDnsServer.setOnClickListener {
            presenter.addDnsServerClick()
        }
        binding.tvAddDotServer.setOnClickListener {
            presenter.addDotServerClick()
        }
        binding.tvAddDohServer.setOnClickListener {
            presenter.addDohServerClick()
        }
        binding.tvService.setOnClickListener {
            presenter.onServiceClick()
        }
        binding.tvProfile.setOnClickListener {
            presenter.onProfileClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-attach listeners to editor dialogs restored after recreation
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is DnsEditorDialogFragment) {
                // A dialog the fragment manager restored does not have the lambda that
                // showDnsEditor passed in, so it is assigned again here. Without this, the
                // dialog's result would never reach createOrEditDnsParam.
                fragment.onEditListener = { param, iFaceName, dnsServer, currentName ->
                    presenter.createOrEditDnsParam(param, iFaceName, dnsServer, currentName)
                }
            }
            if (fragment is DotEditorDialogFragment) {
                // The parameter names here differ from the lambda in showDotEditor, but both pass
                // the six values through in the same positions, so only their order matters to the
                // presenter.
                fragment.onEditListener = { param, iFaceName, address, hash, port, domain ->
                    presenter.createOrEditDotParam(param, iFaceName, address, hash, port, domain)
                }
            }
            if (fragment is DohEditorDialogFragment) {
                // Same rewiring for DoH dialogs; the five values go to createOrEditDohParam
                // unchanged.
                fragment.onEditListener = { param, iFaceName, urlSelection, urlCustom, formatSelection ->
                    presenter.createOrEditDohParam(param, iFaceName, urlSelection, urlCustom, formatSelection)
                }
            }
        }
    }

    override fun setServiceName(serviceName: String) {
        binding.tvService.text = serviceName
    }

    override fun setProfileName(profileName: String) {
        binding.tvProfile.text = profileName
    }

    /**
     * The container is cleared and every row rebuilt on each call, so repeated calls never stack
     * old rows. Each row is inflated with attachToRoot false and added explicitly, and its remove
     * button and body capture that row's entry.
     */
    override fun setDnsList(dnsList: ArrayList<NameServerModel>) {
        val inflater = LayoutInflater.from(this)

        binding.llDnsContainer.removeAllViews()

        dnsList.forEach { param ->
            val item = inflater.inflate(R.layout.activity_internet_safety_item, binding.llDnsContainer, false)

            // An empty domain is shown as "-", while a null domain is passed to the TextView as
            // is.
            item.findViewById<TextView>(R.id.tvDomain).text = if (param.domain?.isEmpty() == true) "-" else param.domain
            item.findViewById<TextView>(R.id.tvAddress).text = param.address
            // An empty interface name shows the "other" label; any other value shows nameForShow
            // rather than iFaceName itself.
            item.findViewById<TextView>(R.id.tvIFaceName).text = if(param.iFaceName.isEmpty()){
                getString(R.string.activity_internet_safety_layout_item_other)
            }else{
                param.nameForShow
            }

            item.findViewById<View>(R.id.ibRemove).setOnClickListener {
                presenter.removeDnsParam(param)
            }

            item.findViewById<View>(R.id.llRoot).setOnClickListener {
                presenter.editDnsParam(param)
            }

            binding.llDnsContainer.addView(item)
        }
    }

    override fun setAuthDataVisibility(visible: Boolean) {
        binding.llAuthData.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setProfilesVisibility(visible: Boolean) {
        binding.llProfiles.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setServiceUrlButtonVisibility(visible: Boolean) {
        binding.tvCreate.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * If no app handles ACTION_VIEW for the URL, the exception is caught and a toast is shown
     * instead of letting the activity crash.
     */
    override fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            showToast(R.string.global_msg_browserNotFound)
        }
    }

    override fun showLoginError(resId: Int) {
        // The error is enabled first and then the message text is set; clearErrors turns it off
        // again.
        binding.tilLogin.isErrorEnabled = true
        binding.tilLogin.error = getString(resId)
    }

    override fun showPswError(resId: Int) {
        binding.tilPsw.isErrorEnabled = true
        binding.tilPsw.error = getString(resId)
    }

    /**
     * The error states of both input layouts are switched off and the shared auth error line is
     * hidden in one call.
     */
    override fun clearErrors() {
        binding.tilLogin.isErrorEnabled = false
        binding.tilPsw.isErrorEnabled = false
        binding.tvAuthError.visibility = View.GONE
    }

    override fun showProfileLoadError(resId: Int) {
        // Reuses tvAuthError, the same line that clearErrors hides.
        binding.tvAuthError.setText(resId)
        binding.tvAuthError.visibility = View.VISIBLE
    }

    override fun setAccountData(login: String, psw: String, tariff: String) {
        binding.tietLogin.setText(login)
        binding.tietPsw.setText(psw)
        binding.tietTariff.setText(tariff)
    }

    /**
     * These five properties always flip together. When locked, login and password become
     * read-only, the login button is hidden, and the tariff field and switch-account button
     * appear. When unlocked, each of these is reversed.
     */
    override fun setAuthorityLockState(isLocked: Boolean) {
        if (isLocked) {
            binding.tilLogin.isEnabled = false
            binding.tilPsw.isEnabled = false
            binding.tvLogIn.visibility = View.GONE
            binding.tilTariff.visibility = View.VISIBLE
            binding.tvSwitchAccount.visibility = View.VISIBLE
        } else {
            binding.tilLogin.isEnabled = true
            binding.tilPsw.isEnabled = true
            binding.tvLogIn.visibility = View.VISIBLE
            binding.tilTariff.visibility = View.GONE
            binding.tvSwitchAccount.visibility = View.GONE
        }
    }

    override fun hideData() {
        // INVISIBLE rather than GONE keeps dataView's space in the layout while its content is
        // hidden.
        binding.dataView.visibility = View.INVISIBLE
    }

    override fun showData() {
        binding.dataView.visibility = View.VISIBLE
    }

    override fun setDotVisibility(visible: Boolean) {
        binding.llDot.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Uses the same clear-and-rebuild pattern as setDnsList. The domain and signature lines are
     * hidden when null or empty, so an entry with only an address shows just the address and
     * interface lines.
     */
    override fun setDotList(list: ArrayList<DotModel>) {
        val inflater = LayoutInflater.from(this)

        binding.llDotContainer.removeAllViews()
        list.forEach { param ->
            val item = inflater.inflate(R.layout.activity_internet_safety_item_dot, binding.llDotContainer, false)
            item.findViewById<TextView>(R.id.tvAddress).text = param.getAddressWithPort()
            item.findViewById<TextView>(R.id.tvDomain).text = param.fqdn
            item.findViewById<TextView>(R.id.tvSignature).text = param.hash
            item.findViewById<TextView>(R.id.tvIFaceName).text = param.iFaceHumanName

            item.findViewById<View>(R.id.tvDomain).visibility = if(param.fqdn.isNullOrEmpty()) View.GONE else View.VISIBLE
            item.findViewById<View>(R.id.tvSignature).visibility = if(param.hash.isNullOrEmpty()) View.GONE else View.VISIBLE

            item.findViewById<View>(R.id.ibRemove).setOnClickListener {
                presenter.removeDotParam(param)
            }

            item.findViewById<View>(R.id.llRoot).setOnClickListener {
                presenter.editDotParam(param)
            }

            binding.llDotContainer.addView(item)
        }
    }

    override fun setDohVisibility(visible: Boolean) {
        binding.llDoh.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Same rebuild pattern for DoH entries.
     */
    override fun setDohList(list: ArrayList<DohModel>) {
        val inflater = LayoutInflater.from(this)

        binding.llDohContainer.removeAllViews()

        list.forEach { param ->
            val item = inflater.inflate(R.layout.activity_internet_safety_item_doh, binding.llDohContainer, false)
            item.findViewById<TextView>(R.id.tvDnsServer).text = param.url
            item.findViewById<TextView>(R.id.tvFormat).text = param.format
            item.findViewById<TextView>(R.id.tvSignature).text = param.hash
            item.findViewById<TextView>(R.id.tvIFaceName).text = param.iFaceHumanName

            // A null or empty url hides the server line and a null or empty hash hides the
            // signature line; the format line is always shown.
            item.findViewById<View>(R.id.tvDnsServer).visibility = if(param.url.isNullOrEmpty()) View.GONE else View.VISIBLE
            item.findViewById<View>(R.id.tvSignature).visibility = if(param.hash.isNullOrEmpty()) View.GONE else View.VISIBLE

            item.findViewById<View>(R.id.ibRemove).setOnClickListener {
                presenter.removeDohParam(param)
            }

            item.findViewById<View>(R.id.llRoot).setOnClickListener {
                presenter.editDohParam(param)
            }

            binding.llDohContainer.addView(item)
        }
    }

    /**
     * The interface names and selection index go straight to the dialog. Its result goes to
     * createOrEditDnsParam, the same call that onResume restores after recreation.
     */
    override fun showDnsEditor(
        param: NameServerModel?,
        iFaceNames: ArrayList<String>,
        selection: Int
    ) {
        DnsEditorDialogFragment.show(
            supportFragmentManager,
            param,
            iFaceNames,
            selection
        ) { mode, iFaceName, dnsServer, oldIFaceName ->
            presenter.createOrEditDnsParam(mode, iFaceName, dnsServer, oldIFaceName)
        }
    }

    override fun showDotEditor(param: DotModel?, iFaceNames: ArrayList<String>, selection: Int) {
        // The dialog's six result values go to createOrEditDotParam in the order received.
        DotEditorDialogFragment.show(
            supportFragmentManager,
            param,
            iFaceNames,
            selection
        ) { mode, iFaceName, fqdn, address, port, hash ->
            presenter.createOrEditDotParam(mode, iFaceName, fqdn, address, port, hash)
        }
    }

    override fun showDohEditor(
        param: DohModel?,
        iFaceNames: ArrayList<String>,
        iFaceNamesSelection: Int,
        formatNames: ArrayList<String>,
        formatNamesSelection: Int
    ) {
        // The dialog receives two lists, each with its own selection index: interfaces and
        // formats. Its result goes to createOrEditDohParam.
        DohEditorDialogFragment.show(
            supportFragmentManager,
            param,
            iFaceNames,
            iFaceNamesSelection,
            formatNames,
            formatNamesSelection
        ) { mode, iFaceName, dnsUrlSelection, dnsString, formatSelection ->
            presenter.createOrEditDohParam(mode, iFaceName, dnsUrlSelection, dnsString, formatSelection)
        }
    }

    override fun setDataToReturn(extra: Intent) {
        // Stored in the base class's dataForReturn.
        dataForReturn = extra
    }

    override fun onDataSaved() {
        dataSaved()
    }

    override fun showServiceSelector(serviceNames: ArrayList<String>, selection: Int) {
        val title = getString(R.string.activity_internet_safety_layout_service)
        // The tag "serviceSelector" names the sheet in the fragment manager, and the chosen index
        // goes to presenter.onServiceSelected through a method reference.
        ListBottomSheetDialog.show(supportFragmentManager, "serviceSelector", title, serviceNames, selection, presenter::onServiceSelected)
    }

    override fun showProfileSelector(profileNames: ArrayList<String>, selection: Int) {
        val title = getString(R.string.activity_internet_safety_layout_defaultProfile)
        // Uses a separate tag from the service selector, so the two sheets are tracked apart; the
        // choice goes to onServiceDefaultProfileSelected.
        ListBottomSheetDialog.show(supportFragmentManager, "profileSelector", title, profileNames, selection, presenter::onServiceDefaultProfileSelected)
    }

    override fun showAvailabilityError(visible: Boolean, text: String) {
        // The text is updated even when visible is false, so the last message is ready if the view
        // is shown later.
        binding.tvAvailabilityError.text = text
        binding.tvAvailabilityError.setVisible(visible)
    }
}
