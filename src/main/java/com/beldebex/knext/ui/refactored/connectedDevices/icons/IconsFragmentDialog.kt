/*
 * Shows a bottom sheet with the current device icon and a grouped icon list, and returns the icon
 * the user picks to the caller as an IconModel. The companion's create wraps the caller's listener
 * in a main-looper ResultReceiver and stores it, with the MAC, selected type, current model and
 * auto flag, in the arguments. onCreate injects through a component found up the fragment tree or
 * on the host, then reads the receiver back from the arguments. The presenter fills the adapter
 * through setListItems. Adapter clicks go to the presenter, whose callback sends the chosen model
 * through the receiver.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentIconsBinding
import com.beldebex.knext.models.service.account.IconModel
import com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.Adapter
import com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.IconsListItem
import com.beldebex.knext.ui.refactored.connectedDevices.icons.di.IconsComponent
import com.beldebex.knext.ui.refactored.connectedDevices.icons.di.IconsProvider
import com.squareup.picasso.Picasso
import dagger.Lazy
import javax.inject.Inject

class IconsFragmentDialog : BaseBottomSheetMoxyFragment(), IIconsScreen, OnBackPressListener {

    @Inject
    lateinit var daggerPresenter: Lazy<IconsPresenter>

    /**
     * Built on first access, which is the inject call in onCreate. The !! calls throw if the
     * arguments lack the MAC or selected icon that create puts there.
     */
    val component: IconsComponent by lazy {
        findIconsProvider().provideIconsComponent(
            requireArguments().getString(ARG_SELECTED_ICON)!!,
            requireArguments().getString(ARG_MAC)!!
        ) {
            // Runs only after onCreate has assigned onResultReceiver, so the lateinit field is set
            // by then; the model travels under RESULT with RESULT_OK.
            onResultReceiver.send(Activity.RESULT_OK, Bundle().apply {
                putSerializable(RESULT, it)
            })
        }
    }

    /**
     * Resolved through the Dagger Lazy on first use, so it needs component.inject to have run
     * first, or the lateinit daggerPresenter throws.
     */
    val presenter: IconsPresenter by lazy {
        daggerPresenter.get()
    }

    private var _binding: FragmentIconsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private lateinit var onResultReceiver: ResultReceiver
    /**
     * Icon clicks pass the clicked item's type string straight to the presenter.
     */
    private val adapter by lazy {
        Adapter(
            onIconClick = presenter::onItemClick
        )
    }

    companion object {

        private const val ARG_SELECTED_ICON = "ARG_SELECTED_ICON"
        private const val ARG_MAC = "ARG_MAC"
        private const val ARG_DATA_CHANGE_LISTENER = "ARG_DATA_CHANGE_LISTENER"
        private const val RESULT = "RESULT"
        private const val ICON_MODEL = "iconModel"
        private const val IS_AUTO_ICON = "isAutoIcon"
        const val TAG = "IconsFragmentDialog"

        fun create(
            selectedIcon: String,
            mac: String,
            onIconSelectListener: (IconModel) -> Unit,
            iconModel: IconModel,
            isAutoIcon: Boolean,
        ) =
            IconsFragmentDialog().also { fragment ->
                fragment.onResultReceiver = object : ResultReceiver(
                    Handler(Looper.getMainLooper())
                ){
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        // Bundles without RESULT are ignored; the cast assumes the value is an
                        // IconModel.
                        resultData?.takeIf { it.containsKey(RESULT) }?.let {
                            onIconSelectListener(it.getSerializable(RESULT) as IconModel)
                        }
                    }
                }
                // The receiver goes into the arguments as a Parcelable so onCreate can restore it
                // after the fragment is recreated, when the field set above is empty again.
                fragment.arguments = Bundle().apply {
                    putParcelable(ARG_DATA_CHANGE_LISTENER, fragment.onResultReceiver)
                    putString(ARG_MAC, mac)
                    putString(ARG_SELECTED_ICON, selectedIcon)
                    putSerializable(ICON_MODEL, iconModel)
                    putBoolean(IS_AUTO_ICON, isAutoIcon)
                }
            }

        fun show(
            childFragmentManager: FragmentManager,
            selectedIcon: String,
            mac: String,
            onIconSelectListener: (IconModel) -> Unit,
            iconModel: IconModel,
            isAutoIcon: Boolean,
        ) {
            create(
                selectedIcon = selectedIcon,
                mac = mac,
                onIconSelectListener = onIconSelectListener,
                iconModel = iconModel,
                isAutoIcon = isAutoIcon
            ).show(
                childFragmentManager,
                TAG
            )
        }
    }

    // Walks up the parent fragments, then falls back to the host context
    private fun findIconsProvider(): IconsProvider {
        // Collected only for the exception message.
        val parents = mutableListOf<Fragment>()
        var current: Fragment = this
        // For a dialog inside child fragment A, which sits in fragment B, A is checked, then B,
        // and then the context, usually the activity.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is IconsProvider) {
                return current
            }
            parents.add(current)
        }
        return context as? IconsProvider
            ?: throw IllegalStateException("Host ($parents or $context) must implement ${IconsProvider::class.java}!")
    }

    /**
     * Injection runs before super.onCreate so the presenter can be resolved when the base class
     * creates it. The receiver is then re-read from the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
        onResultReceiver =
            requireArguments().getParcelable<ResultReceiver>(ARG_DATA_CHANGE_LISTENER)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentIconsBinding.inflate(inflater, container, false)
        // The view is attached only after the binding exists.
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

    /**
     * The back press is always consumed by closing the sheet.
     */
    override fun onBackPress(): Boolean {
        dismiss()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
            adapter = this@IconsFragmentDialog.adapter
        }
        // The header is filled only when a current model was passed.
        requireArguments().getSerializable(ICON_MODEL)?.let {
            it as IconModel
            binding.tvBottomInfo.setText(
                if (requireArguments().getBoolean(IS_AUTO_ICON)) {
                    R.string.activity_connected_device_card_client_details_icon_auto_detect
                } else {
                    R.string.activity_connected_device_card_client_details_icon_picked_by_user
                }
            )
            // Falls back from name to type, then to an empty string.
            binding.tvName.text = it.name ?: it.type ?: ""
            (it.icon.orEmpty().takeIf { url -> url.isNotEmpty() }
                ?.let { url -> Picasso.get().load(url) } ?: binding.ivIconStart.let { imageView ->
                imageView.setImageResource(R.drawable.device_generic)
                // Returning null after setting the generic drawable makes the safe-call chain skip
                // Picasso, so a null or empty URL shows the fallback without a load.
                null
            })?.fit()?.centerCrop()?.error(R.drawable.device_generic)?.into(binding.ivIconStart)
            // Set from the name only, so it is null when the name is null.
            binding.ivIconStart.contentDescription = it.name
        }
    }

    override fun setListItems(list: List<IconsListItem>) {
        adapter.setData(list)
    }

}
