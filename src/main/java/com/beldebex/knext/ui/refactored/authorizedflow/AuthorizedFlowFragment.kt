/*
 * Hosts a child screen inside R.id.container and hands out dependency-injection subcomponents to
 * the screens it hosts. Its own flow component comes from the nearest ancestor fragment, or else
 * the host context, that implements AuthorizedFlowComponentProvider; openScope injects the
 * navigator holder and view-model factory, and closeScope releases that component. While resumed,
 * it installs a SupportAppNavigator on its child fragment manager, so commands sent through the
 * injected holder swap children in the container. Back presses go first to the topmost visible
 * child listener and otherwise to the view model, and each provide method derives a child
 * subcomponent from the shared flow component.
 */
package com.beldebex.knext.ui.refactored.authorizedflow

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseFragment
import com.beldebex.knext.core.di.Navigation
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.service.account.IconModel
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowComponent
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowComponentProvider
import com.beldebex.knext.ui.refactored.authorizedflow.presentation.AuthorizedFlowAction
import com.beldebex.knext.ui.refactored.authorizedflow.presentation.AuthorizedFlowViewModel
import com.beldebex.knext.ui.refactored.authorizedflow.presentation.AuthorizedFlowViewModelFactory
import com.beldebex.knext.ui.refactored.connectedDevices.archive.di.ConnectedDevicesArchiveComponent
import com.beldebex.knext.ui.refactored.connectedDevices.archive.di.ConnectedDevicesArchiveProvider
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardComponent
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardProvider
import com.beldebex.knext.ui.refactored.connectedDevices.icons.di.IconsComponent
import com.beldebex.knext.ui.refactored.connectedDevices.icons.di.IconsProvider
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardComponent
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardComponentProvider
import com.beldebex.knext.ui.refactored.events.di.EventsComponent
import com.beldebex.knext.ui.refactored.events.di.EventsComponentProvider
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.networks.di.NetworksListComponent
import com.beldebex.knext.ui.refactored.networks.di.NetworksListComponentProvider
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.di.NetworkSettingsComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.di.NetworkSettingsProvider
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.di.TechnicalSupportComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.di.TechnicalSupportComponentProvider
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di.TelegramComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di.TelegramComponentProvider
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.di.WarrantyComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.di.WarrantyComponentProvider
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.di.SelectDeviceForTorrentComponent
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.di.SelectDeviceForTorrentProvider
import com.beldebex.knext.ui.refactored.usb.di.UsbComponent
import com.beldebex.knext.ui.refactored.usb.di.UsbComponentProvider
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileComponent
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileComponentProvider
import javax.inject.Inject
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppNavigator

