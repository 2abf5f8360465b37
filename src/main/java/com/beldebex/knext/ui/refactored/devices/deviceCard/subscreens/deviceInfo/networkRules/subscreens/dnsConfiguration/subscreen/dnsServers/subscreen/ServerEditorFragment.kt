/*
 * Presents a bottom-sheet editor for one DNS server entry (IPv4, IPv6, DNS-over-TLS or
 * DNS-over-HTTPS) and reports the outcome to the caller through a ResultReceiver. The caller
 * builds it with create, which packs every field, the interface list and the two callbacks into
 * the fragment arguments. setData or the restore branch fills the form, and the type and interface
 * pickers update the shared selectedServerType and selectedIfacePosition. Save validates the
 * fields for the chosen type and sends them back, while delete confirms first and sends only a
 * delete flag.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.subscreen

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FragmentDnsServerEditorDialogBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersPresenter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

/**
 * Must be built through create, because onCreate and several handlers read argument keys that only
 * create writes.
 */
class ServerEditorFragment : BaseBottomSheetFragment() {
    private var _binding: FragmentDnsServerEditorDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that span throws on
     * the null backing field.
     */
    private val binding get() = _binding!!

    /**
     * Taken from the arguments in onCreate. Both save and delete report through it.
     */
    private lateinit var onResultReceiver: ResultReceiver
    /**
     * Index into the "ifaceList" argument. It is kept across recreation by onSaveInstanceState.
     */
    private var selectedIfacePosition: Int = 0
    /**
     * Always one of getAvailableServerTypes, because every picker and the setup code index that
     * filtered list.
     */
    private var selectedServerType = DnsServersPresenter.ServerType.IPV4

