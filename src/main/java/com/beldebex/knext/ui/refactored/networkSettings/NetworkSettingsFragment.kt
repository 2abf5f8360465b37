/*
 * Shows and edits one network's settings. It gets a Dagger component from the nearest parent
 * fragment that provides one, or else from the host context, and injects itself. The MVP presenter
 * then pushes data in through setData and the other view methods. User actions (text edits, adding
 * or removing managers, deleting the network, notifications, back) go back to the presenter,
 * several of them behind confirmation bottom sheets. The view binding exists only between
 * onCreateView and onDestroyView, so view callbacks must arrive inside that window.
 */
package com.beldebex.knext.ui.refactored.networkSettings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.R
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentNetworkSettingsBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.networkSettings.adapter.ManagerItem
import com.beldebex.knext.ui.refactored.networkSettings.adapter.ManagersOfNetworkAdapter
import com.beldebex.knext.ui.refactored.networkSettings.di.NetworkSettingsComponent
import com.beldebex.knext.ui.refactored.networkSettings.di.NetworkSettingsProvider
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject

class NetworkSettingsFragment : NewBaseFragment(), INetworkSettingsView, OnBackPressListener {
    override val layoutRes: Int
        get() = R.layout.fragment_network_settings

    /**
     * Resolved once, on first access in onCreate. It walks up the parentFragment links and stops
     * at the first provider. For example, with the chain this → A → B where only B implements the
     * provider, skippedParents is [A] and B supplies the component. Only when no ancestor
     * qualifies is the context tried, and the exception lists the skipped parents.
     */
    val component: NetworkSettingsComponent by lazy {
        // Nearest parent fragment implementing the provider, otherwise the host context, otherwise an exception
        val skippedParents = mutableListOf<Fragment>()
        var current: Fragment = this
        var provider: NetworkSettingsProvider? = null
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is NetworkSettingsProvider) {
                provider = current
                break
            }
            skippedParents.add(current)
        }
        if (provider == null) {
            provider = context as? NetworkSettingsProvider
                ?: throw IllegalStateException("Host ($skippedParents or $context) must implement ${NetworkSettingsProvider::class.java}!")
        }

        // Throws if the fragment was not built through create, because the uid argument is then
        // missing.
        val uid = requireArguments().getString(ARG_NETWORK_UID)!!
        provider.provideNetworkSettingsComponent(uid)
    }


    @Inject
    lateinit var daggerPresenter: Lazy<NetworkSettingsPresenter>

    @Inject
    lateinit var networkUid: String

    @InjectPresenter
    lateinit var presenter: NetworkSettingsPresenter

    /**
     * Moxy calls this through the presenters binder to build the presenter. The instance comes
     * from the injected Lazy, so injection must already have happened.
     */
    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()!!

    private lateinit var toolbar: Toolbar

    private var _binding: FragmentNetworkSettingsBinding? = null
    /**
     * Throws after onDestroyView clears _binding, so setData and showDebugData must run only while
     * the view exists.
     */
    private val binding get() = _binding!!

    private var networkNameWatcher: TextWatcher? = null
    private var networkNoteWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that daggerPresenter and networkUid are already
        // set if the base class creates the presenter there. Otherwise providePresenter would read
        // an uninitialized lateinit.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNetworkSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared along with the binding, so a later setData on a recreated view does not try to
        // remove watchers that belonged to the old EditTexts.
        networkNameWatcher = null
        networkNoteWatcher = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)

        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(toolbar)
            setTitle("")
        }

        // The toolbar's up arrow goes through the same presenter path as the system back press.
        toolbar.setNavigationOnClickListener { presenter.onBackPress() }
    }

    /**
     * Can be called repeatedly with fresh data. Each call rebinds both text fields, the managers
     * list and every click listener, then hides the loading indicator.
     */
    override fun setData(
        data: NetworkModel,
        managers: List<ManagerItem>,
        isNeedShowDeleteNetwork: Boolean,
        isNeedShowMws: Boolean
    ) {
        binding.run {
            // The old watcher comes off before setText, so filling in the stored name does not
            // report a change to the presenter. It also keeps two watchers from firing on later
            // edits.
            networkNameWatcher?.let { networkName.removeTextChangedListener(it) }
            networkName.setText(data.networkName)
            val nameWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Name edits also report the note text, read from the note field at the moment
                    // of the edit.
                    presenter.onNetworkNameChanged(s.toString(), networkNote.text.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
            networkNameWatcher = nameWatcher
            networkName.addTextChangedListener(nameWatcher)

            // Uses the same detach, set, attach order as the name field.
            networkNoteWatcher?.let { networkNote.removeTextChangedListener(it) }
            networkNote.setText(data.note)
            val noteWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onNetworkNoteChanged(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
            networkNoteWatcher = noteWatcher
            networkNote.addTextChangedListener(noteWatcher)

            // The adapter needs the activity, so while the fragment is detached the managers list
            // is left unchanged. Each row's callback passes that manager's email into a delete
            // confirmation.
            activity?.let {
                lvManagers.adapter = ManagersOfNetworkAdapter(managers, it) { email -> showDeleteConfirmDialog(email) }
                lvManagers.setExpanded(true)
            }
            ivManagerAdd.setOnClickListener { showEnterEmailDialog() }
            // Deletion is offered through both the text and the icon, which are shown or hidden
            // together.
            tvDeleteNetwork.setVisible(isNeedShowDeleteNetwork)
            ivNetworkDelete.setVisible(isNeedShowDeleteNetwork)
            tvDeleteNetwork.setOnClickListener { showDeleteNetworkConfirmDialog() }
            ivNetworkDelete.setOnClickListener { showDeleteNetworkConfirmDialog() }
            llNotificationsContainer.setOnClickListener { presenter.onNotificationsSelected() }
            llMwsContainer.setVisible(isNeedShowMws)
            llMwsContainer.setOnClickListener { presenter.onMwsSelected() }

            hideLoading()
        }
    }

    /**
     * The presenter is asked to delete the network only when the positive button is pressed.
     */
    private fun showDeleteNetworkConfirmDialog() {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            title = getString(R.string.activity_networks_list_delete_alert_title),
            message = getString(R.string.activity_networks_list_delete_alert_message),
            positiveButtonText = getString(R.string.yes),
            onPositive = presenter::onDeleteNetworkSelected,
            negativeButtonText = getString(R.string.no)
        )
    }

    /**
     * The email is captured in the lambda, so the confirmed delete targets the row that was
     * tapped.
     */
    private fun showDeleteConfirmDialog(email: String) {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.are_you_sure_network_manager_delete),
            positiveButtonText = getString(R.string.action_delete),
            onPositive = { presenter.onDeleteSelected(email) },
            negativeButtonText = getString(R.string.cancel)
        )
    }

    /**
     * The entered text is passed unchanged to the presenter's onManagerAddSelected.
     */
    private fun showEnterEmailDialog() {
        GetTextBottomSheetDialog.show(
            childFragmentManager,
            title = getString(R.string.network_settings_add_manager_title),
            onTextEntered = presenter::onManagerAddSelected,
            inputType = 1
        )
    }

    /**
     * Reuses the confirm sheet with only a message, so it acts as a plain alert.
     */
    override fun showWrongManagerEmailAlert(msg: String) {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = msg
        )
    }

    /**
     * Reveals the debug group. A null userCid is rendered as the text "null", and each family
     * profile gets its own line.
     */
    override fun showDebugData(uid: String, userCid: String?, fpList: List<String>) {
        binding.debugInfoGroup.setVisibility(View.VISIBLE)
        binding.tvDebugNetworkUid.text = "Network:\n$uid"
        binding.tvDebugCid.text = "Client CID:\n$userCid"
        binding.tvDebugFpList.text = "Family profiles:\n" + fpList.joinToString("\n")
    }

    /**
     * Returns true, so the back press counts as handled here; whether the screen actually closes
     * is left to the presenter.
     */
    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        return true
    }

    companion object {
        private const val ARG_NETWORK_UID = "ARG_NETWORK_UID"

        /**
         * The value stored here is what component later reads and hands to the provider.
         */
        fun create(networkCid: String) = NetworkSettingsFragment().apply {
            val bundle = Bundle()
            bundle.putString(ARG_NETWORK_UID, networkCid)
            arguments = bundle
        }
    }
}
