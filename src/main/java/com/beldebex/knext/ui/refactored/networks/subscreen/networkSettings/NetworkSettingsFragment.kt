/*
 * Shows a network's settings screen (name, note, managers, own tags, tags borrowed from other
 * networks, delete, notifications, MWS and debug data) as a Moxy view whose presenter pushes state
 * through the INetworkSettingsView calls while every user action goes back to the presenter. The
 * fragment must be built with create(), because the network id argument is read when the Dagger
 * component is resolved from the nearest provider parent fragment or the host context. Injection
 * runs in onCreate, after which Moxy obtains the presenter through providePresenter. View state
 * lives in the binding, which is only valid between onCreateView and onDestroyView.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.beldebex.knext.R
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentNetworkSettingsBinding
import com.beldebex.knext.databinding.ItemNetworksTagsChipRemovableBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.designItems.KNActionView
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNInfoHolder
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.adapter.ManagerItem
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.adapter.ManagersOfNetworkAdapter
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.di.NetworkSettingsComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.di.NetworkSettingsProvider
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.networksTagsHolder.NetworkTagsItems
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.customizableListBottomSheetDialog.CustomizableListBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Фрагмент для отображения и управления настройками сети
 */

class NetworkSettingsFragment : NewBaseFragment(), INetworkSettingsView, OnBackPressListener {

    /**
     * Held as dagger.Lazy so the presenter instance is built only when Moxy asks providePresenter
     * for it, not at injection time.
     */
    @Inject lateinit var daggerPresenter: dagger.Lazy<NetworkSettingsPresenter>
    @InjectPresenter lateinit var presenter: NetworkSettingsPresenter

    @Inject lateinit var networkUid: String

    private lateinit var toolbar: Toolbar
    private var _binding: FragmentNetworkSettingsBinding? = null
    /**
     * Throws if touched before onCreateView or after onDestroyView, so every view callback from
     * the presenter must arrive while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Guards against stacking duplicate text listeners across repeated setData calls; it is tied
     * to the current view only.
     */
    private var isTextListenersSet = false

    override val layoutRes = R.layout.fragment_network_settings

    @ProvidePresenter
    fun providePresenter(): NetworkSettingsPresenter = daggerPresenter.get()

