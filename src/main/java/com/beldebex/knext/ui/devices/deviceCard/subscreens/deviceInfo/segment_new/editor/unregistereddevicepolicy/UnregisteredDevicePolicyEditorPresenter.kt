/*
 * Runs the editor that picks the policy applied to unregistered devices on one segment, identified
 * by segmentId. On first attach it finds the segment, loads the available profiles and existing
 * policies, and shows the policy that matches the segment. The user picks from a dialog built from
 * policiesList, and saveData sends currentSegment and currentPolicy back through the interactor.
 * currentSegment is lateinit and is set only when attach finds the segment, so saveData must not
 * run before that succeeds.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.connectionpolicy.ConnectionPolicy
import com.beldebex.knext.models.deviceControl.connectionpolicy.PolicyType
import com.beldebex.knext.ui.base.NewBasePresenter
import javax.inject.Inject

@InjectViewState
class UnregisteredDevicePolicyEditorPresenter @Inject constructor(
    private val segmentId: String,
    private val segmentsInteractor: SegmentsInteractor,
    private val displayStringHelper: DisplayStringHelper,
    private val androidStringManager: AndroidStringManager
) : NewBasePresenter<UnregisteredDevicePolicyEditorView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Without loaded interfaces the editor cannot show anything, so it closes at once;
        // globalInterfaces is also empty in this case.
        if (segmentsInteractor.interfacesList == null) {
            viewState.close()
            return
        }

        // The segment is matched only on innerName against segmentId, and the first match wins.
        val requiredSegment = segmentsInteractor.currentSegments.firstOrNull { it.innerName == segmentId }

        if (requiredSegment == null) {
            viewState.showError(R.string.fragment_segments_general_error)
            viewState.close()
            return
        }

        currentSegment = requiredSegment

        // Progress is shown on subscribe and hidden in doFinally, so it is cleared on both success
        // and error.
        addDisposable(
                segmentsInteractor.getUnregisteredDevicePolicy()
                        .doOnSubscribe { viewState.showProgress(true) }
                        .doFinally { viewState.showProgress(false) }
                        .subscribe({
                            // Profiles are appended after PERMIT and DENY, so indices 0 and 1 stay
                            // the access types; with two profiles the list has four entries and
                            // dialog indices 2 and 3 pick them.
                            policiesList.addAll(it.availablePolicyProfiles)

                            // A policy may reference the segment either by its name or by its inner name
                            val loadedPolicy = it.connectionPolicies.find {
                                it.interfaceName == currentSegment.name
                                        || it.interfaceName == currentSegment.innerName
                            }

                            // If no policy names this segment, the default PERMIT policy keyed by
                            // segmentId is kept.
                            if (loadedPolicy != null) {
                                currentPolicy = loadedPolicy
                            }

                            showCurrentPolicy()
                        }, {
                            // Any load failure reports the error and closes the editor, so it
                            // never stays open without data.
                            viewState.showError(it)
                            handleThrowable(it)
                            viewState.close()
                        })
        )
    }

    private lateinit var currentSegment: OneSegment
    /**
     * Built during construction, before onFirstViewAttach, so segmentId is already available here.
     */
    private var currentPolicy = ConnectionPolicy(segmentId, PolicyType.Access.PERMIT)

    private val policiesList = mutableListOf<PolicyType>(
            PolicyType.Access.PERMIT,
            PolicyType.Access.DENY
    )

    /**
     * Computed once at construction; later changes to interfacesList are not reflected here.
     */
    private val globalInterfaces = segmentsInteractor.interfacesList?.interfaceList?.filter { it.isGlobal == true } ?: emptyList()

    fun onDataChanged() = viewState.onDataChanged()

    fun saveData() {
        addDisposable(
                segmentsInteractor.saveUnregisteredDevicePolicy(currentSegment, currentPolicy)
                        .doOnSubscribe { viewState.showProgress(true) }
                        .doFinally { viewState.showProgress(false) }
                        .subscribe({
                            viewState.close()
                        }, {
                            // A failed save also closes the editor after reporting the error.
                            viewState.showError(it)
                            handleThrowable(it)
                            viewState.close()
                        })
        )
    }

    /**
     * selectedIndex indexes policiesList and must be within its range; the dialog lists labels in
     * the same order.
     */
    fun onSelectedPolicyChanged(selectedIndex: Int) {
        // Picking the current type again returns early, so onDataChanged is not fired.
        if (currentPolicy.policyType == policiesList[selectedIndex]) return

        // Copying keeps the interface name and swaps only the policy type.
        currentPolicy = currentPolicy.copy(policyType = policiesList[selectedIndex])

        showCurrentPolicy()
        onDataChanged()
    }

    private fun showCurrentPolicy() {
        val pair = when (currentPolicy.policyType) {
            // Index 0 of the string array labels DENY and index 1 labels PERMIT; DENY shows no
            // connections.
            PolicyType.Access.DENY -> androidStringManager.getStringArray(R.array.fragment_segments_unregistered_device_policy_ft)[0] to emptyList<UnregisteredDevicePolicyEditorView.ReadablePolicyConnections>()
            // PERMIT lists every global interface as enabled.
            PolicyType.Access.PERMIT -> androidStringManager.getStringArray(R.array.fragment_segments_unregistered_device_policy_ft)[1] to globalInterfaces.map {
                UnregisteredDevicePolicyEditorView.ReadablePolicyConnections(it.displayedName, true)
            }
            is PolicyType.PolicyProfile -> {
                val currentPolicyType = currentPolicy.policyType as PolicyType.PolicyProfile
                currentPolicyType.policyDescription to currentPolicyType.policyConnections.map {
                    // Each profile connection is matched to a global interface by inner name; if
                    // none matches, the raw interfaceId is shown instead.
                    val interfaceFound = globalInterfaces.firstOrNull { fl -> fl.innerInterfaceName == it.interfaceId }
                    val displayName = interfaceFound?.let { found ->
                        displayStringHelper.getInterfaceNameForShow(found)
                    } ?: it.interfaceId
                    UnregisteredDevicePolicyEditorView.ReadablePolicyConnections(
                            displayName,
                            it.isEnabled
                    )
                }
            }
        }
        viewState.showCurrentPolicy(pair.first, pair.second)
    }

    fun onChooseConnectionPolicy() {
        // The selected index comes from indexOf, which gives -1 when the current type is not in
        // policiesList.
        viewState.showPolicyChooseDialog(
                policiesList.map {
                    when (it) {
                        PolicyType.Access.PERMIT -> androidStringManager.getStringArray(R.array.fragment_segments_unregistered_device_policy_ft)[1]
                        PolicyType.Access.DENY -> androidStringManager.getStringArray(R.array.fragment_segments_unregistered_device_policy_ft)[0]
                        is PolicyType.PolicyProfile -> it.policyDescription
                    }
                }.toTypedArray(),
                policiesList.indexOf(currentPolicy.policyType)
        )
    }
}
