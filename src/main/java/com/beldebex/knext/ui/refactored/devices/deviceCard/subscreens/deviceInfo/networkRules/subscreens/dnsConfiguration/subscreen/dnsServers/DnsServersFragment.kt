/*
 * Shows the DNS servers of one profile as a list of rows and hands every user action to
 * DnsServersPresenter, which drives the screen back through the IDnsServersScreen methods.
 * onCreate first injects the fragment from a DnsServersComponent found on a parent fragment or the
 * host, so the Moxy presenter can later be built from the Dagger Lazy. The list is filled by
 * setProfileServerList or setSystemProfileServerList, and a row click sends that server's id to a
 * presenter handler. The create and edit methods open the ServerEditorFragment dialog, whose save
 * and delete results go back to the presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentDnsServersBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.designItems.KNActionView
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.di.DnsServersComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.di.DnsServersComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.model.ServerModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.subscreen.ServerEditorFragment

import dagger.Lazy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class DnsServersFragment : NewBaseFragment(), IDnsServersScreen {

    /**
     * Wrapped in Lazy so no presenter instance exists until providePresenter calls get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<DnsServersPresenter>

    /**
     * Filled in by the presenters binder, which casts the presenter Moxy supplies and assigns it
     * here.
     */
    @InjectPresenter
    lateinit var presenter: DnsServersPresenter

    // Taken from the nearest parent fragment providing it, otherwise from the host context
    val component: DnsServersComponent by lazy {
        (generateSequence(this as Fragment) { it.parentFragment }
            .drop(1)
            .filterIsInstance<DnsServersComponentProvider>()
            .firstOrNull()
            ?: (context as? DnsServersComponentProvider)
            ?: throw IllegalStateException("Host (${generateSequence(parentFragment) { it.parentFragment }.toList()} or $context) must implement ${DnsServersComponentProvider::class.java}!"))
            .provideDnsServersComponent()
    }

    /**
     * Set in onCreateView, and binding throws NullPointerException if it is read before that.
     */
    private var _binding: FragmentDnsServersBinding? = null
    private val binding get() = _binding!!

    /**
     * Moxy calls this, through the binder, only when it needs a new presenter instance.
     */
    @ProvidePresenter
    fun providePresenter(): DnsServersPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so daggerPresenter is set before anything in the
        // base class could ask for the presenter. Reading the lateinit field earlier throws
        // UninitializedPropertyAccessException.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun close() {
        // Ends the whole host activity rather than popping this fragment.
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDnsServersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to this fragment's lifecycle and sends system back to
        // presenter.close instead of the default back handling, so back and the toolbar arrow take
        // the same path.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close()
        }

        binding.toolbar.apply {
            (requireActivity() as AppCompatActivity).setSupportActionBar(this)
            requireActivity().title = getString(R.string.fragment_dnsServers_title)
            setNavigationOnClickListener { presenter.close() }
        }

        binding.knbAddServer.setOnClickListener {
            presenter.onAddServerClick()
        }
    }

    override fun setAddServerEnabled(enabled: Boolean) {
        binding.knbAddServer.isEnabled = enabled
    }

    override fun setProfileName(name: String) {
        binding.knaDescription.setNameText(name)
    }

    override fun setProfileServerList(
        ipv4Servers: List<ServerModel>,
        tlsServers: List<ServerModel>,
        httpsServers: List<ServerModel>
    ) {
        // Each of the three lists becomes one KNActionView per model, in the order ipv4, tls,
        // https. For example, two ipv4 servers, one tls and no https give three rows.
        binding.llServers.let { llServers ->

            llServers.removeAllViews()

            ipv4Servers.forEach {model ->
                llServers.addView(KNActionView(requireContext()).apply {
                    setNameText(model.name)
                    setBottomInfoText(model.bottomInfo)
                    // When endInfoResId is null, no end info text is set on the row.
                    model.endInfoResId?.let {
                        setEndInfoText(getString(it))
                    }
                    setEndIcon(model.icon, model.iconTint)
                    // The click sends only model.id, and the handler chosen depends on which list
                    // the model came from.
                    setOnClickListener {
                        presenter.onIpv4ServerClick(model.id)
                    }
                })
            }

            tlsServers.forEach { model ->
                llServers.addView(KNActionView(requireContext()).apply {
                    setNameText(model.name)
                    setBottomInfoText(model.bottomInfo)
                    model.endInfoResId?.let {
                        setEndInfoText(getString(it))
                    }
                    setEndIcon(model.icon, model.iconTint)
                    setOnClickListener {
                        presenter.onTlsServerClick(model.id)
                    }
                })
            }

            httpsServers.forEach { model ->
                llServers.addView(KNActionView(requireContext()).apply {
                    setNameText(model.name)
                    setBottomInfoText(model.bottomInfo)
                    model.endInfoResId?.let {
                        setEndInfoText(getString(it))
                    }
                    setEndIcon(model.icon, model.iconTint)
                    setOnClickListener {
                        presenter.onHttpServerClick(model.id)
                    }
                })
            }
        }
        // The loading indicator is hidden after the rows are built, even when all lists are empty.
        binding.knpbLoading.setVisible(false)
    }

    override fun setSystemProfileServerList(
        goldServers: List<ServerModel>,
        ipv4Servers: List<ServerModel>,
        ipv6Servers: List<ServerModel>,
        tlsServers: List<ServerModel>,
        httpsServers: List<ServerModel>
    ) {
        // Rows are built in the order gold, ipv4, ipv6, tls, https, again after removing any old
        // rows.
        binding.llServers.let { llServers ->

            llServers.removeAllViews()

            // Gold rows are display only: they get no click listener, root clicks are turned off
            // and the end arrow is hidden.
            goldServers.forEach {model ->
                llServers.addView(KNActionView(requireContext()).apply {
                    setNameText(model.name)
                    setBottomInfoText(model.bottomInfo)
                    model.endInfoResId?.let {
                        setEndInfoText(getString(it))
                    }
                    setEndIcon(model.icon, model.iconTint)
                    setRootClickable(false)
                    setEndArrowVisibility(false)
                })
            }

            // The ipv4, tls and https rows are built here the same way as in setProfileServerList,
            // and the ipv6 rows add a fourth handler.
            ipv4Servers.forEach {model ->
                llServers.addView(KNActionView(requireContext()).apply {
                    setNameText(model.name)
                    setBottomInfoText(model.bottomInfo)
                    model.endInfoResId?.let {
                        setEndInfoText(getString(it))
                    }
                    setEndIcon(model.icon, model.iconTint)
                    setOnClickListener {
                        presenter.onIpv4ServerClick(model.id)
                    }
                })
            }

            ipv6Servers.forEach { model ->
                llServers.addView(KNActionView(requireContext()).apply {
                    setNameText(model.name)
                    setBottomInfoText(model.bottomInfo)
                    model.endInfoResId?.let {
                        setEndInfoText(getString(it))
                    }
                    setEndIcon(model.icon, model.iconTint)
                    setOnClickListener {
                        presenter.onIpv6ServerClick(model.id)
                    }
                })
            }

            tlsServers.forEach { model ->
                llServers.addView(KNActionView(requireContext()).apply {
                    setNameText(model.name)
                    setBottomInfoText(model.bottomInfo)
                    model.endInfoResId?.let {
                        setEndInfoText(getString(it))
                    }
                    setEndIcon(model.icon, model.iconTint)
                    setOnClickListener {
                        presenter.onTlsServerClick(model.id)
                    }
                })
            }

            httpsServers.forEach { model ->
                llServers.addView(KNActionView(requireContext()).apply {
                    setNameText(model.name)
                    setBottomInfoText(model.bottomInfo)
                    model.endInfoResId?.let {
                        setEndInfoText(getString(it))
                    }
                    setEndIcon(model.icon, model.iconTint)
                    setOnClickListener {
                        presenter.onHttpServerClick(model.id)
                    }
                })
            }
        }
        binding.knpbLoading.setVisible(false)
    }

    override fun createNewDnsServer(
        isSystemProfile: Boolean,
        serverType: DnsServersPresenter.ServerType,
        title: String,
        ifaceList: List<String>,
        selectedIfacePosition: Int,
        ipv4AddressBusyIpList: List<String>
    ) {
        // No server id or delete callback is passed here, unlike the edit methods. The result goes
        // to presenter.createNewDnsServer.
        ServerEditorFragment.create(
            ipv4AddressBusyIpList = ipv4AddressBusyIpList,
            isSystemProfile = isSystemProfile,
            serverType = serverType,
            title = title,
            ifaceList = ifaceList,
            selectedIfacePosition = selectedIfacePosition,
            editListener = presenter::createNewDnsServer
        ).show(childFragmentManager, "ServerEditorFragment")
    }

    /**
     * Opens the editor with the existing ipv4 address and domain. Saving calls
     * presenter.editServer, and delete calls presenter.delete with the serverType and id captured
     * by this call.
     */
    override fun editIpv4Server(
        id: String,
        isSystemProfile: Boolean,
        serverType: DnsServersPresenter.ServerType,
        title: String,
        ifaceList: List<String>,
        selectedIfacePosition: Int,
        ipv4AddressBusyIpList: List<String>,
        ipv4Address: String,
        ipv4Domain: String
    ) {
        ServerEditorFragment.create(
            ipv4Address = ipv4Address,
            ipv4AddressBusyIpList = ipv4AddressBusyIpList,
            ipv4Domain = ipv4Domain,
            id = id,
            isSystemProfile = isSystemProfile,
            serverType = serverType,
            title = title,
            ifaceList = ifaceList,
            selectedIfacePosition = selectedIfacePosition,
            editListener = presenter::editServer,
            deleteListener = {presenter.delete(serverType, id)}
        ).show(childFragmentManager, "ServerEditorFragment")
    }

    /**
     * The same ipv4AddressBusyIpList is passed here as for the other server types, together with
     * this server's ipv6 values.
     */
    override fun editIpv6Server(
        id: String,
        isSystemProfile: Boolean,
        serverType: DnsServersPresenter.ServerType,
        title: String,
        ifaceList: List<String>,
        selectedIfacePosition: Int,
        ipv4AddressBusyIpList: List<String>,
        ipv6Address: String,
        ipv6Domain: String
    ) {
        ServerEditorFragment.create(
            ipv4AddressBusyIpList = ipv4AddressBusyIpList,
            ipv6Address = ipv6Address,
            ipv6Domain = ipv6Domain,
            id = id,
            isSystemProfile = isSystemProfile,
            serverType = serverType,
            title = title,
            ifaceList = ifaceList,
            selectedIfacePosition = selectedIfacePosition,
            editListener = presenter::editServer,
            deleteListener = {presenter.delete(serverType, id)}
        ).show(childFragmentManager, "ServerEditorFragment")
    }

    /**
     * The four tls values are handed to the editor unchanged, together with the shared
     * editListener and deleteListener.
     */
    override fun editTlsServer(
        id: String,
        isSystemProfile: Boolean,
        serverType: DnsServersPresenter.ServerType,
        title: String,
        ifaceList: List<String>,
        selectedIfacePosition: Int,
        ipv4AddressBusyIpList: List<String>,
        tlsAddress: String,
        tlsDomainName: String,
        tlsFingerPrint: String,
        tlsDomain: String
    ) {
        ServerEditorFragment.create(
            ipv4AddressBusyIpList = ipv4AddressBusyIpList,
            tlsAddress = tlsAddress,
            tlsDomainName = tlsDomainName,
            tlsFingerPrint = tlsFingerPrint,
            tlsDomain = tlsDomain,
            id = id,
            isSystemProfile = isSystemProfile,
            serverType = serverType,
            title = title,
            ifaceList = ifaceList,
            selectedIfacePosition = selectedIfacePosition,
            editListener = presenter::editServer,
            deleteListener = {presenter.delete(serverType, id)}
        ).show(childFragmentManager, "ServerEditorFragment")
    }

    /**
     * Passes httpsFingerPrint into the editor parameter named httpsSFingerPrint, and the other
     * values under matching names.
     */
    override fun editHttpsServer(
        id: String,
        isSystemProfile: Boolean,
        serverType: DnsServersPresenter.ServerType,
        title: String,
        ifaceList: List<String>,
        selectedIfacePosition: Int,
        ipv4AddressBusyIpList: List<String>,
        httpsServer: String,
        httpsFingerPrint: String,
        httpsDomain: String
    ) {
        // Every editor dialog uses the same tag in childFragmentManager, whether it creates or
        // edits a server.
        ServerEditorFragment.create(
            ipv4AddressBusyIpList = ipv4AddressBusyIpList,
            httpsServer = httpsServer,
            httpsSFingerPrint = httpsFingerPrint,
            httpsDomain = httpsDomain,
            id = id,
            isSystemProfile = isSystemProfile,
            serverType = serverType,
            title = title,
            ifaceList = ifaceList,
            selectedIfacePosition = selectedIfacePosition,
            editListener = presenter::editServer,
            deleteListener = {presenter.delete(serverType, id)}
        ).show(childFragmentManager, "ServerEditorFragment")
    }

    companion object {
        /**
         * Takes no arguments and puts nothing in a Bundle, so the screen's data comes through the
         * injected component and the presenter.
         */
        fun create() = DnsServersFragment()
    }
}