    companion object {
        /**
         * String fields default to empty for a new entry. A non-empty id marks an existing entry
         * and shows the delete button. editListener receives the edited values and deleteListener
         * runs after a confirmed delete.
         */
        fun create(
            ipv4Address: String = "",
            ipv4AddressBusyIpList: List<String> = listOf(),
            ipv4Domain: String = "",
            ipv6Address: String = "",
            ipv6Domain: String = "",
            tlsAddress: String = "",
            tlsDomainName: String = "",
            tlsFingerPrint: String = "",
            tlsDomain: String = "",
            httpsServer: String = "",
            httpsSFingerPrint: String = "",
            httpsDomain: String = "",
            id: String = "",
            isSystemProfile: Boolean ,
            serverType: DnsServersPresenter.ServerType,
            title: String ,
            ifaceList: List<String>,
            selectedIfacePosition: Int,
            editListener: (
                id: String,
                serverType: DnsServersPresenter.ServerType,
                ipv4Address: String,
                ipv4Domain: String,
                ipv6Address: String,
                ipv6Domain: String,
                tlsAddress: String,
                tlsDomainName: String,
                tlsFingerPrint: String,
                tlsDomain: String,
                httpsServer: String,
                httpsSFingerPrint: String,
                httpsDomain: String,
                selectedIfacePosition: Int) -> Unit,
            deleteListener: () -> Unit = {}) = ServerEditorFragment().apply {
            // These key names must match those read back in setData, getAvailableServerTypes,
            // setFieldsVisibilityByType and setListeners.
            arguments = Bundle().apply {
                putString("ipv4Address", ipv4Address)
                putStringArrayList("ipv4AddressBusyIpList", ArrayList(ipv4AddressBusyIpList))
                putString("ipv4Domain", ipv4Domain)
                putString("ipv6Address", ipv6Address)
                putString("ipv6Domain", ipv6Domain)
                putString("tlsAddress", tlsAddress)
                putString("tlsDomainName", tlsDomainName)
                putString("tlsFingerPrint", tlsFingerPrint)
                putString("tlsDomain", tlsDomain)
                putString("httpsServer", httpsServer)
                putString("httpsSFingerPrint", httpsSFingerPrint)
                putString("httpsDomain", httpsDomain)
                putString("title", title)
                putSerializable("serverType", serverType)
                putString("id", id)
                putBoolean("isSystemProfile", isSystemProfile)
                putStringArrayList("ifaceList", ArrayList(ifaceList))
                putInt("selectedIfacePosition", selectedIfacePosition)

                // The receiver captures the create parameters and both listeners. Its main-looper
                // Handler delivers results on the main thread.
                onResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        if (resultData != null ) {
                            // A bundle with "actionDelete" calls only deleteListener. Any other
                            // bundle is unpacked for editListener, with each missing key falling
                            // back to its create value. For example, sendData never writes "id",
                            // so editListener always gets the id passed to create.
                            if (resultData.getBoolean("actionDelete", false))
                                deleteListener()
                            else
                                editListener(
                                    resultData.getString("id", id),
                                    resultData.getSerializable("serverType") as DnsServersPresenter.ServerType,
                                    resultData.getString("ipv4Address", ipv4Address),
                                    resultData.getString("ipv4Domain", ipv4Domain),
                                    resultData.getString("ipv6Address", ipv6Address),
                                    resultData.getString("ipv6Domain", ipv6Domain),
                                    resultData.getString("tlsAddress", tlsAddress),
                                    resultData.getString("tlsDomainName", tlsDomainName),
                                    resultData.getString("tlsFingerPrint", tlsFingerPrint),
                                    resultData.getString("tlsDomain", tlsDomain),
                                    resultData.getString("httpsServer", httpsServer),
                                    resultData.getString("httpsSFingerPrint", httpsSFingerPrint),
                                    resultData.getString("httpsDomain", httpsDomain),
                                    resultData.getInt("selectedIfacePosition", selectedIfacePosition)
                                )
                        }
                    }
                }

                // The receiver goes into the arguments, so a recreated fragment gets it back from
                // the same place in onCreate.
                putParcelable("onResultReceiver", onResultReceiver)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! assumes the arguments came from create. A fragment built any other way fails
        // here.
        onResultReceiver = requireArguments().getParcelable("onResultReceiver")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the bottom-sheet base places the root view.
        _binding = FragmentDnsServerEditorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore, setData is skipped. It would reset the type and interface from the arguments
        // and discard what the user picked, which onSaveInstanceState keeps. Only the section
        // visibility, the interface lock and the type and interface labels are reapplied.
        if(savedInstanceState != null) {
            // Restores the user's picks, which onSaveInstanceState wrote under these keys.
            selectedIfacePosition = savedInstanceState.getInt("selectedIfacePosition", 0)
            selectedServerType = savedInstanceState.getSerializable("selectedServerType") as DnsServersPresenter.ServerType
        }
        if(savedInstanceState == null)
            setData()
        else {
            setFieldsVisibilityByType(selectedServerType)
            binding.knavInterface.isEnabled = (selectedServerType != DnsServersPresenter.ServerType.IPV6)
            binding.knavServerType.setBottomInfoText(selectedServerType.longNameResId)
            changeInterface(selectedIfacePosition)
        }

        setListeners()
        // The title is reapplied from the arguments on every view creation, restored or not.
        binding.tvToolBar.text = requireArguments().getString("title")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the two picker selections are saved, because setData is skipped on restore and
        // would otherwise not bring them back.
        outState.putInt("selectedIfacePosition", selectedIfacePosition)
        outState.putSerializable("selectedServerType", selectedServerType)
        super.onSaveInstanceState(outState)
    }

    /**
     * Fills the form from the arguments. The server type is applied first, then the interface.
     */
    fun setData() {
        val args = requireArguments()
        binding.apply {
            selectedServerType =
                args.getSerializable("serverType") as DnsServersPresenter.ServerType
            // The index comes from the filtered type list, so the argument's serverType must be
            // one of the available types. With IPV6 and isSystemProfile false, indexOf returns -1
            // and the list lookup in onchangeServerType fails.
            onchangeServerType(getAvailableServerTypes().indexOf(selectedServerType))
            // This must follow onchangeServerType, which resets the interface to position 0.
            // Swapping the two calls would lose the position passed in.
            selectedIfacePosition = args.getInt("selectedIfacePosition", 0)
            changeInterface(selectedIfacePosition)
            knetServerAddress.setText(args.getString("ipv4Address", ""))
            // A missing busy list becomes empty.
            knetServerAddress.setBusyIpList(args.getStringArrayList("ipv4AddressBusyIpList") ?: listOf())
            knetDomain.setText(args.getString("ipv4Domain", ""))
            knetServerIpv6Address.setText(args.getString("ipv6Address", ""))
            knetIpv6Domain.setText(args.getString("ipv6Domain", ""))
            knetDnsOverTlsServerAddress.setText(args.getString("tlsAddress", ""))
            knetDnsOverTlsDomainName.setText(args.getString("tlsDomainName", ""))
            knetDnsOverTlsFingerPrint.setText(args.getString("tlsFingerPrint", ""))
            knetDnsOverTlsDomain.setText(args.getString("tlsDomain", ""))
            knetDnsOverHttpsServerUrl.setText(args.getString("httpsServer", ""))
            knetDnsOverHttpsFingerPrint.setText(args.getString("httpsSFingerPrint", ""))
            knetDnsOverHttpsDomain.setText(args.getString("httpsDomain", ""))
        }
    }

