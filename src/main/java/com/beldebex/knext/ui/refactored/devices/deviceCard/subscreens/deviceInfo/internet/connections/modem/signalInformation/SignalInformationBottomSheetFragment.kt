/*
 * Shows modem signal information as a list in a bottom sheet. The fragment finds its DI component
 * through the fragment hierarchy or the host context, then injects a presenter that is fetched
 * lazily. Back presses, close clicks and copy clicks all go to that presenter, and the presenter
 * sends rows back through setItems into the adapter. Each lifecycle stage (attach view, destroy
 * view, detach, destroy) is reported to the presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentBottomSheetModemSignalInformationBinding
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter.Adapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter.SignalInformationWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.di.SignalInformationBottomSheetComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.di.SignalInformationBottomSheetComponentProvider
import dagger.Lazy
import javax.inject.Inject

class SignalInformationBottomSheetFragment : BaseBottomSheetMoxyFragment(), OnBackPressListener, ISignalInformationBottomSheetScreen {

    private var _binding: FragmentBottomSheetModemSignalInformationBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var daggerPresenter: Lazy<SignalInformationBottomSheetPresenter>

    // The component provider is looked up among the parent fragments first, then the host context
    val component: SignalInformationBottomSheetComponent by lazy {
        // Holds the parents passed over without a provider, only so the error message can list
        // them; e.g. with this -> A -> B where only B is a provider, the loop stops at B and the
        // list is [A].
        val checkedParents = mutableListOf<Fragment>()
        var current: Fragment = this
        var provider: SignalInformationBottomSheetComponentProvider? = null
        // Stops at the first provider or at the root fragment, whose parentFragment is null, so
        // requireParentFragment is never called without a parent here.
        while (provider == null && current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is SignalInformationBottomSheetComponentProvider) {
                provider = current
            } else {
                checkedParents.add(current)
            }
        }
        (provider
            ?: context as? SignalInformationBottomSheetComponentProvider
            ?: throw IllegalStateException("Host ($checkedParents or $context) must implement ${SignalInformationBottomSheetComponentProvider::class.java}!"))
            .provideSignalInformationBottomSheetComponent()
    }
    /**
     * Reading this before component.inject has run throws, because daggerPresenter is lateinit and
     * get() is called on it.
     */
    val presenter: SignalInformationBottomSheetPresenter by lazy {
        daggerPresenter.get()
    }

    private val adapter by lazy {
        // The bound reference resolves presenter when the adapter is first created, so creating
        // the adapter also needs injection to be done.
        Adapter(presenter::onCopyTextToClipBoardClick)
    }

    companion object {
        fun create(): SignalInformationBottomSheetFragment {
            return SignalInformationBottomSheetFragment()
        }
    }

    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        // Returning true marks the back press as consumed; closing is left to the presenter, the
        // same path the close button takes.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and any other step, so daggerPresenter is set
        // before anything can read presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBottomSheetModemSignalInformationBinding.inflate(inflater, container, false)
        // Attached right after inflation and before onViewCreated gives the RecyclerView its
        // adapter, so items that arrive now are held by the adapter until the list is wired.
        presenter.attachView(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { presenter.onBackPress() }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@SignalInformationBottomSheetFragment.adapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is told before _binding is cleared, while binding can still be read.
        presenter.destroyView(this)
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView(this)
    }

    override fun setItems(items: List<SignalInformationWrapper>) {
        // Goes through the adapter field, not binding, so this call does not depend on the view
        // existing.
        adapter.setData(items)
    }

}
