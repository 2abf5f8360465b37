/*
 * Shows a list of icons for one device and hands the chosen IconModel back to whoever opened the
 * screen. create puts the selected icon, the MAC and a ResultReceiver that wraps the caller's
 * listener into the fragment arguments. In onCreate the Dagger component is resolved, either from
 * the nearest parent fragment or from the host context that is an IconsProvider. The callback
 * passed to that component sends the icon through the receiver, which runs the listener on the
 * main looper. Back presses and toolbar navigation go to presenter.close. Pull-to-refresh calls
 * forceLoadIconList, and setListItems stops the spinner and fills the adapter.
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
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.R
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentIconsBinding
import com.beldebex.knext.models.service.account.IconModel
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.Adapter
import com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.IconsListItem
import com.beldebex.knext.ui.refactored.connectedDevices.icons.di.IconsComponent
import com.beldebex.knext.ui.refactored.connectedDevices.icons.di.IconsProvider
import dagger.Lazy
import javax.inject.Inject

class IconsFragment : NewBaseFragment(), IIconsScreen, OnBackPressListener {

    companion object {
        private const val ARG_SELECTED_ICON = "ARG_SELECTED_ICON"
        private const val ARG_MAC = "ARG_MAC"
        private const val RESULT = "RESULT"
        private const val ARG_DATA_CHANGE_LISTENER = "ARG_DATA_CHANGE_LISTENER"

        /**
         * The listener is not stored in a field directly. It travels as a parcelable
         * ResultReceiver in the arguments, and onCreate reads it back from there.
         */
        fun create(selectedIcon: String, mac: String, onIconSelectListener: (IconModel)->Unit): IconsFragment {
            return IconsFragment().apply {
                arguments = Bundle().apply {
                    // Handler on the main looper, so onIconSelectListener runs on the UI thread
                    // whatever thread calls send.
                    onResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            super.onReceiveResult(resultCode, resultData)

                            // A null bundle, or one without RESULT, is ignored. Otherwise the
                            // value is cast to IconModel.
                            if (resultData != null && resultData.containsKey(RESULT)) {
                                onIconSelectListener(resultData.getSerializable(RESULT) as IconModel)
                            }
                        }
                    }
                    putParcelable(ARG_DATA_CHANGE_LISTENER, onResultReceiver)
                    putString(ARG_MAC, mac)
                    putString(ARG_SELECTED_ICON, selectedIcon)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: IconsPresenter

    /**
     * Resolved on first access in onCreate. Example: this fragment sits inside fragment A, which
     * sits inside provider B. The walk adds A to parents, stops at B and builds the component from
     * B. If no parent fragment is a provider, the context must be one.
     */
    private val component: IconsComponent by lazy {
        var parent: Any = this
        val parents = mutableListOf<Any>()

        // Walk up the fragment hierarchy until a provider is found, falling back to the host context
        do {
            val fragmentParent = (parent as Fragment).parentFragment

            if (fragmentParent != null) {
                parent = fragmentParent

                if (parent is IconsProvider) {
                    break
                } else {
                    parents.add(parent)
                }
            } else {
                // Throws IllegalStateException naming the fragments it passed through, so the
                // message shows which host lacks the interface.
                check(context is IconsProvider) { "Host ($parents or $context) must implement ${IconsProvider::class.java}!" }
                parent = context as IconsProvider
                break
            }
        } while (parent is Fragment)

        (parent as IconsProvider).provideIconsComponent(
            requireArguments().getString(ARG_SELECTED_ICON)!!,
            requireArguments().getString(ARG_MAC)!!,
        ) {
            // Wraps the value the component reports under RESULT, so the receiver built in create
            // can cast it and call the listener.
            onResultReceiver.send(Activity.RESULT_OK, Bundle().apply {
                putSerializable(RESULT, it)
            })
        }
    }

    /**
     * Filled by component.inject. Lazy defers building the presenter until Moxy calls
     * providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<IconsPresenter>

    /**
     * Built on first use in onViewCreated. presenter::onItemClick reads the lateinit presenter, so
     * Moxy must have bound it by then.
     */
    private val adapter by lazy {
        Adapter(presenter::onItemClick)
    }

    @ProvidePresenter
    fun providePresenter(): IconsPresenter {
        return daggerPresenter.get()
    }

    private var _binding: FragmentIconsBinding? = null
    /**
     * Valid only between onCreateView and the end of the view's life; outside that window it
     * throws.
     */
    private val binding: FragmentIconsBinding get() = _binding!!

    internal lateinit var onResultReceiver: ResultReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so daggerPresenter is already set if presenter creation
        // happens inside it. Evaluating component here needs the arguments and an attached parent
        // or context.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // Re-read from the arguments because a fragment the system recreates never goes through
        // create, and the lateinit field would otherwise be unset.
        onResultReceiver = requireArguments().getParcelable(ARG_DATA_CHANGE_LISTENER)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentIconsBinding.inflate(inflater, container,  false)
        return binding.root
    }

    override fun onBackPress(): Boolean {
        presenter.close()
        // Returning true marks the back press as consumed; closing is left to the presenter.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            title = getString(R.string.activity_icons_title)
        }

        toolbar.setNavigationOnClickListener {
            presenter.close()
        }

        // Tied to this fragment's lifecycle: the callback is active only while the fragment is
        // started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.base_blue, R.color.base_green,
            R.color.base_yellow, R.color.base_red)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner stays on until the presenter delivers a list through setListItems.
            presenter.forceLoadIconList()
        }
    }

    override fun setListItems(list: List<IconsListItem>) {
        // Called for every list update, including the first load, so it also clears a refresh
        // started by a swipe.
        binding.swipeRefreshLayout.isRefreshing = false
        adapter.setData(list)
    }
}