    // The provider is the nearest parent fragment implementing it, otherwise the host context
    val component: NetworkSettingsComponent by lazy {
        // Collects only the ancestors that were walked past without implementing the provider, and
        // serves solely to make the exception message show where the lookup went.
        val parents = mutableListOf<Fragment>()
        var current: Fragment = this
        var provider: NetworkSettingsProvider? = null
        // Walks upward one parent at a time and stops at the first provider found, so a closer
        // provider wins over any further up the chain or the activity.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is NetworkSettingsProvider) {
                provider = current
                break
            }
            parents.add(current)
        }
        val host = provider ?: context as? NetworkSettingsProvider
            ?: throw IllegalStateException("Host ($parents or $context) must implement ${NetworkSettingsProvider::class.java}!")
        // The argument is written only by create(); a fragment built any other way fails here with
        // a NullPointerException.
        host.provideNetworkSettingsComponent(requireArguments().getString(ARG_NETWORK_UID)!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Done before super.onCreate so daggerPresenter and networkUid are set before the base
        // class can request the presenter through providePresenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNetworkSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset together with the binding so the next view gets fresh text listeners on its first
        // setData.
        isTextListenersSet = false
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)

        (requireActivity() as AppCompatActivity).apply {
            // Makes this screen's toolbar the activity's action bar, and the empty title stops the
            // activity title from showing in it.
            setSupportActionBar(toolbar)
            title = ""
        }

        // Toolbar back and system back (onBackPress) both go to the same presenter call.
        toolbar.setNavigationOnClickListener { presenter.onBackPress() }

        binding.knbShowNetworksTags.setOnClickListener {
            presenter.onShowNetworksTagsClicked()
        }

        binding.knaTags.setEndIconOnClickListener {
            presenter.onAddTagClick()
        }
    }

    override fun setData(
        data: NetworkModel,
        managers: List<ManagerItem>,
        isNeedShowDeleteNetwork: Boolean,
        isNeedShowMws: Boolean
    ) {
        binding.networkName.setText(data.networkName.orEmpty())
        binding.networkNote.setText(data.note.orEmpty())
        // The listeners are added once per view; a later setData (after a manager is added or
        // removed) only refills the texts.
        if (!isTextListenersSet) {
            isTextListenersSet = true
            // Each name change also sends the current note text, so the presenter receives both
            // fields at once; the note listener sends only the note.
            binding.networkName.textChangeListener { name ->
                presenter.onNetworkNameChanged(name, binding.networkNote.text)
            }
            binding.networkNote.textChangeListener(onTextChanged = presenter::onNetworkNoteChanged)
        }

        this.activity?.let {
            // A fresh adapter replaces the old one on every setData; if the fragment is detached
            // from its activity the managers list is left as it was.
            binding.lvManagers.adapter = ManagersOfNetworkAdapter(managers, it) { email ->
                showDeleteConfirmDialog(email)
            }
            binding.lvManagers.setExpanded(true)
        }

        // These click listeners are set again on every setData, which replaces the previous ones
        // rather than adding to them.
        binding.tvManagersTitle.setEndIconOnClickListener { showEnterEmailDialog() }

        binding.tvDeleteNetwork.setVisible(isNeedShowDeleteNetwork)
        binding.tvDeleteNetwork.setOnClickListener { showDeleteNetworkConfirmDialog() }

        binding.llNotificationsContainer.setOnClickListener {
            presenter.onNotificationsSelected()
        }
        binding.llMwsContainer.setVisible(isNeedShowMws)
        binding.llMwsContainer.setOnClickListener { presenter.onMwsSelected() }

        // setData is the point where the screen is treated as loaded, so the loading state ends
        // only after the data is bound.
        hideLoading()
    }

    private fun showDeleteNetworkConfirmDialog() {
        // Deletion happens only if the user confirms; the presenter receives no call on "no" or
        // dismiss.
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.activity_networks_list_delete_alert_title),
            message = getString(R.string.activity_networks_list_delete_alert_message),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onDeleteNetworkSelected,
            negativeButtonText = getString(R.string.no)
        )
    }

    private fun showDeleteConfirmDialog(email: String) {
        // The email is captured from the adapter row, so the confirmation deletes exactly the
        // manager whose delete action was tapped.
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            message = getString(R.string.are_you_sure_network_manager_delete),
            positiveButtonText = getString(R.string.action_delete),
            onPositiveButtonClickListener = { presenter.onDeleteSelected(email) },
            negativeButtonText = getString(R.string.cancel))
    }

    private fun showEnterEmailDialog() {
        // The entered text goes straight to the presenter, which then either adds the manager or
        // calls showWrongManagerEmailAlert.
        GetTextBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.network_settings_add_manager_title),
            onPositiveButtonClickListener = presenter::onManagerAddSelected,
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            nextTextInputLayoutFlags = 5)
    }

    override fun showWrongManagerEmailAlert(msg: String) {
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            message = msg)
    }

    override fun showDebugData(uid: String, userCid: String, fpList: List<String>) {
        // The debug group stays hidden unless the presenter calls this.
        binding.debugInfoGroup.visibility = View.VISIBLE

        binding.tvDebugNetworkUid.setBottomInfoText(uid)
        binding.tvDebugNetworkUid.setEndIconOnClickListener { copyToClipboard("Network CID", uid) }

        binding.tvDebugCid.setBottomInfoText(userCid)
        binding.tvDebugCid.setEndIconOnClickListener { userCid?.let { copyToClipboard("Client CID", userCid) } }

        // Cleared first so repeated calls replace the list of fp rows instead of appending
        // duplicates.
        binding.llFpContainer.removeAllViews()
        fpList.forEach { fp ->
            binding.llFpContainer.addView(
                KNActionView(requireContext()).apply {
                    setNameText(fp)
                    setEndArrowVisibility(false)
                    setEndIcon(R.drawable.ic_copy)
                    setEndIconOnClickListener { copyToClipboard("FP", fp) }
                }
            )
        }
    }

    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        // Always reports the back press as handled, leaving navigation entirely to the presenter.
        return true
    }

    override fun setTags(tags: List<String>) {
        // Rebuilds every chip from the list; an empty list removes all chips and hides the group.
        binding.cgTags.removeAllViews()
        tags.forEach { tag -> addTag(tag) }
        binding.cgTags.setVisible(tags.isNotEmpty())
    }

    override fun deleteTag(tag: String) {
        // Scans the chips in order and removes only the first one whose text equals the tag,
        // breaking out right away so removing during the loop does not shift later indices.
        for (x in 0 until binding.cgTags.childCount) {
            val chip = binding.cgTags.getChildAt(x).findViewById<Chip>(R.id.chip)
            if (chip?.text == tag) {
                binding.cgTags.removeViewAt(x)
                break
            }
        }
    }

    override fun addTag(tag: String) {
        // Inflated without a parent, then attached to the chip group; the close icon reports the
        // tag text captured at creation.
        ItemNetworksTagsChipRemovableBinding.inflate(LayoutInflater.from(this.binding.root.context)).let { chipBinding ->
            chipBinding.chip.text = tag
            chipBinding.chip.setOnCloseIconClickListener {
                presenter.onTagRemoveSelected(tag)
            }
            this.binding.cgTags.addView(chipBinding.root)
        }
    }

    override fun showAddTagDialog(
        existsTagsList: List<String>,
        existsTagErrorResId: Int,
        maxLength: Int,
        unacceptableSymbols: String
    ) {
        // Existing tags and their error resource go to the dialog together with the length limit
        // and the forbidden characters, so the dialog can reject bad input before onTagAdd is
        // called.
        GetTextBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.network_settings_tagsDialog_title),
            onPositiveButtonClickListener = { presenter.onTagAdd(it) },
            posBtnText = getString(R.string.action_save_data),
            nextTextInputLayoutFlags = 257,
            busyIpList = existsTagsList,
            busyIpListError = existsTagErrorResId,
            maxLength = maxLength,
            unacceptableSymbols = unacceptableSymbols
        )
    }

    override fun showNetworksTags(items: List<NetworkTagsItems>) {
        // Any list already shown under "NET" is dismissed first, so calling this again replaces
        // the open dialog with one built from the new items.
        val dialog = childFragmentManager.findFragmentByTag("NET") as? CustomizableListBottomSheetDialog
        dialog?.dismiss() // Закрываем диалог, если он открыт

        CustomizableListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "NET",
            title = getString(R.string.network_settings_tags_networksTags),
            itemsCount = items.size,
            onCreateViewHolder = { _, viewType ->
                when (items[viewType]) {
                    is NetworkTagsItems.Title,
                    is NetworkTagsItems.Tag -> KNActionViewHolder(requireActivity())
                    is NetworkTagsItems.NoTags -> KNInfoHolder(requireActivity())
                }
            },
            onBindViewHolder = { viewHolder, position ->
                when (val item = items[position]) {
                    is NetworkTagsItems.Title -> {
                        // Type checks guard against a holder that does not match the item, in
                        // which case the row is left unbound.
                        if (viewHolder is KNActionViewHolder) {
                            viewHolder.setTitle(item.title)
                        }
                    }
                    is NetworkTagsItems.Tag -> {
                        if (viewHolder is KNActionViewHolder) {
                            viewHolder.root.apply {
                                this.setNameText(item.tag)
                                this.setEndArrowVisibility(false)
                                this.setOnClickListener {
                                    // Tapping a tag from another network adds it through the same
                                    // presenter call as typing it in the add-tag dialog.
                                    presenter.onTagAdd(item.tag)
                                }
                            }
                        }
                    }
                    is NetworkTagsItems.NoTags -> {
                        if (viewHolder is KNInfoHolder) {
                            viewHolder.root.setText(R.string.network_settings_tags_showNetworksDialog_noTags)
                        }
                    }
                }
            },
            getItemViewType = { it },
            onCancelOrDismissListener = { presenter.onNetworksTagsDialogDismissed() }
        )
    }

    /**
     * Lets the presenter hide the button that opens the other networks' tags list.
     */
    override fun setNetworksTagsButtonVisibility(isVisible: Boolean) {
        binding.knbShowNetworksTags.setVisible(isVisible)
    }

    companion object {
        private const val ARG_NETWORK_UID = "ARG_NETWORK_UID"
        /**
         * Stores the id under the key that the component lookup reads in onCreate.
         */
        fun create(networkCid: String) = NetworkSettingsFragment().apply {
            arguments = Bundle().apply { putString(ARG_NETWORK_UID, networkCid) }
        }
    }
}
