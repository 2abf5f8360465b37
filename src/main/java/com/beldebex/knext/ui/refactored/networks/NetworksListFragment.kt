/*
 * Shows the user's networks in MVI style: the fragment turns clicks, drags, search text and back
 * presses into NetworksListAction values, dispatches them to NetworksListViewModel, and renders
 * what comes back. Lasting state arrives as a NetworksListPresentationModel through
 * observableModel and is drawn by renderModel; one-off effects arrive through observableEvent and
 * are handled by renderEvent. The Dagger component is looked up lazily, from the nearest provider
 * among the parent fragments or else the host, and must be resolved in onCreate before the view
 * model, whose factory it injects, is first used. The fragment must be made through create, which
 * stores the profile flag that the component lookup reads.
 */
package com.beldebex.knext.ui.refactored.networks

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.R
import com.beldebex.knext.core.arch.mvi.MVIUIEvent
import com.beldebex.knext.core.base.BaseFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentNetworksListBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.networks.adapter.NetworksListAdapter
import com.beldebex.knext.ui.refactored.networks.di.NetworksListComponent
import com.beldebex.knext.ui.refactored.networks.di.NetworksListComponentProvider
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListAction
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListEvent
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListPresentationModel
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListViewModel
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListViewModelFactory
import com.beldebex.knext.ui.refactored.userprofile.UserProfileFragment
import javax.inject.Inject

class NetworksListFragment : BaseFragment(), OnBackPressListener {