class AuthorizedFlowFragment : BaseFragment(),
    OnBackPressListener,
    UserProfileComponentProvider,
    EventsComponentProvider,
    UsbComponentProvider,
    NetworksListComponentProvider,
    DashboardComponentProvider,
    SelectDeviceForTorrentProvider,
    NetworkSettingsProvider,
    ConnectedDeviceCardProvider,
    ConnectedDevicesArchiveProvider,
    IconsProvider,
    WarrantyComponentProvider,
    TelegramComponentProvider,
    TechnicalSupportComponentProvider {

    /**
     * Filled by inject in openScope; it is read only in onResume and onPause, so a scope must be
     * open before the fragment resumes or the lateinit access throws.
     */
    @field: [Inject Navigation.RootFlow]
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * Read only by the viewModel delegate, which therefore must not run before injection.
     */
    @Inject
    lateinit var viewModelFactory: AuthorizedFlowViewModelFactory

    // Walks up the parent fragments, falling back to the host context
    private val componentProvider: AuthorizedFlowComponentProvider by lazy {
        // Holds every ancestor that did not implement the provider, used only in the error
        // message.
        val checked = mutableListOf<Any>()
        var current: Fragment = this
        // The loop returns the first matching ancestor going upward, so the nearest provider wins
        // over any further up.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is AuthorizedFlowComponentProvider) {
                return@lazy current
            }
            checked.add(current)
        }
        // Context is null while detached, and null fails the is-check, so an early read throws;
        // lazy does not cache the exception, so a later read tries again.
        val hostContext = context
        if (hostContext !is AuthorizedFlowComponentProvider) {
            throw IllegalStateException(
                "Host ($checked or $hostContext) must implement ${AuthorizedFlowComponentProvider::class.java}!"
            )
        }
        hostContext
    }

    /**
     * Cached after first use by the provide methods; openScope asks the provider separately, so
     * whether both see the same instance depends on the provider.
     */
    private val component: AuthorizedFlowComponent by lazy {
        componentProvider.provideAuthorizedFlowComponent()
    }

    /**
     * Built on first onResume, when the activity and child fragment manager are available, then
     * reused on every later resume.
     */
    private val navigator by lazy {
        SupportAppNavigator(requireActivity(),
            childFragmentManager,
            R.id.container)
    }

    private val viewModel by lazy {
        // The factory's create is called once per fragment instance, but ViewModelProvider returns
        // an already stored view model for this owner if one exists, so arguments only matter for
        // the first creation; requireArguments throws unless the fragment was built with
        // arguments, as the companion create does.
        ViewModelProvider(
            this,
            viewModelFactory.create(this, requireArguments())
        ).get(AuthorizedFlowViewModel::class.java)
    }

    override fun openScope() {
        componentProvider.provideAuthorizedFlowComponent().inject(this)
    }

    override fun closeScope() {
        componentProvider.releaseAuthorizedFlowComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty observer still keeps the model's LiveData active while the view is alive.
        viewModel.observableModel.observe(viewLifecycleOwner) {
            // The model is observed but not rendered by this container
        }
        // Bound to the view lifecycle, so events stop when the view is destroyed and resubscribe
        // when it is recreated.
        viewModel.observableEvent.observe(viewLifecycleOwner, ::processCommonEvent)
    }

    override fun onResume() {
        super.onResume()
        // Cicerone holds commands that arrive while no navigator is set and applies them here, so
        // navigation requested while paused runs on the next resume.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Removed before super.onPause so no fragment transaction is attempted on the child
        // manager while the fragment is pausing.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onBackPress(): Boolean {
        // Takes the last child implementing the listener; if there is none, if it is hidden, or if
        // its onBackPress returns false, the chain is not true and the view model decides. For
        // example, a visible child returning true stops here without dispatching.
        if (childFragmentManager.fragments
                .lastOrNull { it is OnBackPressListener }
                ?.takeIf { it.isVisible }
                ?.let { it as? OnBackPressListener }
                ?.onBackPress()
                != true
        ) {
            viewModel.dispatch(AuthorizedFlowAction.BackPress)
        }
        // Always true, so the host never applies its own default back handling once this fragment
        // receives the press.
        return true
    }

    /**
     * Each provide call builds a fresh subcomponent from the shared flow component, so repeated
     * calls do not return the same instance.
     */
    override fun provideUserProfileComponent(): UserProfileComponent {
        return component.plusUserProfile().create()
    }

    override fun provideDashboardComponent(): DashboardComponent {
        return component.plusDashboard().create()
    }

    /**
     * The network identifier is passed unchanged into the subcomponent factory, as are the
     * arguments of the other parameterised providers below.
     */
    override fun provideEventsComponent(networkUid: String): EventsComponent {
        return component.plusEvents().create(networkUid)
    }

    override fun provideUsbComponent(networkUid: String): UsbComponent {
        return component.plusUsb().create(networkUid)
    }

    override fun provideNetworksComponent(isNeedShowProfileAtStart: Boolean): NetworksListComponent {
        return component.plusNetworksList().create(isNeedShowProfileAtStart)
    }

    override fun provideSelectDeviceForTorrentComponent(torrentData: Uri): SelectDeviceForTorrentComponent {
        return component.plusSelectDeviceForTorrent().create(torrentData)
    }

    override fun provideNetworkSettingsComponent(networkUid: String): NetworkSettingsComponent {
        return component.plusNetworkSettings().create(networkUid)
    }

    override fun provideConnectedDeviceCardComponent(connectedDevice: ConnectedDevice): ConnectedDeviceCardComponent {
        return component.plusConnectedDeviceCard().create(connectedDevice)
    }

    override fun provideConnectedDevicesArchiveComponent(): ConnectedDevicesArchiveComponent {
        return component.plusConnectedDevicesArchiveCard().create()
    }

    override fun provideIconsComponent(
        selectedIcon: String,
        mac: String,
        onIconSelectListener: (IconModel) -> Unit
    ): IconsComponent {
        // The listener is passed into the subcomponent, so whatever the icons screen calls it with
        // reaches the caller that asked for this component.
        return component.plusIcons().create(selectedIcon, mac, onIconSelectListener)
    }

    override fun provideWarrantyComponent(): WarrantyComponent {
        return component.plusWarranty().create()
    }

    override fun provideTelegramComponent(): TelegramComponent = component.plusTelegram().create()

    override fun provideTechnicalSupportComponent(): TechnicalSupportComponent = component.plusTechnicalSupport().create()

    companion object {
        // Stores the start action as a Serializable under the key startAction; the bundle later
        // reaches the view-model factory through requireArguments.
        fun create(startAction: MainActivity.Companion.StartAction) =
            AuthorizedFlowFragment().apply {
                arguments = Bundle().apply {
                    this.putSerializable("startAction", startAction)
                }
            }
    }
}
