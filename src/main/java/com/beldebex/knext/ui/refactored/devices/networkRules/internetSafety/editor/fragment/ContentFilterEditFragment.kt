/*
 * Edits content filter settings for a device. The Dagger component comes from the nearest parent
 * fragment or host context that provides one, and it is injected in onCreate so the presenter can
 * be built from daggerPresenter. The view sets up the toolbar, back handling and a list whose
 * adapter sends item clicks to the presenter. The presenter then drives the screen through the
 * screen methods: showItems, notifyItemChanged and dialogs shown on childFragmentManager, whose
 * callbacks go back to the presenter. The fragment also acts as ContentFiltersComponentProvider
 * for the select dialog, and the presenter releases that component in closeScope.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentContentFilterEditBinding
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.di.ContentFilterComponent
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.di.ContentFilterComponentProvider
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.dialog.PaidContentFilterAuthorizationParamsDialog
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.Adapter
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.ContentFilterSelectFragment
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.di.ContentFiltersComponent
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.di.ContentFiltersComponentProvider
import com.beldebex.knext.ui.widgets.ConfirmDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.ListDialog

import javax.inject.Inject

class ContentFilterEditFragment : NewBaseFragment(), IContentFilterEditScreen, ContentFiltersComponentProvider {

    //<editor-fold desc="Presenter">
    @InjectPresenter
    lateinit var presenter: ContentFilterEditPresenter

    /**
     * Wrapped in dagger.Lazy, so the presenter is only built when providePresenter is first
     * called, which must be after component.inject.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<ContentFilterEditPresenter>

    @ProvidePresenter
    fun providePresenter(): ContentFilterEditPresenter {
        // Called through the presenters binder; it fails if injection has not run yet.
        return daggerPresenter.get()
    }
    //</editor-fold>

    //<editor-fold desc="Dagger">
    private val component: ContentFilterComponent by lazy {
        // Look for a provider among the parent fragments first, then fall back to the host context
        val checked = ArrayList<Fragment>()
        var current: Fragment = this
        // Walks up the parent chain and stops at the first provider, so the nearest ancestor wins.
        // For example, with parent A (not a provider) inside B (a provider), B.provide() is used.
        // Each non-provider visited is kept in checked for the error message.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is ContentFilterComponentProvider) {
                return@lazy current.provide()
            }
            checked.add(current)
        }
        // Reached only when no parent fragment provides a component. A null context (not attached)
        // also fails the check and throws.
        val hostContext = context
        if (hostContext !is ContentFilterComponentProvider) {
            throw IllegalStateException("Host ($checked or $hostContext) must implement ${ContentFilterComponentProvider::class.java}!")
        }
        hostContext.provide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that daggerPresenter is set before anything
        // there asks for the presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }
    //</editor-fold>

    //<editor-fold desc="Parent">
    override val layoutRes: Int = -1
    //</editor-fold>

    //<editor-fold desc="Binding">
    private var _binding: FragmentContentFilterEditBinding? = null

    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = FragmentContentFilterEditBinding.inflate(inflater, container, false)
        return binding.root
    }
    //</editor-fold>

    //<editor-fold desc="Lifecycle">
    override fun close() {
        // Finishes the whole host activity rather than popping this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.findViewById<Toolbar>(R.id.toolbar)
            .apply {
                (requireActivity() as AppCompatActivity).setSupportActionBar(this)
                (requireActivity() as AppCompatActivity).title = (requireActivity() as AppCompatActivity).getString(R.string.fragment_content_filter_edit_title)
                // Both the navigation icon and the back press go through presenter.close, so the
                // presenter decides when close() runs.
                setNavigationOnClickListener { presenter.close() }
            }

        // Passing this as the owner ties the callback to the fragment's lifecycle, so it is
        // removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) { presenter.close() }

        binding.recyclerView
            .apply {
                layoutManager = LinearLayoutManager(context)
                // The first access to the lazy adapter happens here, which needs the presenter to
                // be bound already.
                adapter = this@ContentFilterEditFragment.adapter
            }
    }
    //</editor-fold>

    //<editor-fold desc="Recycler">
    private val adapter: Adapter by lazy {
        // The six presenter method references are passed by position, so their order must match
        // the order of Adapter's constructor parameters.
        Adapter(
            presenter::onCustomDnsClick,
            presenter::onEngineClick,
            presenter::onLogoutClick,
            presenter::onCreateAccountClick,
            presenter::onLogInClick,
            presenter::onSegmentProfileClick,
        )
    }

    override fun showItems(items: List<ContentFilterWrapper>) {
        // Replaces the whole list. Single rows are refreshed through notifyItemChanged instead.
        adapter.setData(items)
    }
    //</editor-fold>

    //<editor-fold desc="Dialogs">
    override fun showLogoutAlert() {
        // Confirming calls presenter.logoutConfirm. Cancelling does nothing beyond closing the
        // dialog.
        ConfirmDialog.newInstance(
            onConfirmed = presenter::logoutConfirm,
            title = getString(R.string.fragment_content_filter_edit_logoutWarnin),
            confirmButtonTitle = getString(R.string.yes),
            cancelButtonTitle = getString(R.string.no),
        ).show(childFragmentManager, null)
    }

    /**
     * selectedItemPos is an index into engineList that marks the current engine. The chosen item
     * is passed to presenter.onEngineSelect.
     */
    override fun showSelectEngineDialog(engineList: List<String>, selectedItemPos: Int) {
        ListDialog.create(
            title = getString(R.string.fragment_content_filter_edit_selectFilterModeDialog_title),
            items = engineList,
            selectedItemPos = selectedItemPos,
            onItemSelected = presenter::onEngineSelect
        ).show(childFragmentManager, null)
    }

    override fun showGetLoginParamsDialog(title: String) {
        // The entered authorization parameters are passed to presenter.onSetAuthParams.
        PaidContentFilterAuthorizationParamsDialog.create(
            title = title,
            paramsCallback = presenter::onSetAuthParams,
        ).show(childFragmentManager, null)
    }

    override fun startInterfaceProfileSelectDialog() {
        // Shown on childFragmentManager, so this fragment, which implements
        // ContentFiltersComponentProvider, is the dialog's parent.
        ContentFilterSelectFragment.create().show(childFragmentManager, null)
    }
    //</editor-fold>

    //<editor-fold desc="List items click">
    override fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }
    //</editor-fold>

    //<editor-fold desc="Dagger">
    override fun provide(): ContentFiltersComponent {
        // The tag must match the one the component was registered under. If the stored object is
        // not a ContentFiltersComponent, the cast throws ClassCastException.
        return KNextApplication.componentManager
            .getComponentByTag("ContentFilterEditPresenter") as ContentFiltersComponent
    }

    override fun closeScope() {
        super.closeScope()
        // After the base scope is closed, the presenter also releases the select-dialog component
        // obtained through provide().
        presenter.releaseContentFilterSelectComponent()
    }
    //</editor-fold>

    companion object {
        fun create(): ContentFilterEditFragment {
            return ContentFilterEditFragment()
        }
    }
}
