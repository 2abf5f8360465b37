/*
 * Shows a list of SMS items as a Moxy view. The fragment injects itself from a parent-supplied
 * SmsComponent, lets Moxy obtain SmsPresenter through Dagger, and forwards list clicks, swipe
 * refresh, toolbar navigation, back presses and the delete menu to that presenter. The presenter
 * answers through the ISmsScreen methods, which fill the adapter, stop the refresh spinner, show
 * confirmation dialogs, toggle the menu or finish the activity. View bindings exist only between
 * onCreateView and onDestroyView.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.R
import com.beldebex.knext.core.extensions.typeCastParent
import com.beldebex.knext.databinding.FragmentSmsBinding
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter.Adapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter.SmsListItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.di.SmsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.di.SmsProvider
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SmsFragment : NewBaseFragment(), ISmsScreen {

    /**
     * Dagger supplies the presenter lazily, so it is built only when Moxy asks for it through
     * providePresenter, not at injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SmsPresenter>

    @InjectPresenter
    lateinit var presenter: SmsPresenter

    /**
     * Looked up on the host that implements SmsProvider on first use, which is the inject call in
     * onCreate.
     */
    val component: SmsComponent by lazy {
        typeCastParent<SmsProvider>().provideSmsComponent()
    }

    /**
     * First access dereferences presenter, so it must not happen before Moxy has bound the
     * presenter; the adapter lives as long as the fragment, not the view.
     */
    private val adapter: Adapter by lazy {
        Adapter(presenter::onItemClick, presenter::onDeleteClick)
    }
    private var _binding: FragmentSmsBinding? = null
    /**
     * This non-null accessor is valid only between onCreateView and onDestroyView; any use outside
     * that window throws.
     */
    private val binding: FragmentSmsBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so daggerPresenter is already set if presenter
        // creation starts there.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it keeps the destroyed RecyclerView from
        // staying referenced through the adapter.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            (requireActivity() as AppCompatActivity).run {
                // The toolbar becomes the activity's action bar, so the menu inflated in
                // onCreateOptionsMenu appears in it.
                setSupportActionBar(binding.toolbar)
                title = getString(R.string.fragment_sms_title)
            }
            setNavigationOnClickListener { presenter.close() }
        }
        // The callback is tied to this fragment's lifecycle, so system back reaches the presenter
        // only while the fragment is alive; the presenter may then call close.
        requireActivity().onBackPressedDispatcher.addCallback(this) { presenter.close() }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@SmsFragment.adapter
        }
        binding.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red)
            setOnRefreshListener { presenter.onRefresh() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_sms_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the delete item is handled here; other ids fall through to the base implementation.
        if (item.itemId == R.id.iDelete) {
            presenter.onDeleteAllMessagesClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showItems(list: List<SmsListItem>) {
        adapter.setData(list)
    }

    override fun stopRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The position is captured in the confirm lambda and handed back to the presenter only on yes;
     * no has no action.
     */
    override fun showDeleteMessageAlert(position: Int) {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            null,
            null,
            getString(R.string.fragment_sms_delete_meassage_alert),
            getString(R.string.yes),
            { presenter.deleteMessageConfirm(position) },
            getString(R.string.no),
            null
        )
    }

    override fun showDeleteAllMessagesAlert() {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            null,
            null,
            getString(R.string.fragment_sms_delete_all_meassages_alert),
            getString(R.string.yes),
            presenter::deleteAllMessagesConfirm,
            getString(R.string.no),
            null
        )
    }

    override fun setMenuVisible(isVisible: Boolean) {
        // Turning options-menu participation on or off is how the delete-all item is shown or
        // hidden.
        setHasOptionsMenu(isVisible)
    }

    @ProvidePresenter
    fun providePresenter(): SmsPresenter {
        return daggerPresenter.get()
    }

    companion object {
        fun create(): SmsFragment {
            return SmsFragment()
        }
    }
}
