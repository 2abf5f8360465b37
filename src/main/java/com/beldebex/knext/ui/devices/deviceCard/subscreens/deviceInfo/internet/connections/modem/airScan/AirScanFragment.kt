/*
 * A screen that shows air scan results in a vertical list and forwards each user action to
 * AirScanPresenter. The presenter comes from Dagger through a component looked up first in parent
 * fragments and then in the host context. Injection in onCreate must come before anything reads
 * presenter or adapter. The view is attached in onCreateView, destroyed in onDestroyView and
 * detached in onDetach. Between those calls the presenter pushes whole lists through showData into
 * the adapter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentAirScanBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanAdapter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponentProvider
import dagger.Lazy
import javax.inject.Inject

class AirScanFragment : BaseBottomSheetMoxyFragment(), IAirScanScreen, OnBackPressListener {
    /**
     * Set only between onCreateView and onDestroyView. It is cleared in onDestroyView so the
     * fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentAirScanBinding? = null

    @Inject
    lateinit var daggerPresenter: Lazy<AirScanPresenter>
    /**
     * Resolved on first read, which must come after component.inject in onCreate. Before that, the
     * lateinit daggerPresenter is unset and reading it throws.
     */
    val presenter: AirScanPresenter by lazy { daggerPresenter.get() }

    // Looks for the component provider among the parent fragments, then falls back to the host context
    val component: AirScanComponent by lazy {
        val fragment: Fragment = this
        val checkedFragments = mutableListOf<Fragment>()
        var currentFragment: Fragment = fragment
        // Walks up to the root fragment and stops at the first provider. For a fragment nested in
        // A, which is nested in B, with neither a provider, checkedFragments ends as [A, B] and
        // only feeds the error message.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is AirScanComponentProvider) {
                return@lazy currentFragment.provide()
            }
            checkedFragments.add(currentFragment)
        }
        if (fragment.context !is AirScanComponentProvider) {
            throw IllegalStateException("Host ($checkedFragments or ${fragment.context}) must implement ${AirScanComponentProvider::class.java}!")
        }
        (fragment.context as AirScanComponentProvider).provide()
    }

    /**
     * Creating the adapter binds the presenter's methods, so the first access also resolves the
     * presenter.
     */
    private val adapter by lazy { AirScanAdapter(presenter::onScanClick, presenter::onStopClick, presenter::onBackPress, presenter::scanConfirm) }
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentAirScanBinding
        get() = _binding!!

    override fun showData(data: List<AirScanListItemWrapper>) {
        adapter.setData(data)
    }

    /**
     * Always reports the press as handled, and leaves closing the screen to the presenter.
     */
    override fun onBackPress() = true.also {
        presenter.onBackPress()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so daggerPresenter is set by the time any later lifecycle
        // step reads presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAirScanBinding.inflate(inflater, container, false)
        // attachView decides from the presenter's flags whether to show the confirm item, restart
        // the scan or resume polling.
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
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView
            .also {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                it.adapter = adapter
                // With no animator, each full-list replacement from the poll redraws without
                // change animations.
                it.itemAnimator = null
            }

        binding.btnClose.setOnClickListener {
            // The close button takes the same path as the system back press.
            presenter.onBackPress()
        }
    }

    companion object {
        /**
         * Takes no arguments because the presenter gets the device and interface name from the
         * component.
         */
        fun create(): AirScanFragment {
            return AirScanFragment()
        }
    }
}
