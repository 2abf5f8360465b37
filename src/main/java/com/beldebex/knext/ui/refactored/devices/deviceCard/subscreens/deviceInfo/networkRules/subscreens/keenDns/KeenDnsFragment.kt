/*
 * Runs the KeenDNS settings screen as a Moxy view: every click, long click, switch change, toolbar
 * tap and back press is forwarded to KeenDnsPresenter, which answers through the IKeenDnsScreen
 * setters and dialog calls below. The presenter comes from a Dagger Lazy, so the component must
 * inject the fragment in onCreate before Moxy asks providePresenter for an instance. View
 * references live in a nullable binding that exists only between onCreateView and onDestroyView,
 * so the presenter's setter calls must land inside that window. List and confirm dialogs report
 * choices back through presenter method references.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentKeendnsBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNameSheetDialog
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di.KeenDnsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di.KeenDnsComponentProvider
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class KeenDnsFragment : NewBaseFragment(), IKeenDnsScreen {

    companion object {
        /**
         * Takes no arguments, so the screen carries no Bundle state of its own.
         */
        fun create() = KeenDnsFragment()
    }

    /**
     * Set by the presenter binder's bind(), using the instance returned by providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: KeenDnsPresenter

    /**
     * Wrapped in Lazy so no presenter is built unless providePresenter actually calls get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<KeenDnsPresenter>

    // Looks for a component provider among the parent fragments first, then falls back to the host context
    val component: KeenDnsComponent by lazy {
        // These fragments are kept only to name them in the exception text; for example, with this
        // fragment inside A inside B and neither a provider, the loop visits A then B and stops
        // because B has no parent.
        val checkedFragments = mutableListOf<Fragment>()
        var current: Fragment = this
        var provider: KeenDnsComponentProvider? = null
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is KeenDnsComponentProvider) {
                provider = current
                // The nearest ancestor that is a provider wins; higher ones are never checked.
                break
            }
            checkedFragments.add(current)
        }
        if (provider == null) {
            // A null context fails the type check below, so a detached fragment also ends in the
            // exception.
            val hostContext = context
            if (hostContext !is KeenDnsComponentProvider) {
                throw IllegalStateException(
                    "Host ($checkedFragments or $hostContext) must implement ${KeenDnsComponentProvider::class.java}!"
                )
            }
            provider = hostContext
        }
        // As a lazy value this runs once; later reads return the same component.
        provider.provide()
    }

    private var _binding: FragmentKeendnsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentKeendnsBinding
        get() = _binding!!

    @ProvidePresenter
    fun providePresenter(): KeenDnsPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so daggerPresenter is already set if presenter
        // creation happens during that call.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Ends the whole host activity rather than popping this fragment.
     */
    override fun close() = requireActivity().finish()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here because the fragment manager adds the returned root itself.
        _binding = FragmentKeendnsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view is not kept alive; any setter called after
        // this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started; the presenter decides whether to close.
        requireActivity()
            .onBackPressedDispatcher.addCallback(this) { presenter.close() }

        with(binding) {
            (requireActivity() as AppCompatActivity).run {
                // The cast throws ClassCastException if the host is not an AppCompatActivity.
                setSupportActionBar(toolbar)
                title = getString(R.string.fragment_ndns_title)
            }
            toolbar.setNavigationOnClickListener { presenter.close() }
            customDomainName.setOnClickListener { presenter.onCustomDomainClick() }
            // Returning true consumes the long press so a plain click is not also delivered.
            customDomainName.setOnLongClickListener {
                presenter.onCustomDomainLongClick()
                true
            }
            operationModeIpv4.setOnClickListener { presenter.onOperatingModeIpv4Click() }
            operationModeIpv4.setEndIconOnClickListener { presenter.onOperatingModeIpv4InfoClick() }
            operationModeIpv6.setOnClickListener { presenter.onOperatingModeIpv6Click() }
            operationModeIpv6.setEndIconOnClickListener { presenter.onOperatingModeIpv6InfoClick() }
            defaultDomainName.setOnClickListener { presenter.onDefaultDomainNameClick() }
            defaultDomainName.setOnLongClickListener {
                presenter.onDefaultDomainNameLongClick()
                true
            }
            btnBookName.setOnClickListener { presenter.onBookNameClick() }
            btnReleaseDomain.setOnClickListener { presenter.onReleaseNameClick() }
            // The checked state is passed as is; the presenter decides what to apply.
            swRemoteWebIfaceConnections.setOnCheckedChangeListener { _, isChecked ->
                presenter.onRemoteWebIfaceConnectionsChange(isChecked)
            }
        }
    }

    override fun setCustomNameParamsVisibility(visible: Boolean, isShowIpv6: Boolean) {
        with(binding) {
            cgCustom.setVisible(visible)
            // The IPv6 row is toggled separately from the custom group, so it can stay hidden
            // while the group shows.
            operationModeIpv6.setVisible(isShowIpv6)
        }
    }

    override fun setDefaultNameParamsVisibility(visible: Boolean) =
        binding.cgDefault.setVisible(visible)

    override fun setOtherViewsVisibility(visible: Boolean) = binding.cgOther.setVisible(visible)

    override fun setIPv6Visibility(visible: Boolean) {
        binding.operationModeIpv6.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setIPv6Enabled(isEnabled: Boolean) {
        binding.operationModeIpv6.setEnabled(isEnabled, false)
        // Half alpha marks the row as disabled, since the enable call alone may not change its
        // look.
        binding.operationModeIpv6.alpha = if (isEnabled) 1.0f else 0.5f
    }

    override fun setCustomName(name: String) {
        binding.customDomainName.setBottomInfoText(name)
    }

    override fun setDefaultName(name: String) {
        binding.defaultDomainName.setBottomInfoText(name)
    }

    override fun setAccessModeIpV4(mode: String) {
        // The mode goes into the end text and the auto access status into the bottom text of the
        // same row.
        binding.operationModeIpv4.setEndInfoText(mode)
    }

    override fun setCurrentIpV4AutoAccessStatus(status: String) {
        binding.operationModeIpv4.setBottomInfoText(status)
    }

    override fun setCurrentIpV4AutoAccessStatusVisibility(visible: Boolean) {
        binding.operationModeIpv4.setBottomInfoIsVisible(visible)
    }

    override fun setAccessModeIpV6(mode: String) {
        binding.operationModeIpv6.setEndInfoText(mode)
    }

    override fun setSslCertificateVisibility(visible: Boolean) {
        with(binding) {
            ivInfoWithSslCert.setVisible(visible)
            tvInfoWithSslCert.setVisible(visible)
        }
    }

    override fun setSslCertificateState(state: String) {
        binding.tvInfoWithSslCert.text = state
    }

    override fun setSslCertificateIcon(iconResId: Int) {
        binding.ivInfoWithSslCert.setImageResource(iconResId)
    }

    override fun setSslCertificateIconTintColor(colorResId: Int) {
        // The argument is a color resource id, resolved against this context into a
        // ColorStateList.
        binding.ivInfoWithSslCert
            .imageTintList =
            ContextCompat.getColorStateList(requireContext(), colorResId)
    }

    override fun setRemoteAccessState(checked: Boolean) {
        binding.swRemoteWebIfaceConnections.setChecked(checked)
    }

    override fun setRemoteAccessWarningVisibility(visible: Boolean) {
        binding.swRemoteWebIfaceConnections.showInfoVisibility(visible)
    }

    override fun showBookNameDialog() {
        // The dialog receives presenter::loadWithLoader as its callback.
        BookKeenDnsNameSheetDialog
            .create(presenter::loadWithLoader)
            .show(parentFragmentManager, null)
    }

    override fun showReleaseNameAlert() {
        // Only the positive button is wired to the presenter; cancel gets no listener here.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.fragment_ndns_releaseName_alert),
            positiveButtonText = getString(R.string.ok),
            onPositiveButtonClickListener = presenter::onReleaseNameConfirm,
            negativeButtonText = getString(R.string.cancel)
        )
    }

    /**
     * selected is an index into values, and the chosen item goes to presenter::onIpv4ModeChange.
     */
    override fun showIpv4ModesDialog(values: List<String>, selected: Int) {
        ListBottomSheetDialog
            .create(
                title = getString(R.string.fragment_ndns_operationModeIpv4),
                list = values,
                selectedItem = selected,
                selectListener = presenter::onIpv4ModeChange
            )
            .show(parentFragmentManager, null)
    }

    /**
     * Same as the IPv4 sheet, but the choice goes to presenter::onIpv6ModeChange.
     */
    override fun showIpv6ModesDialog(values: List<String>, selected: Int) {
        ListBottomSheetDialog
            .create(
                title = getString(R.string.fragment_ndns_operationModeIpv6),
                list = values,
                selectedItem = selected,
                selectListener = presenter::onIpv6ModeChange
            )
            .show(parentFragmentManager, null)
    }

    override fun setErrorText(errorText: String) {
        binding.tvError.text = errorText
    }

    override fun setErrorTextVisibility(visible: Boolean) {
        // GONE removes the error text from layout, so nothing is reserved for it while hidden.
        binding.tvError.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
