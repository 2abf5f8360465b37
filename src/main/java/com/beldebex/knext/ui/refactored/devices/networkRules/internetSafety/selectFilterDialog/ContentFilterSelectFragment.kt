/*
 * Shows a bottom sheet listing content filters, passing every click and back press to a presenter
 * that pushes data and loading state back through the IContentFilterSelectScreen methods. In
 * onCreate the fragment finds a Dagger component from the nearest ancestor fragment or host
 * context that implements the provider, then injects itself. The presenter comes from the injected
 * Lazy; it is attached in onCreateView, told when the view is destroyed in onDestroyView, and
 * detached in onDetach. The adapter's four callbacks are presenter method references, so list item
 * clicks go straight to the presenter.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentContentFilterSelectBinding
import com.beldebex.knext.databinding.FragmentContentFilterSelectControlsBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.ContentFilterActivity
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectAdapter
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.di.ContentFiltersComponent
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.di.ContentFiltersComponentProvider
import dagger.Lazy
import javax.inject.Inject

class ContentFilterSelectFragment : BaseBottomSheetMoxyFragment(),
    OnBackPressListener,
    IContentFilterSelectScreen {

    private var _binding: FragmentContentFilterSelectBinding? = null

    @Inject
    lateinit var daggerPresenter: Lazy<ContentFilterSelectPresenter>

    /**
     * Set by Dagger during inject in onCreate; the default true applies only before that. It is
     * read later, in onViewCreated and addBottomView.
     */
    @set:Inject
    var showSettingsButton = true

    /**
     * The first access must come after component.inject, or the lateinit daggerPresenter throws.
     * The first access happens in onCreateView, or when the adapter is created.
     */
    val presenter: ContentFilterSelectPresenter by lazy { daggerPresenter.get() }

    // Looks for the component provider in the parent fragments first, then in the host context
    val component: ContentFiltersComponent by lazy {
        // Holds every ancestor checked that is not a provider; it is used only in the exception
        // message.
        val checkedFragments = mutableListOf<Fragment>()
        var currentFragment: Fragment = this
        var provider: ContentFiltersComponentProvider? = null
        // Walks up to the root fragment and stops at the first ancestor that implements the
        // provider; the host context is checked only if no ancestor does.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is ContentFiltersComponentProvider) {
                provider = currentFragment
                break
            }
            checkedFragments.add(currentFragment)
        }
        (provider
            ?: context as? ContentFiltersComponentProvider
            ?: throw IllegalStateException(
                "Host ($checkedFragments or $context) must implement ${ContentFiltersComponentProvider::class.java}!"
            )).provide()
    }

    /**
     * Built on first use in onViewCreated, which also resolves the presenter that its callbacks
     * are bound to.
     */
    private val adapter: ContentFilterSelectAdapter by lazy {
        ContentFilterSelectAdapter(
            presenter::onFilterCLickListener,
            presenter::onItemDetailsListener,
            presenter::onItemLinkListener,
            presenter::onSettingsCLickListener
        )
    }
    /**
     * Throws a NullPointerException if used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so every injected member is set before any lifecycle step
        // that may use the presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentContentFilterSelectBinding.inflate(inflater, container, false)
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
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ContentFilterSelectFragment.adapter
            // With no item animator, a notifyItemChanged call redraws the row in place with no
            // change animation.
            itemAnimator = null
            // When the bottom settings view is absent, the list gets 12 dp of bottom padding
            // instead, and clipToPadding keeps items out of that padding.
            if (!showSettingsButton) {
                clipToPadding = true
                setPadding(
                    paddingLeft, paddingTop, paddingRight, LayoutHelper.convertDpToPx(12)
                )
            }
        }
        // The close button takes the same presenter path as the system back press.
        binding.btnClose.setOnClickListener {
            presenter.onBackPress()
        }
    }

    override fun isHeightMathParent(): Boolean {
        return false
    }

    override fun showData(data: List<ContentFilterSelectListItemWrapper>) {
        adapter.setData(data)
    }

    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        // Always reports the back press as handled; the presenter decides what happens.
        return true
    }

    override fun addBottomView(): View? {
        // Returns null when settings are hidden. This button and the adapter's settings callback
        // both call onSettingsCLickListener.
        return if (showSettingsButton) {
            FragmentContentFilterSelectControlsBinding.inflate(layoutInflater)
                .also { binding ->
                    binding.btnSettings.setOnClickListener { presenter.onSettingsCLickListener() }
                }.root
        } else null
    }

    override fun setLoadingText(msg: String) {
        // The message view is found by id inside the included progress layout.
        binding.layoutProgress.root.findViewById<TextView>(R.id.tvLoadingMessage).text = msg
    }

    override fun showLoading() {
        binding.layoutProgress.root.show()
    }

    override fun hideLoading() {
        binding.layoutProgress.root.hide()
    }

    override fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun setTitle(title: String) {
        binding.tvToolBar.text = title
    }

    override fun openContentFilter(deviceModel: DeviceModel) {
        startActivity(ContentFilterActivity.startEditorIntent(requireContext(), deviceModel))
    }

    companion object {
        /**
         * Takes no arguments; the fragment's setup comes from the injected component.
         */
        fun create() = ContentFilterSelectFragment()
    }
}
