/*
 * Shows an air scan list in a bottom sheet and forwards scan, stop, confirm and back actions to
 * AirScanPresenter. The Dagger component is found by walking up the parent fragments and then the
 * host context. onCreate injects from that component, and the presenter is pulled lazily from the
 * injected provider. The presenter is attached when the view is inflated, has its view destroyed
 * along with the view, is detached in onDetach and is destroyed in onDestroy. It pushes rows back
 * through showData into the adapter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentAirScanBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanAdapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponentProvider
import dagger.Lazy
import javax.inject.Inject

class AirScanFragment: BaseBottomSheetMoxyFragment(), OnBackPressListener, IAirScanScreen {
    companion object {
        fun create() = AirScanFragment()
    }

    @Inject
    lateinit var daggerPresenter: Lazy<AirScanPresenter>
    /**
     * This is resolved on first use, so component.inject must already have run; earlier access
     * throws because daggerPresenter is lateinit.
     */
    val presenter: AirScanPresenter by lazy {
        daggerPresenter.get()
    }

    // The nearest parent fragment implementing the provider wins, then the host context
    val component: AirScanComponent by lazy {
        // Holds the parent fragments visited so far; it is used only in the error message.
        val hierarchy = mutableListOf<Fragment>()
        var current: Fragment = this
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is AirScanComponentProvider) {
                return@lazy current.provide()
            }
            hierarchy.add(current)
        }
        val hostContext = context
        // Throws when no parent fragment and not the host context provide the component.
        if (hostContext !is AirScanComponentProvider) {
            throw IllegalStateException(
                "Host ($hierarchy or $hostContext) must implement ${AirScanComponentProvider::class.java}!"
            )
        }
        hostContext.provide()
    }

    private var _binding: FragmentAirScanBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Built on first use, which also resolves the presenter at that point.
     */
    private val adapter by lazy {
        AirScanAdapter(
            presenter::onScanClick,
            presenter::onStopClick,
            presenter::onBackPress,
            presenter::scanConfirm
        )
    }

    override fun showData(data: List<AirScanListItemWrapper>) {
        adapter.setData(data)
    }

    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        // Always consumes the back press and leaves closing to the presenter.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter can be resolved from then on.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding =  FragmentAirScanBinding.inflate(inflater, container, false)
        // The view is attached on every inflation and paired with destroyView in onDestroyView.
        presenter.attachView(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.destroyView(this)
        // Cleared after the presenter drops the view, so the binding does not outlive the view.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            recyclerView.adapter = adapter

            // With no item animator, replaced data appears without change animations.
            recyclerView.itemAnimator = null
            // The close button takes the same presenter path as the system back press.
            btnClose.setOnClickListener {  presenter.onBackPress() }
        }
    }

}
