/*
 * Loads the unregistered-device connection policy for one segment and lets the user choose between
 * permit, deny and the policy profiles the server supplies, then saves the choice.
 * onFirstViewAttach finds the segment in the interactor's cached segments and fetches the policy
 * data. That data adds profiles to policiesList and may replace the default PERMIT policy. The
 * dialog and onSelectedPolicyChanged both use positions in policiesList. saveData reads
 * currentSegment, which is set only after a successful attach.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.connectionpolicy.ConnectionPolicy
import com.beldebex.knext.models.deviceControl.connectionpolicy.PolicyType
import com.beldebex.knext.ui.base.NewBasePresenter

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class UnregisteredDevicePolicyEditorPresenter @Inject constructor(
    private val segmentId: String,
    private val segmentsInteractor: SegmentsInteractor,
    private val displayStringHelper: DisplayStringHelper,
    private val androidStringManager: AndroidStringManager
) : NewBasePresenter<UnregisteredDevicePolicyEditorView>() {

    /**
     * Assigned only in onFirstViewAttach, after the segment is found; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentSegment: OneSegment
    /**
     * Stays PERMIT when the server returns no policy matching this segment.
     */
    private var currentPolicy: ConnectionPolicy = ConnectionPolicy(
        segmentId,
        PolicyType.Access.PERMIT
    )
    /**
     * Index 0 is PERMIT and index 1 is DENY, and server profiles are appended after them, so a
     * dialog position maps straight to an entry here.
     */
    private val policiesList = mutableListOf<PolicyType>(
        PolicyType.Access.PERMIT,
        PolicyType.Access.DENY
    )
    /**
     * Computed once at construction; becomes an empty list when the interface data is missing.
     */
    private val globalInterfaces = segmentsInteractor.interfacesList?.interfaceList?.filter {
        it.isGlobal == true
    } ?: listOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Without cached interface data the presenter closes quietly, without showing an error.
        if (segmentsInteractor.interfacesList == null) {
            viewState.close()
            return
        }

        val segment = segmentsInteractor.currentSegments.find {
            it.innerName == segmentId
        }
        if (segment == null) {
            viewState.showError(R.string.fragment_segments_general_error)
            viewState.close()
            return
        }
        currentSegment = segment

        addDisposable(
            segmentsInteractor.getUnregisteredDevicePolicy()
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe({
                    // Profiles are appended each time this runs; onFirstViewAttach runs once per
                    // presenter, so they are added only once.
                    policiesList.addAll(it.availablePolicyProfiles)

                    // A policy may be keyed by either the segment's display name or its innerName.
                    val policy = it.connectionPolicies.find { connectionPolicy ->
                        connectionPolicy.interfaceName == currentSegment.name || connectionPolicy.interfaceName == currentSegment.innerName
                    }
                    if (policy != null) {
                        currentPolicy = policy
                    }
                    showCurrentPolicy()
                }, {
                    // A failed load closes the screen, because nothing can be edited without the
                    // policy data.
                    handleThrowable(it)
                    viewState.close()
                })
        )
    }

    fun onDataChanged() {
        viewState.onDataChanged()
    }

    fun saveData() {
        addDisposable(
            segmentsInteractor
                .saveUnregisteredDevicePolicy(currentSegment, currentPolicy)
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe({
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    // Runs only on success, so after a failed save the view still counts the edits
                    // as unsaved.
                    viewState.resetDataChangedAfterSave()
                }, {
                    handleThrowable(it)
                })
        )
    }

    fun onSelectedPolicyChanged(selectedIndex: Int) {

        // selectedIndex must be a valid index of policiesList; picking the current type again
        // returns early, so no data-changed signal is sent.
        if (currentPolicy.policyType == policiesList[selectedIndex]) {
            return
        }

        currentPolicy = currentPolicy.copy(policyType = policiesList[selectedIndex])
        showCurrentPolicy()

        onDataChanged()
    }

    private fun showCurrentPolicy() {
        val description: String
        val list: List<UnregisteredDevicePolicyEditorView.ReadablePolicyConnections>

        // DENY uses array entry 0 with no connections; PERMIT uses entry 1 and lists every global
        // interface as enabled.
        when (currentPolicy.policyType) {
            PolicyType.Access.DENY -> {
                description =
                    androidStringManager.getStringArray(R.array.fragment_segments_unregistered_device_policy_ft)[0]
                list = listOf()
            }
            PolicyType.Access.PERMIT -> {
                description =
                    androidStringManager.getStringArray(R.array.fragment_segments_unregistered_device_policy_ft)[1]
                list = globalInterfaces.map { oi ->
                    UnregisteredDevicePolicyEditorView.ReadablePolicyConnections(
                        oi.displayedName,
                        true,
                        getInterfaceShortState(oi)
                    )
                }
            }
            is PolicyType.PolicyProfile -> {
                // The explicit cast is needed because currentPolicy is a var, so the compiler
                // cannot smart-cast its property.
                description = (currentPolicy.policyType as PolicyType.PolicyProfile).policyDescription
                list = (currentPolicy.policyType as PolicyType.PolicyProfile).policyConnections.map { connection ->
                    val oi = globalInterfaces.find { oi ->
                        oi.innerInterfaceName == connection.interfaceId || oi.interfaceName == connection.interfaceId
                    }
                    // When no global interface matches the connection's id, the raw interfaceId is
                    // shown and the status becomes DISABLED.
                    UnregisteredDevicePolicyEditorView.ReadablePolicyConnections(
                        oi?.let { displayStringHelper.getInterfaceNameForShow(it) } ?: connection.interfaceId,
                        connection.isEnabled,
                        getInterfaceShortState(oi)
                    )
                }
            }
        }

        viewState.showCurrentPolicy(description, list)
    }

    private fun getInterfaceShortState(oneInterface: OneInterface?): UnregisteredDevicePolicyEditorView.InterfacePolicyStatus {
        return when {
            // The checks run in order: an active interface with its link up is ACTIVE, an active
            // one with its link down is ENABLED, and anything else is DISABLED.
            oneInterface == null -> UnregisteredDevicePolicyEditorView.InterfacePolicyStatus.DISABLED
            oneInterface.isActive && oneInterface.isLinkUp() -> UnregisteredDevicePolicyEditorView.InterfacePolicyStatus.ACTIVE
            oneInterface.isActive -> UnregisteredDevicePolicyEditorView.InterfacePolicyStatus.ENABLED
            else -> UnregisteredDevicePolicyEditorView.InterfacePolicyStatus.DISABLED
        }
    }

    /**
     * The labels match the ones used in showCurrentPolicy, so the dialog and the description stay
     * in step. indexOf returns -1 when the current type equals no entry.
     */
    fun onChooseConnectionPolicy() {
        viewState.showPolicyChooseDialog(
            policiesList.map {
                when (it) {
                    PolicyType.Access.DENY -> androidStringManager.getStringArray(R.array.fragment_segments_unregistered_device_policy_ft)[0]
                    PolicyType.Access.PERMIT -> androidStringManager.getStringArray(R.array.fragment_segments_unregistered_device_policy_ft)[1]
                    is PolicyType.PolicyProfile -> it.policyDescription
                }
            }.toTypedArray(),
            policiesList.indexOf(currentPolicy.policyType)
        )
    }
}
