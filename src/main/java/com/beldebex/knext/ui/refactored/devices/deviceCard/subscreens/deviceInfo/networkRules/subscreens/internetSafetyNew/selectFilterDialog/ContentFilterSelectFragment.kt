/*
 * Shows a bottom sheet listing content filters and hands every user action to a presenter, which
 * drives the screen back through the IContentFilterSelectScreen callbacks. onCreate injects the
 * fields from a component found on an ancestor fragment or the host context. That injection has to
 * happen before the presenter or the settings flag is read. Once the binding is inflated the view
 * is attached to the presenter, which then pushes the title, loading state and list items. Later
 * lifecycle callbacks report the end of the view, the fragment and the attachment to the
 * presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentContentFilterSelectBinding
import com.beldebex.knext.databinding.FragmentContentFilterSelectControlsBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.ContentFilterActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectAdapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponentProvider
import dagger.Lazy
import javax.inject.Inject

class ContentFilterSelectFragment : BaseBottomSheetMoxyFragment(), IContentFilterSelectScreen, OnBackPressListener {

    override fun isHeightMathParent(): Boolean = false

    /**
     * Always returns true so the press counts as consumed, leaving the presenter to decide whether
     * the sheet closes.
     */
    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        return true
    }

    /**
     * Set through its setter by injection in onCreate, which runs before both of its readers:
     * onViewCreated and addBottomView.
     */
    @set:Inject
    var showSettingsButton: Boolean = true

    @Inject
    lateinit var daggerPresenter: Lazy<ContentFilterSelectPresenter>
    /**
     * Resolved from the Dagger Lazy on first access; reading it before onCreate has injected
     * daggerPresenter throws, because that field is lateinit.
     */
    val presenter: ContentFilterSelectPresenter by lazy { daggerPresenter.get() }
    /**
     * Built from bound presenter method references, so creating the adapter also resolves the
     * presenter.
     */
    private val adapter: ContentFilterSelectAdapter by lazy {
        ContentFilterSelectAdapter(
            presenter::onFilterCLickListener,
            presenter::onItemDetailsListener,
            presenter::onItemLinkListener,
            presenter::onSettingsCLickListener
        )
    }

    // The provider is searched among the parent fragments first, then the host context.
    private val component: ContentFiltersComponent by lazy {
        // Holds the ancestors that were checked and do not implement the provider; they are used
        // only in the error message. With this fragment inside A inside B, where B provides, A is
        // added and the loop stops at B.
        val hosts = mutableListOf<Any>()
        var hostParent: Fragment = this
        while (hostParent.parentFragment != null) {
            hostParent = hostParent.requireParentFragment()
            if (hostParent is ContentFiltersComponentProvider) break
            hosts.add(hostParent)
        }
        // If no ancestor provides, hostParent ends at the topmost fragment, which fails the cast,
        // so the context is tried next.
        val host = hostParent as? ContentFiltersComponentProvider
            ?: (context as? ContentFiltersComponentProvider
                ?: throw IllegalStateException("Host ($hosts or $context) must implement ${ContentFiltersComponentProvider::class.java}!"))
        host.provide()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so the fields are already set while the base class's
        // onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }


    private var _binding: FragmentContentFilterSelectBinding? = null
    /**
     * Non-null accessor that is valid only after onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    companion object {
        fun create() = ContentFilterSelectFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContentFilterSelectBinding.inflate(inflater, container, false)
        // Attached only after inflation, so presenter callbacks that touch the binding find it
        // set.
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

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@ContentFilterSelectFragment.adapter
            // With no animator, notifyItemChanged redraws a row in place without a change
            // animation.
            itemAnimator = null

            // Without the settings button, addBottomView returns null, so the list itself gets a
            // 12 dp bottom padding and clips to it.
            if (!showSettingsButton) {
                clipToPadding = true
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    LayoutHelper.convertDpToPx(12)
                )
            }
        }

        binding.btnClose.setOnClickListener { presenter.onBackPress() }
    }

    override fun showData(data: List<ContentFilterSelectListItemWrapper>) {
        adapter.setData(data)
    }

    override fun addBottomView(): View? {
        return if (showSettingsButton) {
            val bindingControls = FragmentContentFilterSelectControlsBinding.inflate(layoutInflater)
            // Triggers the same presenter callback that the adapter receives for settings clicks.
            bindingControls.btnSettings.setOnClickListener { presenter.onSettingsCLickListener() }
            bindingControls.root
        } else {
            null
        }
    }

    override fun setLoadingText(msg: String) {
        binding.layoutProgress.tvLoadingMessage.text = msg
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
}
