/*
 * Shows a bottom sheet that lists VPN client statistics supplied by ApplicationStatPresenter. On
 * creation it finds its Dagger component: it tries the nearest parent fragment that implements
 * ApplicationStatProvider, then the host context. It injects itself before super.onCreate and
 * builds the presenter on first use. Each lifecycle callback is passed on to the presenter, and
 * the presenter pushes back a title and list items through IApplicationStatScreen.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.BottomSheetApplicationStatBinding
import com.beldebex.knext.ui.applications.subscreens.statistic.di.ApplicationStatComponent
import com.beldebex.knext.ui.applications.subscreens.statistic.di.ApplicationStatProvider
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.Adapter
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.ItemsWrapper
import dagger.Lazy
import javax.inject.Inject

class ApplicationStatBottomSheet: BaseBottomSheetMoxyFragment(), OnBackPressListener, IApplicationStatScreen {

    companion object {
        fun create() = ApplicationStatBottomSheet()
    }

    /**
     * Wrapped in Lazy, so the presenter is not built at injection time; the first read of
     * presenter calls get().
     */
    @Inject lateinit var daggerPresenter: Lazy<ApplicationStatPresenter>

    private var _binding: BottomSheetApplicationStatBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private val adapter by lazy { Adapter() }

    val presenter: ApplicationStatPresenter by lazy { daggerPresenter.get() }

    /**
     * DI
     */
    val component: ApplicationStatComponent by lazy {
        // The provider is searched among parent fragments first, then in the host context
        val checkedFragments = mutableListOf<Fragment>()
        var currentFragment: Fragment = this
        // Walks up the parent chain, and the first ancestor implementing ApplicationStatProvider
        // supplies the component. Every ancestor that does not is recorded for the error message.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is ApplicationStatProvider) {
                return@lazy currentFragment.provideApplicationStatComponent()
            }
            checkedFragments.add(currentFragment)
        }
        // Reached only when no parent matched; a null context also fails this check and throws.
        if (context !is ApplicationStatProvider) {
            throw IllegalStateException("Host ($checkedFragments or $context) must implement ${ApplicationStatProvider::class.java}!")
        }
        (context as ApplicationStatProvider).provideApplicationStatComponent()
    }

    /**
     * Always reports the press as handled and leaves closing to the presenter.
     */
    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the base onCreate, so daggerPresenter is set before any base-class
        // code can reach the presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetApplicationStatBinding.inflate(inflater, container, false)
        // Attaching here makes the presenter start loading, so every newly created view shows the
        // loading item and starts a fresh request.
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
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button takes the same presenter path as the system back press.
        binding.btnClose.setOnClickListener { presenter.onBackPress() }

        with(binding.recyclerView) {
            adapter = this@ApplicationStatBottomSheet.adapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // With no item animator, replacing the whole list on each refresh shows no change
            // animations.
            itemAnimator = null
        }
    }

    override fun setTitle(title: String) {
        binding.tvToolBar.text = title
    }

    /**
     * The presenter sends the full list each time; setData replaces what the adapter holds.
     */
    override fun setAdapterItems(items: List<ItemsWrapper>) {
        adapter.setData(items)
    }
}