    private fun setListeners() {
        binding.knavServerType.setOnClickListener {
            onServerTypeClick()
        }

        binding.knavInterface.setOnClickListener {
            onInterfaceClick()
        }

        binding.btnSave.setOnClickListener {
            onSaveClick()
        }

        // Delete appears only for an entry that has a non-empty id, so a new entry cannot be
        // deleted.
        binding.btnDelete.setVisible(arguments?.getString("id", "")?.isNotEmpty() == true)

        binding.btnDelete.setOnClickListener {
            onDeleteClick()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The list dialog opens at the current selection and reports the picked index to
     * changeInterface.
     */
    fun onInterfaceClick() {
        val ifaceList = requireArguments().getStringArrayList("ifaceList")!!
        ListBottomSheetDialog.show(
            childFragmentManager,
            null,
            getString(R.string.fragment_dnsServers_editor_interface),
            ifaceList,
            selectedIfacePosition,
            this@ServerEditorFragment::changeInterface
        )
    }

    /**
     * ifacePosition must be a valid index into the interface list. Because onchangeServerType
     * passes 0, the list must not be empty either.
     */
    fun changeInterface(ifacePosition: Int) {
        val ifaceList = requireArguments().getStringArrayList("ifaceList")!!
        selectedIfacePosition = ifacePosition
        binding.knavInterface.setBottomInfoText(ifaceList[selectedIfacePosition])
    }

    /**
     * Keeps every ServerType except IPV6 when the profile is not a system profile. With four
     * types, a non-system profile sees three, so picker positions shift by one for the types after
     * IPV6.
     */
    private fun getAvailableServerTypes() = DnsServersPresenter.ServerType.entries.filter {
        it != DnsServersPresenter.ServerType.IPV6 || requireArguments().getBoolean("isSystemProfile")
    }

    /**
     * The labels and the starting index come from the same filtered list, so a picked position
     * maps back to the same type in onchangeServerType.
     */
    fun onServerTypeClick() {
        val types = getAvailableServerTypes().map { getString(it.longNameResId) }

        ListBottomSheetDialog.show(
            childFragmentManager,
            null,
            getString(R.string.fragment_dnsServers_editor_serverType),
            types,
            getAvailableServerTypes().indexOf(selectedServerType),
            this@ServerEditorFragment::onchangeServerType
        )
    }

    /**
     * pos indexes the filtered list, not ServerType.entries. Each type change resets the interface
     * to position 0.
     */
    fun onchangeServerType(pos: Int) {
        val type = getAvailableServerTypes()[pos]
        selectedServerType = type
        setFieldsVisibilityByType(type)
        // The interface picker is disabled for IPV6 and enabled for every other type.
        binding.knavInterface.isEnabled = (type != DnsServersPresenter.ServerType.IPV6)
        binding.knavServerType.setBottomInfoText(selectedServerType.longNameResId)
        changeInterface(0)
    }

    /**
     * Shows exactly one settings section for the chosen type. The IPv6 section also needs a system
     * profile.
     */
    fun setFieldsVisibilityByType(type: DnsServersPresenter.ServerType) {
        binding.llIpv4Settings.setVisible(type == DnsServersPresenter.ServerType.IPV4)
        binding.llIpv6Settings.setVisible(type == DnsServersPresenter.ServerType.IPV6 && requireArguments().getBoolean("isSystemProfile"))
        binding.llTlsSettings.setVisible(type == DnsServersPresenter.ServerType.TLS)
        binding.llHttpsSettings.setVisible(type == DnsServersPresenter.ServerType.HTTPS)
        // The domain fields and the interface row show only for system profiles, whatever the
        // type.
        binding.knetDomain.setVisible(requireArguments().getBoolean("isSystemProfile"))
        binding.knetDnsOverTlsDomain.setVisible(requireArguments().getBoolean("isSystemProfile"))
        binding.knetDnsOverHttpsDomain.setVisible(requireArguments().getBoolean("isSystemProfile"))
        binding.knavInterface.setVisible(requireArguments().getBoolean("isSystemProfile"))
    }

    fun onSaveClick() {
        // "nameIsEditable" is not written by create, so it falls back to true and only the field
        // check decides. An invalid form keeps the sheet open and sends nothing.
        if(arguments?.getBoolean("nameIsEditable", true) != true || !checkValidFieldsByServerType())
            return
        sendData()
        dismiss()
    }

    /**
     * Sends every field, not just the ones for the chosen type. The receiver forwards them all to
     * editListener, together with the type.
     */
    private fun sendData() {
        val data = Bundle().apply {
            putSerializable("serverType", selectedServerType)
            putString("ipv4Address", binding.knetServerAddress.text)
            putString("ipv4Domain", binding.knetDomain.text)
            putString("ipv6Address", binding.knetServerIpv6Address.text)
            putString("ipv6Domain", binding.knetIpv6Domain.text)
            putString("tlsAddress", binding.knetDnsOverTlsServerAddress.text)
            putString("tlsDomainName", binding.knetDnsOverTlsDomainName.text)
            putString("tlsFingerPrint", binding.knetDnsOverTlsFingerPrint.text)
            putString("tlsDomain", binding.knetDnsOverTlsDomain.text)
            putString("httpsServer", binding.knetDnsOverHttpsServerUrl.text)
            putString("httpsSFingerPrint", binding.knetDnsOverHttpsFingerPrint.text)
            putString("httpsDomain", binding.knetDnsOverHttpsDomain.text)
            putInt("selectedIfacePosition", selectedIfacePosition)
        }

        // The result code is not read by the receiver in create; only the bundle matters.
        onResultReceiver.send(Activity.RESULT_OK, data)
    }

    /**
     * Checks only the fields that belong to the selected type. The when covers every ServerType,
     * so adding a type requires a new branch here.
     */
    private fun checkValidFieldsByServerType(): Boolean {
        return when(selectedServerType) {
            DnsServersPresenter.ServerType.IPV4 -> binding.knetServerAddress.isValid() && binding.knetDomain.isValid()
            DnsServersPresenter.ServerType.IPV6 -> binding.knetServerIpv6Address.isValid() && binding.knetIpv6Domain.isValid()
            DnsServersPresenter.ServerType.TLS -> binding.knetDnsOverTlsServerAddress.isValid() &&
                    binding.knetDnsOverTlsDomainName.isValid() &&
                    binding.knetDnsOverTlsFingerPrint.isValid() &&
                    binding.knetDnsOverTlsDomain.isValid()
            DnsServersPresenter.ServerType.HTTPS -> binding.knetDnsOverHttpsServerUrl.isValid() &&
                    binding.knetDnsOverHttpsFingerPrint.isValid() &&
                    binding.knetDnsOverHttpsDomain.isValid()
        }
    }

    /**
     * The deletion runs only after "yes" in the confirm dialog; "no" leaves the editor open.
     */
    fun onDeleteClick() {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            null,
            getString(R.string.fragment_dnsServers_editor_server_delete_title),
            getString(R.string.fragment_dnsServers_editor_server_delete_desc),
            getString(R.string.yes),
            {
                // The bundle carries only the flag, which is enough for the receiver to pick the
                // delete path.
                val data = Bundle().apply {
                    putBoolean("actionDelete", true)
                }

                onResultReceiver.send(Activity.RESULT_OK, data)
                // Dismissed after sending, so the caller's deleteListener has already been posted
                // to the main thread.
                dismiss()
            },
            getString(R.string.no)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view binding; the fragment can outlive its view.
        _binding = null
    }
}
