/*
 * Screen for DNS, DNS-over-TLS and DNS-over-HTTPS server lists, plus a login/profile section for a
 * service. All state lives in the presenter, which is injected through Moxy and keyed by a tag
 * built from the launching intent. Clicks and dialog results go to presenter methods. The
 * presenter drives the view back through the InternetSafetyScreen methods, which rebuild row
 * lists, toggle visibility and show errors. Editor dialogs receive their result lambdas when
 * shown, and onResume attaches them again for dialogs that the fragment manager restored.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.presenter.ProvidePresenterTag
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs.DnsEditorDialogFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs.DohEditorDialogFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs.DotEditorDialogFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DohModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DotModel
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import kotlinx.android.synthetic.main.activity_internet_safety.*

import javax.inject.Inject
import javax.inject.Provider

class InternetSafetyActivity : BaseActivityWithSaveLogic(), InternetSafetyScreen {

    /**
     * Must be injected before providePresenter runs; reading this lateinit earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenterProvider: Provider<InternetSafetyPresenter>
    @InjectPresenter(type = PresenterType.GLOBAL) lateinit var presenter: InternetSafetyPresenter

    @ProvidePresenter(type = PresenterType.GLOBAL)
    fun providePresenter(): InternetSafetyPresenter = presenterProvider.get().also { it.setDeviceModel(intent) }

    @ProvidePresenterTag(presenterClass = InternetSafetyPresenter::class, type = PresenterType.GLOBAL)
    fun provideRepositoryPresenterTag(): String = if (intent != null) "${intent.hashCode()}" else "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        //dependency injection
        dependencyGraph().inject(this)
        // Injection comes before super.onCreate so presenterProvider is already set if the
        // presenter is created during the base class's onCreate.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internet_safety)
        showTitle(getString(R.string.activity_internet_safety_title))
        DataChangedListenerHelper.addListenerToChange(this, tilLogin)
        DataChangedListenerHelper.addListenerToChange(this, tietPsw)
    }

    override fun onResume() {
        super.onResume()
        // A dialog restored by the fragment manager, for example after recreation, comes back
        // without the lambda passed to its show call. Each editor found here is therefore
        // reconnected to the same presenter method its show function uses.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is DnsEditorDialogFragment)
                fragment.onEditListener = { a, b, c, d -> presenter.createOrEditDnsParam(a, b, c, d) }
            if (fragment is DotEditorDialogFragment)
                fragment.onEditListener = { a, b, c, d, e, f -> presenter.createOrEditDotParam(a, b, c, d, e, f) }
            if (fragment is DohEditorDialogFragment)
                fragment.onEditListener = { a, b, c, d, e -> presenter.createOrEditDohParam(a, b, c, d, e) }
        }
    }

    @OnClick(
            R.id.tvAddDnsServer,
            R.id.tvLogIn,
            R.id.tvCreate,
            R.id.tvProfile,
            R.id.tvService,
            R.id.tvSwitchAccount,
            R.id.tvAddDohServer,
            R.id.tvAddDotServer
    )
    fun onClickListener(view: View) {
        when (view.id) {
            R.id.tvAddDnsServer -> presenter.addDnsServerClick()
            R.id.tvAddDotServer -> presenter.addDotServerClick()
            R.id.tvAddDohServer -> presenter.addDohServerClick()
            R.id.tvCreate -> presenter.openServiceUrl()
            R.id.tvService -> presenter.onServiceClick()
            R.id.tvProfile -> presenter.onProfileClick()
            // If either field's text is null, the click is ignored and no login is attempted.
            R.id.tvLogIn -> if (tietLogin.text != null && tietPsw.text != null)
                presenter.logIn(tietLogin.text.toString(), tietPsw.text.toString())
            R.id.tvSwitchAccount -> presenter.switchAccount()
        }
    }

    override fun saveData() {
        presenter.save()
    }

    //region Для главной страницы
    override fun setServiceName(serviceName: String?) {
        tvService.text = serviceName
    }

    override fun setProfileName(profileName: String?) {
        tvProfile.text = profileName
    }

    override fun setDnsList(dnsList: ArrayList<NameServerModel>) {
        val inflater = LayoutInflater.from(this)
        // The whole list is rebuilt on every call, so removed or edited entries never leave stale
        // rows behind. An empty dnsList leaves the container empty.
        llDnsContainer.removeAllViews()
        for (model in dnsList) {
            // Inflated with attachToRoot false so the row gets layout params from the container;
            // addView then attaches it.
            val itemView: View = inflater.inflate(R.layout.activity_internet_safety_item, llDnsContainer, false)
            itemView.findViewById<TextView>(R.id.tvDomain).text =
                    if (model.domain?.isEmpty() == true) "-" else model.domain
            itemView.findViewById<TextView>(R.id.tvAddress).text = model.address
            itemView.findViewById<TextView>(R.id.tvIFaceName).text =
                    if (model.iFaceName.isEmpty()) getString(R.string.activity_internet_safety_layout_item_other)
                    else model.nameForShow

            // Each row's lambdas capture its own model, so removing or editing acts on the entry
            // that row was built from.
            itemView.findViewById<View>(R.id.ibRemove).setOnClickListener { presenter.removeDnsParam(model) }
            itemView.findViewById<View>(R.id.llRoot).setOnClickListener { presenter.editDnsParam(model) }

            llDnsContainer.addView(itemView)
        }
    }

    override fun setAuthDataVisibility(visible: Boolean) {
        llAuthData.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setProfilesVisibility(visible: Boolean) {
        llProfiles.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setServiceUrlButtonVisibility(visible: Boolean) {
        tvCreate.visibility = if (visible) View.VISIBLE else View.GONE
    }
    //endregion

    //region Для окна авторизации
    override fun openUrl(url: String) {
        try {
            // The URL is opened through any app that handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            showToast(R.string.global_msg_browserNotFound)
        }
    }

    override fun showLoginError(resId: Int) {
        tilLogin.isErrorEnabled = true
        tilLogin.error = getString(resId)
    }

    override fun showPswError(resId: Int) {
        tilPsw.isErrorEnabled = true
        tilPsw.error = getString(resId)
    }

    override fun clearErrors() {
        // Turning error mode off also removes the error text previously set by showLoginError or
        // showPswError.
        tilLogin.isErrorEnabled = false
        tilPsw.isErrorEnabled = false
        tvAuthError.visibility = View.GONE
    }

    override fun showProfileLoadError(resId: Int) {
        tvAuthError.setText(resId)
        tvAuthError.visibility = View.VISIBLE
    }
    //endregion

    override fun setAccountData(login: String?, psw: String?, tariff: String?) {
        tietLogin.setText(login)
        tietPsw.setText(psw)
        tietTariff.setText(tariff)
    }

    override fun setAuthorityLockState(isLocked: Boolean) {
        // Locked means an account is already active. Credentials become read-only, the login
        // button is hidden, and the tariff field and switch-account button appear; unlocking
        // reverses each of these.
        if (isLocked) {
            tilLogin.isEnabled = false
            tilPsw.isEnabled = false
            tvLogIn.visibility = View.GONE
            tilTariff.visibility = View.VISIBLE
            tvSwitchAccount.visibility = View.VISIBLE
        } else {
            tilLogin.isEnabled = true
            tilPsw.isEnabled = true
            tvLogIn.visibility = View.VISIBLE
            tilTariff.visibility = View.GONE
            tvSwitchAccount.visibility = View.GONE
        }
    }

    override fun hideData() {
        // INVISIBLE rather than GONE keeps the layout's space, so the screen does not jump when
        // data is shown again.
        dataView.visibility = View.INVISIBLE
    }

    override fun showData() {
        dataView.visibility = View.VISIBLE
    }

    //region DoT
    override fun setDotVisibility(visible: Boolean) {
        llDot.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setDotList(list: ArrayList<DotModel>) {
        val inflater = LayoutInflater.from(this)
        // Same full rebuild as the DNS list. Domain and signature rows are hidden when their value
        // is null or empty, while address and interface are always shown.
        llDotContainer.removeAllViews()
        for (model in list) {
            val itemView: View = inflater.inflate(R.layout.activity_internet_safety_item_dot, llDotContainer, false)
            itemView.findViewById<TextView>(R.id.tvAddress).text = model.addressWithPort
            itemView.findViewById<TextView>(R.id.tvDomain).text = model.fqdn
            itemView.findViewById<TextView>(R.id.tvSignature).text = model.hash
            itemView.findViewById<TextView>(R.id.tvIFaceName).text  = model.iFaceHumanName


            itemView.findViewById<View>(R.id.tvDomain).visibility = if (model.fqdn?.isNotEmpty() == true)  View.VISIBLE else  View.GONE
            itemView.findViewById<View>(R.id.tvSignature).visibility = if (model.hash?.isNotEmpty() == true) View.VISIBLE else  View.GONE

            itemView.findViewById<View>(R.id.ibRemove).setOnClickListener { presenter.removeDotParam(model) }
            itemView.findViewById<View>(R.id.llRoot).setOnClickListener { presenter.editDotParam(model) }

            llDotContainer.addView(itemView)
        }
    }
    //endregion

    //region DoH
    override fun setDohVisibility(visible: Boolean) {
        llDoh.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setDohList(list: ArrayList<DohModel>) {
        val inflater = LayoutInflater.from(this)
        // DoH rows hide the server URL and signature lines when null or empty; the format and
        // interface lines are always shown.
        llDohContainer.removeAllViews()
        for (model in list) {
            val itemView: View = inflater.inflate(R.layout.activity_internet_safety_item_doh, llDohContainer, false)
            itemView.findViewById<TextView>(R.id.tvDnsServer).text = model.url
            itemView.findViewById<TextView>(R.id.tvFormat).text = model.format
            itemView.findViewById<TextView>(R.id.tvSignature).text = model.hash
            itemView.findViewById<TextView>(R.id.tvIFaceName).text  = model.iFaceHumanName

            itemView.findViewById<View>(R.id.tvDnsServer).visibility = if (model.url?.isNotEmpty() == true)  View.VISIBLE else  View.GONE
            itemView.findViewById<View>(R.id.tvSignature).visibility = if (model.hash?.isNotEmpty() == true) View.VISIBLE else  View.GONE



            itemView.findViewById<View>(R.id.ibRemove).setOnClickListener { presenter.removeDohParam(model) }
            itemView.findViewById<View>(R.id.llRoot).setOnClickListener { presenter.editDohParam(model) }

            llDohContainer.addView(itemView)
        }
    }
    //endregion

    //region Для окна изменения DNS
    override fun showDnsEditor(param: NameServerModel?, iFaceNames: ArrayList<String>, selection: Int) {
        // The selection is passed through to the dialog along with iFaceNames. The dialog's result
        // goes to createOrEditDnsParam, the same target that onResume reattaches.
        DnsEditorDialogFragment.show(
                supportFragmentManager,
                param,
                iFaceNames,
                selection
        ) { a, b, c, d -> presenter.createOrEditDnsParam(a, b, c, d) }
    }
    //endregion

    //region Для окна изменения DoT
    override fun showDotEditor(param: DotModel?,
                               iFaceNames: ArrayList<String>,
                               selection: Int) {
        DotEditorDialogFragment.show(
                supportFragmentManager,
                param,
                iFaceNames,
                selection
        ) { a, b, c, d , e, f -> presenter.createOrEditDotParam(a, b, c, d, e, f) }
    }

    //endregion

    //region Для окна изменения DoH
    override fun showDohEditor(param: DohModel?,
                               iFaceNames: ArrayList<String>,
                               iFaceNamesSelection: Int,
                               formatNames: ArrayList<String>,
                               formatNamesSelection: Int) {
        // Interface and format lists each carry their own selection. The five values the dialog
        // returns are forwarded unchanged to createOrEditDohParam.
        DohEditorDialogFragment.show(
                supportFragmentManager,
                param,
                iFaceNames,
                iFaceNamesSelection,
                formatNames,
                formatNamesSelection
        ) { a, b, c, d , e -> presenter.createOrEditDohParam(a, b, c, d, e) }
    }
    //endregion

    override fun setDataToReturn(extra: Intent) = setDataForReturn(extra)


    /**
     * Delegates to the base class's dataSaved once the presenter reports a finished save.
     */
    override fun onDataSaved() = dataSaved()

    override fun showServiceSelector(serviceNames: ArrayList<String>, selection: Int) {
        // The service and profile selectors share SelectElementDialog.TAG. The service selector
        // reports the chosen position to onServiceSelected.
        SelectElementDialog.newInstance(elements = serviceNames,
                listener = object : SelectElementDialog.OnElementSelectedListener {
                    override fun onElementSelected(selectedElementPosition: Int) {
                        presenter.onServiceSelected(selectedElementPosition)
                    }
                }, selectedPosition = selection)
                .show(supportFragmentManager, SelectElementDialog.TAG)
    }

    override fun showProfileSelector(profileNames: ArrayList<String>, selection: Int) {
        // The chosen position goes to onServiceDefaultProfileSelected, not to onServiceSelected.
        SelectElementDialog.newInstance(elements = profileNames,
                listener = object : SelectElementDialog.OnElementSelectedListener {
                    override fun onElementSelected(selectedElementPosition: Int) {
                        presenter.onServiceDefaultProfileSelected(selectedElementPosition)
                    }
                }, selectedPosition = selection)
                .show(supportFragmentManager, SelectElementDialog.TAG)
    }

    override fun showAvailabilityError(visible: Boolean, text: String) {
        // The text is updated even when visible is false, so the view holds the latest message the
        // next time it is shown.
        tvAvailabilityError.text = text
        findViewById<TextView>(R.id.tvAvailabilityError).setVisible(visible)
    }
}
