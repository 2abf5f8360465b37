/*
 * Shows application statistics in a vertical list inside a bottom sheet, driven by an injected
 * presenter. In onCreate it checks the application's component manager for the statistics
 * component. Without that component, the sheet dismisses itself and is never injected, so the
 * lifecycle hooks call the presenter only when the lateinit field is initialized. The injection
 * component comes from the nearest parent fragment, or else the host context, that provides it.
 * The presenter pushes the title and list items back through setTitle and setAdapterItems.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.BottomSheetApplicationStatBinding
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di.ApplicationStatComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di.ApplicationStatProvider
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.Adapter
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.ItemsWrapper

import dagger.Lazy

import javax.inject.Inject

class ApplicationStatBottomSheet : BaseBottomSheetMoxyFragment(), OnBackPressListener, IApplicationStatScreen {

    companion object {
        fun create() = ApplicationStatBottomSheet()
    }

    private var _binding: BottomSheetApplicationStatBinding? = null
    /**
     * Non-null only from onCreateView onward; reading it earlier throws a NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var daggerPresenter: Lazy<ApplicationStatPresenter>
    /**
     * The injected provider is resolved on first access, so this must not be read before inject
     * has set daggerPresenter.
     */
    val presenter: ApplicationStatPresenter by lazy {
        daggerPresenter.get()
    }

    private val adapter: Adapter by lazy {
        Adapter()
    }

    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        // Returning true reports the back press as consumed and leaves the outcome to the
        // presenter.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!KNextApplication.componentManager.hasComponentByTag("STAT_COMPONENT_TAG")) {
            LogHelper.i("Not has component STAT_COMPONENT_TAG, close bottom sheet")
            // dismissAllowingStateLoss tolerates being called after state is saved; super.onCreate
            // still runs on this path because a Fragment's onCreate must call through to the
            // superclass.
            dismissAllowingStateLoss()
            super.onCreate(savedInstanceState)
            return
        }
        LogHelper.d("Has component STAT_COMPONENT_TAG, all is ok")
        // Injection precedes super.onCreate, so daggerPresenter is already set when the base
        // class's onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetApplicationStatBinding.inflate(inflater, container, false)
        // On the dismissed path the lateinit field stays unset, and touching presenter would
        // throw, so attach only after injection.
        if (::daggerPresenter.isInitialized) presenter.attachView(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::daggerPresenter.isInitialized) presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::daggerPresenter.isInitialized) presenter.destroyView(this)
    }

    override fun onDetach() {
        super.onDetach()
        if (::daggerPresenter.isInitialized) presenter.detachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnClose.setOnClickListener {
                presenter.onBackPress()
            }
            with(recyclerView) {
                adapter = this@ApplicationStatBottomSheet.adapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // With no item animator, data updates replace rows without change animations.
                itemAnimator = null
            }
        }
    }

    override fun setTitle(title: String) {
        binding.tvToolBar.text = title
    }

    override fun setAdapterItems(items: List<ItemsWrapper>) {
        adapter.setData(items)
    }

    // Looks for the component provider among the parent fragments first, then the host context
    val component: ApplicationStatComponent by lazy {
        val parents = mutableListOf<Fragment>()
        var current: Fragment = this
        // Walks up one parent at a time, and the first ancestor implementing
        // ApplicationStatProvider wins; ancestors passed over are kept only for the error message.
        // For a sheet in fragment A inside B where only B provides, A is recorded and B's
        // component is returned.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is ApplicationStatProvider) {
                return@lazy current.provideApplicationStatComponent()
            }
            parents.add(current)
        }
        // Reached only when no ancestor provides; a null context also fails this check and throws.
        if (context !is ApplicationStatProvider) {
            throw IllegalStateException(
                "Host ($parents or $context) must implement ${ApplicationStatProvider::class.java}!"
            )
        }
        (context as ApplicationStatProvider).provideApplicationStatComponent()
    }
}
