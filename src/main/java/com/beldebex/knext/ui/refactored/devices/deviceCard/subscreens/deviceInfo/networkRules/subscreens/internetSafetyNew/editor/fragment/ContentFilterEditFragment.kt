/*
 * Runs the content filter editor screen as a Moxy MVP view. Dagger injects a presenter and Moxy
 * stores it in the presenter field. Toolbar navigation, back presses, adapter clicks and dialog
 * results are all forwarded to the presenter. The presenter calls back to fill the list, refresh
 * rows and open dialogs. The Dagger component is resolved lazily from the fragment hierarchy or
 * the host context, and it must be injected before super.onCreate. The fragment also supplies a
 * ContentFiltersComponent, looked up by tag in the application's component manager, and asks the
 * presenter to release it when the scope closes.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentContentFilterEditBinding
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.di.ContentFilterComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.di.ContentFilterComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.dialog.PaidContentFilterAuthorizationParamsDialog
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.Adapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.ContentFilterWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponentProvider
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ContentFilterEditFragment : NewBaseFragment(), IContentFilterEditScreen, ContentFiltersComponentProvider {
    companion object {
        fun create(): ContentFilterEditFragment {
            return ContentFilterEditFragment()
        }
    }

    /**
     * The view is built from the binding in onCreateView, which this class overrides, so this
     * value is not used to inflate it.
     */
    override val layoutRes: Int = -1
    /**
     * Set in onCreateView; read only through the non-null binding getter.
     */
    private var _binding: FragmentContentFilterEditBinding? = null

    /**
     * Wrapped in Lazy so the presenter is built only when providePresenter first calls get, and
     * later calls return the same instance.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<ContentFilterEditPresenter>

    /**
     * Assigned through the presenter binder's bind method, not by Dagger.
     */
    @InjectPresenter
    lateinit var presenter: ContentFilterEditPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate; otherwise daggerPresenter is uninitialized if the base
        // class requests the presenter there, and lateinit throws.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    fun providePresenter(): ContentFilterEditPresenter {
        return daggerPresenter.get()
    }

    // Taken from the nearest parent fragment that provides it, otherwise from the host context
    val component: ContentFilterComponent by lazy {
        // Collects the parents that did not provide the component, used only for the error
        // message.
        val checkedParents = ArrayList<Fragment>()
        var current: Fragment = this
        var provider: ContentFilterComponentProvider? = null
        // Walks upward one parent at a time: if parent A is not a provider but grandparent B is,
        // provider becomes B and checkedParents holds A.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is ContentFilterComponentProvider) {
                provider = current
                break
            }
            checkedParents.add(current)
        }
        // Without a providing parent, falls back to the context, usually the host activity; if
        // neither provides one, it fails loudly.
        val hostProvider = provider
            ?: context as? ContentFilterComponentProvider
            ?: throw IllegalStateException(
                "Host ($checkedParents or $context) must implement ${ContentFilterComponentProvider::class.java}!"
            )
        // Runs once because of lazy, so every caller shares this component.
        hostProvider.provide()
    }


    /**
     * Lazy because the bound references capture presenter when the adapter is first built;
     * building it before presenter is set would throw.
     */
    private val adapter: Adapter by lazy {
        Adapter(
            onCustomDnsClickListener = presenter::onCustomDnsClick,
            onDnsEngineClickListener = presenter::onEngineClick,
            onLogInClickListener = presenter::onLogInClick,
            onLogoutClickListener = presenter::onLogoutClick,
            onCreateAccountClickListener = presenter::onCreateAccountClick,
            onSegmentProfileClickListener = presenter::onSegmentProfileClick
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContentFilterEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Finishes the whole host activity rather than popping only this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Installs the layout's toolbar as the activity's action bar; navigation clicks go to the
        // presenter instead of closing directly.
        binding.root.findViewById<Toolbar>(R.id.toolbar).let {
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(it)
                title = getString(R.string.fragment_content_filter_edit_title)
            }
            it.setNavigationOnClickListener { presenter.close() }
        }

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close()
        }

        binding.recyclerView.let { recycler ->
            recycler.layoutManager =
                LinearLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)
            recycler.adapter = adapter
        }
    }

    /**
     * Replaces the adapter's data with the presenter's list.
     */
    override fun showItems(items: List<ContentFilterWrapper>) {
        adapter.setData(items)
    }

    override fun showLogoutAlert() {
        // Shown as a child dialog; a positive answer calls presenter.logoutConfirm.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.fragment_content_filter_edit_logoutWarnin),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::logoutConfirm,
            negativeButtonText = getString(R.string.no)
        )
    }

    override fun startInterfaceProfileSelectDialog() {
        ContentFilterSelectFragment.create().show(childFragmentManager, null)
    }

    /**
     * The cast throws ClassCastException if the component stored under this tag is of another
     * type.
     */
    override fun provide(): ContentFiltersComponent {
        return KNextApplication.componentManager.getComponentByTag("ContentFilterEditPresenter") as ContentFiltersComponent
    }

    /**
     * The base scope is closed first, then the presenter releases the select-filter component.
     */
    override fun closeScope() {
        super.closeScope()
        presenter.releaseContentFilterSelectComponent()
    }

    /**
     * The position is an adapter index and must be within the current list.
     */
    override fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * selectedItemPos indexes into engineList to mark the current engine; the chosen item goes to
     * presenter.onEngineSelect.
     */
    override fun showSelectEngineDialog(engineList: List<String>, selectedItemPos: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_content_filter_edit_selectFilterModeDialog_title),
            list = engineList,
            selectedItem = selectedItemPos,
            selectListener = presenter::onEngineSelect,
        ).show(childFragmentManager, null)
    }

    override fun showGetLoginParamsDialog(title: String) {
        // Entered credentials go to presenter.onSetAuthParams.
        PaidContentFilterAuthorizationParamsDialog.create(
            title = title,
            authParamsListener = presenter::onSetAuthParams
        ).show(childFragmentManager, null)

    }

    /**
     * Throws NullPointerException if read before onCreateView has run.
     */
    private val binding: FragmentContentFilterEditBinding
        get() = _binding!!
}