    companion object {
        private const val ARG_IS_NEED_SHOW_PROFILE = "arg_is_need_show_profile"

        /**
         * This is the only place that sets the profile flag argument; the component lookup calls
         * requireArguments, which throws if the fragment was made without arguments.
         */
        fun create(isNeedShowProfile: Boolean): NetworksListFragment = NetworksListFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_NEED_SHOW_PROFILE, isNeedShowProfile)
            }
        }
    }

    @Inject
    lateinit var networksListViewModelFactory: NetworksListViewModelFactory

    /**
     * Filled by component.inject in onCreate rather than read from the arguments; it is checked
     * only when onCreate runs without saved state.
     */
    @Inject
    @JvmField
    var isNeedShowProfileAtStart: Boolean = false

    // Nearest parent fragment providing the component, otherwise the host context
    val component: NetworksListComponent by lazy {
        // Walks up the parentFragment links one level at a time; the first parent that implements
        // NetworksListComponentProvider supplies the component, and each parent that did not is
        // kept for the error message.
        val checkedFragments = mutableListOf<Fragment>()
        var current: Fragment = this
        // Read once and passed to whichever provider is found, whether a parent or the host.
        val isNeedShowProfile = requireArguments().getBoolean(ARG_IS_NEED_SHOW_PROFILE)
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is NetworksListComponentProvider) {
                return@lazy current.provideNetworksComponent(isNeedShowProfile)
            }
            checkedFragments.add(current)
        }
        // If neither a parent nor the host context provides the component, the lookup throws with
        // both listed; a null context fails the same check, and the throw surfaces on the first
        // access in onCreate.
        val host = context
        if (host !is NetworksListComponentProvider) {
            throw IllegalStateException("Host ($checkedFragments or $host) must implement ${NetworksListComponentProvider::class.java}!")
        }
        host.provideNetworksComponent(isNeedShowProfile)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws on any access outside
     * that window, including from adapter callbacks such as smoothScroll.
     */
    private var _binding: FragmentNetworksListBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives recreation
     * of the view; the factory must be injected before the first access.
     */
    private val viewModel: NetworksListViewModel by lazy {
        ViewModelProvider(this, networksListViewModelFactory).get(NetworksListViewModel::class.java)
    }

    /**
     * Copy of the last rendered model's isInEditMode, read by the row click lambda at click time,
     * so the latest model decides between opening settings and opening the dashboard.
     */
    private var isInEditMode = false

    /**
     * Created once per fragment and reused each time the view is recreated.
     */
    private val networksAdapter by lazy {
        NetworksListAdapter(
            // In edit mode a network's row opens its settings; otherwise its dashboard.
            onNetworkClick = {
                viewModel.dispatch(if (isInEditMode) NetworksListAction.NetworkSettingsClick(it) else NetworksListAction.NetworkClick(it))
            },
            onNetworkMoveInEditGroup = { from, to, fromNetwork, toNetwork ->
                viewModel.dispatch(NetworksListAction.NetworkMove(from, to, fromNetwork, toNetwork))
            },
            onEditGroupMoveDone = { viewModel.dispatch(NetworksListAction.OnNetworkMoveDone) },
            onAddNetworkClicked = { viewModel.dispatch(NetworksListAction.AddKeeneticClicked) },
            onRememberNetworkClicked = { viewModel.dispatch(NetworksListAction.RememberNetworkSwitched(it)) },
            smoothScroll = { binding.rvNetworksContent.smoothScrollToPosition(it) },
            onSearchTextChanged = { viewModel.dispatch(NetworksListAction.SearchTextChanged(it)) },
            onWarrantyClicked = { viewModel.dispatch(NetworksListAction.WarrantyClick) },
            onTelegramClicked = { viewModel.dispatch(NetworksListAction.TelegramClick) },
            onTechnicalSupportClicked = { viewModel.dispatch(NetworksListAction.TechnicalSupportClick) },
            tagCheckChangeListener = { tag, isChecked ->
                viewModel.dispatch(NetworksListAction.OnTagCheckChanged(tag, isChecked))
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy viewModel needs the factory injected here.
        component.inject(this)
        // Opened with the profile on top (StartAction.Profile); only once, not after recreation.
        if (isNeedShowProfileAtStart && savedInstanceState == null) {
            viewModel.dispatch(NetworksListAction.ProfileClick)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNetworksListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvNetworksContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNetworksContent.adapter = networksAdapter
        // With no item animator, swaps from AdapterSwapEvent and newly submitted lists appear
        // without animation.
        binding.rvNetworksContent.itemAnimator = null
        binding.btnEdit.setOnClickListener { viewModel.dispatch(NetworksListAction.OnEditClick) }
        binding.btnProfile.setOnClickListener { viewModel.dispatch(NetworksListAction.ProfileClick) }
        binding.incBanner.btnMore.setOnClickListener { viewModel.dispatch(NetworksListAction.OnNCBannerClick) }

        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are
        // registered afresh on the next onViewCreated instead of piling up.
        viewModel.observableModel.observe(viewLifecycleOwner, ::renderModel)
        viewModel.observableEvent.observe(viewLifecycleOwner, ::renderEvent)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first; otherwise the RecyclerView's
        // observer stays registered with it and keeps the destroyed view reachable.
        binding.rvNetworksContent.adapter = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Always reports the back press as handled; what the press does is decided by the view model's
     * BackPress handling.
     */
    override fun onBackPress(): Boolean {
        viewModel.dispatch(NetworksListAction.BackPress)
        return true
    }

    /**
     * Redraws the whole screen from one model; isInEditMode is updated before the list is
     * submitted.
     */
    private fun renderModel(model: NetworksListPresentationModel) {
        binding.layoutProgress.root.setVisible(model.showProgress)
        binding.incBanner.root.setVisible(model.showBanner)
        setStatusBarColor(model.statusBarColorResId)
        binding.btnEdit.setVisible(model.editBtnTextVisibility)
        binding.btnEdit.contentDescription = model.editBtnText
        // The edit label is a separate TextView found by id from the root; it shows the same text
        // that the button carries as its content description.
        binding.root.findViewById<TextView>(R.id.tvEditWord).text = model.editBtnText
        isInEditMode = model.isInEditMode
        networksAdapter.submitList(model.item)
    }

    private fun renderEvent(event: MVIUIEvent) {
        if (event is NetworksListEvent) {
            when (event) {
                is NetworksListEvent.AdapterSwapEvent -> networksAdapter.swapItems(event.from, event.to)
                // The profile is shown on the parent fragment manager with no tag.
                NetworksListEvent.OpenProfileScreenEvent -> UserProfileFragment.create().show(parentFragmentManager, null)
                is NetworksListEvent.OpenLink -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.link)))
                NetworksListEvent.ShowNotificationPermissionRequest -> {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on
                    // older versions this event does nothing, since notifications need no such
                    // grant there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
                    }
                }
            }
        } else {
            // Events that are not NetworksListEvent values go to BaseFragment's common handling.
            processCommonEvent(event)
        }
    }
}
