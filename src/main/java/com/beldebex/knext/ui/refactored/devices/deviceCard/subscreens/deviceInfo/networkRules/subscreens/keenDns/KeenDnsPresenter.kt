/*
 * Drives the KeenDNS settings screen for one device. It fetches the configuration through
 * KeenDnsManager on first attach and again every ten seconds, then pushes names, access modes, SSL
 * certificate status and the remote-access switch into the view. User actions (mode choices,
 * releasing a name, toggling web access) send requests through the manager. Each one first cancels
 * the current periodic load and then reloads on success. The last loaded configuration is kept in
 * config, which the click handlers read, so they need at least one successful load first.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.KeenDnsManager
import com.beldebex.knext.managers.KeenDnsManager.KeenDnsConfigurationModel
import com.beldebex.knext.models.show.NdnsModel.Companion.AccessMode
import com.beldebex.knext.models.show.NdnsModel.Companion.AccessMode.AUTO
import com.beldebex.knext.models.show.NdnsModel.Companion.AccessMode.CLOUD
import com.beldebex.knext.models.show.NdnsModel.Companion.AccessMode.DIRECT
import com.beldebex.knext.models.show.NdnsModel.Companion.AccessMode.NONE
import com.beldebex.knext.models.ssl.SslCertificateState
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class KeenDnsPresenter @Inject constructor(
    private val stringManager: AndroidStringManager,
    private val keenDnsManager: KeenDnsManager,
    private val deviceModel: DeviceModel
): BasePresenter<IKeenDnsScreen>() {

    /**
     * Latest configuration from a successful load. Being lateinit, reading it before the first
     * load finishes throws.
     */
    private lateinit var config: KeenDnsConfigurationModel

    /**
     * Handle for the fetch started by the latest interval tick. Disposing it cancels only that
     * fetch; the interval keeps running, so the next tick loads again.
     */
    private var cycleLoadDisposable: Disposable? = null

    /**
     * Copied from each loaded model. When true, the IPv4 selection is shown as AUTO whatever mode
     * the router reports.
     */
    private var isAutoModeByXns = false

    /**
     * Public flag of the remote HTTP security level as last confirmed. The switch handler compares
     * against it to skip repeated values and to roll the switch back on error.
     */
    private var remoteAccessState = false
    private var accessModeIpV4: AccessMode = NONE
    private var accessModeIpV6: AccessMode = NONE
    /**
     * Dialog positions index these lists, so their order must match the labels built from them.
     */
    private val ipv4ModeList = listOf(AccessMode.AUTO, AccessMode.CLOUD, AccessMode.DIRECT)
    /**
     * IPv6 offers only NONE and CLOUD, so indexOf gives -1 for any other current IPv6 mode.
     */
    private val ipv6ModeList = listOf(AccessMode.NONE, AccessMode.CLOUD)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        hideAllViews()
        loadWithLoader()

        // The first tick comes only after ten seconds, hence the explicit load above. Each tick
        // cancels the previous periodic fetch, so at most one periodic fetch is pending.
        addOnDestroyDisposable(Observable.interval(10, TimeUnit.SECONDS)
            .doOnNext {
                cycleLoadDisposable?.dispose()
                cycleLoadDisposable = load()
            }
            .subscribe())
    }

    /**
     * Shows the loader before fetching; load hides it on both success and error.
     */
    fun loadWithLoader() {
        viewState.showLoadingAnyway()
        load()
    }

    /**
     * A single fetch whose success hides the loader and then renders the config. The disposable is
     * also registered for disposal on destroy.
     */
    private fun load(): Disposable = keenDnsManager.getKeenDnsConfiguration()
        .doOnSuccess { viewState.hideLoading() }
        .doOnSuccess { onConfigLoad(it) }
        .doOnError {
            // the KeenDNS service could not be reached
            if (it is NdmError && it.code == 16122005) {
                viewState.hideLoading()
                viewState.setErrorText(stringManager.getString(R.string.fragment_ndns_cannotConnectToNdnsService))
                viewState.setErrorTextVisibility(true)
            } else {
                handleThrowable(it)
                viewState.hideLoading()
                viewState.setErrorTextVisibility(false)
            }
        }
        .subscribe()
        .also(::addOnDestroyDisposable)

    private fun hideAllViews() {
        with(viewState) {
            setCustomNameParamsVisibility(visible = false, isShowIpv6 = false)
            setDefaultNameParamsVisibility(visible = false)
            setOtherViewsVisibility(visible = false)
        }
    }

    /**
     * Renders the whole screen from the config on every successful load, so every setter is
     * applied each time, not only on change.
     */
    private fun onConfigLoad(config: KeenDnsConfigurationModel) {
        this.config = config
        val ndns = config.ndnsModel
        viewState.setErrorTextVisibility(false)

        viewState.setIPv6Visibility(deviceModel.hasComponentIpv6())

        accessModeIpV4 = ndns.getAccessModeIpV4()
        accessModeIpV6 = ndns.getAccessModeIpV6()

        isAutoModeByXns = ndns.isAutoModeXns

        // A null or empty booked value means no custom name is reserved. The default-name block
        // then replaces the custom-name block, and the remote-access warning stays hidden.
        val defaultDomainParamsNeedVisible = ndns.booked.isNullOrEmpty()

        with(viewState) {
            // The IPv6 row inside the custom block needs both that block visible and an IPv6
            // component on the device.
            setCustomNameParamsVisibility(!defaultDomainParamsNeedVisible, !defaultDomainParamsNeedVisible && deviceModel.hasComponentIpv6())
            setDefaultNameParamsVisibility(defaultDomainParamsNeedVisible)
            setOtherViewsVisibility(true)
        }

        // In auto mode AUTO is shown as the selection, while the router's actual IPv4 mode, read
        // again from ndns, supplies the status note. The note is shown only when that mode has
        // notification text.
        if (isAutoModeByXns) {
            accessModeIpV4 = AUTO
            val autoAccessText = ndns.getAccessModeIpV4().getModeNotificationText()
            autoAccessText?.let { viewState.setCurrentIpV4AutoAccessStatus(stringManager.getString(it)) }
            viewState.setCurrentIpV4AutoAccessStatusVisibility(autoAccessText != null)
        } else {
            viewState.setCurrentIpV4AutoAccessStatusVisibility(false)
        }

        viewState.setAccessModeIpV4(stringManager.getString(accessModeIpV4.humanNameResId))
        viewState.setAccessModeIpV6(stringManager.getString(accessModeIpV6.humanNameResId))
        // For example, name "home" and domain "example.net" give "home.example.net".
        viewState.setCustomName("${ndns.name}.${ndns.domain}")

        val defaultDomains = config.acmeModel.defaultDomain
        viewState.setDefaultName(defaultDomains ?: "")

        // Each certificate state sets the row's visibility, label and icon tint; NON_SSL_DOMAIN
        // hides the row.
        when (SslCertificateState.getState(config.acmeModel, config.ndnsModel, config.httpSslAcmeListModel)) {
            SslCertificateState.NON_SSL_DOMAIN -> {
                viewState.setSslCertificateVisibility(false)
            }
            SslCertificateState.CERTIFICATE_NOT_RECEIVED -> {
                viewState.setSslCertificateVisibility(true)
                viewState.setSslCertificateState(stringManager.getString(R.string.fragment_ndns_sslCertificate_waiting_for_ssl))
                viewState.setSslCertificateIcon(R.drawable.info)
                viewState.setSslCertificateIconTintColor(R.color.base_gray_medium)
            }
            SslCertificateState.CERTIFICATE_INVALID -> {
                viewState.setSslCertificateVisibility(true)
                viewState.setSslCertificateState(stringManager.getString(R.string.fragment_ndns_sslCertificate_invalid_certificate))
                viewState.setSslCertificateIcon(R.drawable.info)
                viewState.setSslCertificateIconTintColor(R.color.base_red)
            }
            SslCertificateState.CERTIFICATE_RECEIVED -> {
                viewState.setSslCertificateVisibility(true)
                viewState.setSslCertificateState(stringManager.getString(R.string.fragment_ndns_sslCertificate_domain_with_ssl))
                viewState.setSslCertificateIcon(R.drawable.info)
                viewState.setSslCertificateIconTintColor(R.color.base_green)
            }
        }

        // A missing security level counts as no public access.
        remoteAccessState = config.showRcIpHttpModel.securityLevel?.public ?: false
        viewState.setRemoteAccessState(remoteAccessState)

        // The warning shows only when remote access is off and a custom name is booked.
        viewState.setRemoteAccessWarningVisibility(!remoteAccessState && !defaultDomainParamsNeedVisible)

        setIpv6ActiveStatusAccordingIpv4Mode()
    }

    private fun setIpv6ActiveStatusAccordingIpv4Mode() {
        // IPv6 is editable only while IPv4 is not AUTO. onOperatingModeIpv6Click applies a
        // matching rule by requiring CLOUD or DIRECT.
        viewState.setIPv6Enabled(accessModeIpV4 != AUTO)
    }

    fun close() {
        viewState.close()
    }

    fun onBookNameClick() {
        viewState.showBookNameDialog()
    }

    fun onReleaseNameClick() {
        viewState.showReleaseNameAlert()
    }

    /**
     * Does nothing unless both name and domain are non-empty. Otherwise it cancels the periodic
     * fetch and shows the loader before the release request.
     */
    fun onReleaseNameConfirm() {
        val name = config.ndnsModel.name
        if (name.isNullOrEmpty()) return
        val domain = config.ndnsModel.domain
        if (domain.isNullOrEmpty()) return
        cycleLoadDisposable?.dispose()
        viewState.showLoadingAnyway()
        addOnDestroyDisposable(keenDnsManager.releaseName(name, domain)
            .doOnSuccess {
                // Success means no returned command has isError; an empty list also counts as
                // success. Otherwise the first failing command's message is shown, or a generic
                // error if it has none.
                it.none { command -> command.isError }.let { success ->
                    if (success) {
                        viewState.showToast(R.string.fragment_ndns_releaseName_done)
                        load()
                    } else it.firstOrNull { command -> command.isError }?.let { commandError -> commandError.message?.let(viewState::showError) ?: viewState.showError() }
                }
            }
            .doOnError {
                // Reloads so the screen shows the router's actual state after a failed request.
                handleThrowable(it)
                load()
            }
            .subscribe()
        )
    }

    fun onCustomDomainClick() {
        viewState.openUrl(config.getCustomNdnsName())
    }

    fun onCustomDomainLongClick() {
        viewState.copyToClipboard(deviceModel.title, config.getCustomNdnsName())
    }

    fun onOperatingModeIpv4Click() {
        viewState.showIpv4ModesDialog(
            ipv4ModeList.map { stringManager.getString(it.humanNameResId) },
            ipv4ModeList.indexOf(accessModeIpV4))
    }

    fun onIpv4ModeChange(position: Int) {
        accessModeIpV4 = ipv4ModeList[position]
        // Any choice other than CLOUD or DIRECT (here only AUTO) resets IPv6 to NONE, matching the
        // IPv6 row being disabled in AUTO.
        if (accessModeIpV4 != CLOUD && accessModeIpV4 != DIRECT) {
            accessModeIpV6 = AccessMode.NONE
        }
        changeMode()
        // Runs after changeMode has started the request, so the IPv6 row reflects the new
        // selection right away.
        setIpv6ActiveStatusAccordingIpv4Mode()
    }

    fun onOperatingModeIpv4InfoClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_ndns_operationModeIpv4),
            stringManager.getString(R.string.fragment_ndns_operationModeIpv4_info)
        )
    }

    fun onOperatingModeIpv6Click() {
        // In AUTO the tap is ignored and no dialog opens.
        if (accessModeIpV4 == CLOUD || accessModeIpV4 == DIRECT) {
            viewState.showIpv6ModesDialog(
                ipv6ModeList.map { stringManager.getString(it.humanNameResId) },
                ipv6ModeList.indexOf(accessModeIpV6)
            )
        }
    }

    fun onIpv6ModeChange(position: Int) {
        accessModeIpV6 = ipv6ModeList[position]
        changeMode()
    }

    fun onOperatingModeIpv6InfoClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_ndns_operationModeIpv6),
            stringManager.getString(R.string.fragment_ndns_operationModeIpv6_info)
        )
    }

    fun onDefaultDomainNameClick() {
        viewState.openUrl(config.getDefaultNdnsName())
    }

    fun onDefaultDomainNameLongClick() {
        viewState.copyToClipboard(deviceModel.title, config.getDefaultNdnsName())
    }

    fun onRemoteWebIfaceConnectionsChange(isChecked: Boolean) {
        // Only a change away from the confirmed state is sent. remoteAccessState updates only
        // after the router completes the request.
        if (remoteAccessState == isChecked) return
        cycleLoadDisposable?.dispose()
        keenDnsManager.webAccessChange(isChecked)
            .doOnComplete {
                viewState.showToast(R.string.global_msg_savedSuccessfully)
                remoteAccessState = isChecked
                viewState.setRemoteAccessWarningVisibility(!remoteAccessState && !config.ndnsModel.booked.isNullOrEmpty())
            }
            .doOnError {
                // On failure the switch goes back to the last confirmed value.
                viewState.setRemoteAccessState(remoteAccessState)
                viewState.setRemoteAccessWarningVisibility(!remoteAccessState && !config.ndnsModel.booked.isNullOrEmpty())
                handleThrowable(it)
            }
            .subscribe()
            .also(::addOnDestroyDisposable)
    }

    /**
     * Updates both mode labels at once and hides the auto-status note, then sends both modes
     * together. The screen reloads after success or a thrown error, but not when a command reports
     * an error.
     */
    private fun changeMode() {
        viewState.setCurrentIpV4AutoAccessStatusVisibility(false)
        viewState.setAccessModeIpV4(stringManager.getString(accessModeIpV4.humanNameResId))
        viewState.setAccessModeIpV6(stringManager.getString(accessModeIpV6.humanNameResId))
        cycleLoadDisposable?.dispose()
        addOnDestroyDisposable(keenDnsManager.modeUpdate(accessModeIpV4, accessModeIpV6)
            .doOnSuccess {
                if (it.none { command -> command.isError }) {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    load()
                } else it.firstOrNull { command -> command.isError }?.let { commandError -> commandError.message?.let(viewState::showError) ?: viewState.showError() }
            }
            .doOnError {
                load()
                handleThrowable(it)
            }
            .subscribe()
        )
    }
}
