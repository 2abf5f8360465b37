/*
 * Shows the IntelliQoS settings as a list whose rows come from the presenter through setListItems,
 * and sends user actions back to it. In onCreate the Dagger component is found in an enclosing
 * fragment or the host and injects the fragment, and Moxy then gets the presenter from
 * providePresenter. The view binding exists only between onCreateView and onDestroyView. Toggles,
 * info and reset taps reach presenter methods through the adapter. showResetAlert asks before
 * resetConfirm is called, and a drag of priority rows ends in at most one itemMove call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentIntelliQosBinding
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.Adapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.di.IntelliQoSComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.di.IntelliQoSComponentProvider
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class IntelliQoSFragment : NewBaseFragment(), IIntelliQoSScreen {

    companion object {
        fun create() = IntelliQoSFragment()
    }

    @InjectPresenter
    lateinit var presenter: IntelliQoSPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<IntelliQoSPresenter>

    // Looks for a component provider among the parent fragments first, then in the host context
    val component: IntelliQoSComponent by lazy {
        val checkedFragments = mutableListOf<Fragment>()
        var current: Fragment = this
        // Climbs toward the outermost fragment and stops at the first provider, so a nearer parent
        // wins over farther ones and over the host.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is IntelliQoSComponentProvider) return@lazy current.provide()
            checkedFragments.add(current)
        }
        val hostContext = context
        // With no provider anywhere, this throws IllegalStateException, naming every parent
        // fragment checked and the host context.
        check(hostContext is IntelliQoSComponentProvider) {
            "Host ($checkedFragments or $hostContext) must implement ${IntelliQoSComponentProvider::class.java}!"
        }
        hostContext.provide()
    }

    private var _binding: FragmentIntelliQosBinding? = null
    /**
     * Throws a NullPointerException before onCreateView and after onDestroyView, because _binding
     * is null there.
     */
    private val binding: FragmentIntelliQosBinding
        get() = _binding!!

    /**
     * Built on first use in onViewCreated. The bound method references capture the presenter as it
     * is then, so Moxy must have set it by that point. The same adapter is kept when the view is
     * recreated.
     */
    private val adapter by lazy {
        Adapter(
            presenter::onNtcEnableChangeListener,
            presenter::onQosEnableChangeListener,
            presenter::onInfoClick,
            presenter::onResetClick
        )
    }

    @ProvidePresenter
    fun providePresenter(): IntelliQoSPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // providePresenter reads daggerPresenter, so injection runs before super.onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override fun close() = requireActivity().finish()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentIntelliQosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the lazily kept adapter lets the old RecyclerView and its rows be freed once
        // the view is gone.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { presenter.close() }
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        requireActivity().setTitle(R.string.activity_network_rules_intelliQoS)
        binding.toolbar.setNavigationOnClickListener { presenter.close() }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        ItemTouchHelper(PriorityOrderCallback()).attachToRecyclerView(binding.recyclerView)
    }

    override fun setListItems(items: List<IntelliQoSWrapper>) {
        adapter.setData(items)
        // A full notify, so every visible row rebinds on each update.
        adapter.notifyDataSetChanged()
    }

    override fun showResetAlert() {
        // Hosted in childFragmentManager. Only the positive button calls resetConfirm, and
        // cancelling changes nothing.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            title = getString(R.string.fragment_intelliQos_btnReset),
            positiveButtonText = getString(R.string.ok),
            onPositiveButtonClickListener = presenter::resetConfirm,
            negativeButtonText = getString(R.string.cancel)
        )
    }

    /**
     * Priority rows are reordered by a long press. The rows move on screen while dragging; the
     * presenter gets one move, from where the drag started to where it was dropped.
     */
    private inner class PriorityOrderCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        /**
         * NO_POSITION in both means no drag is in progress.
         */
        private var dragFrom = RecyclerView.NO_POSITION
        private var dragTo = RecyclerView.NO_POSITION

        private fun isPriorityRow(holder: RecyclerView.ViewHolder) =
            holder.itemViewType == IntelliQoSWrapper.Companion.ViewType.PRIORITY.type

        /**
         * Returning 0 stops non-priority rows from being picked up at all.
         */
        override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (isPriorityRow(viewHolder)) super.getDragDirs(recyclerView, viewHolder) else 0

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Refusing non-priority targets keeps a dragged row inside the priority block.
            if (!isPriorityRow(target)) return false
            // Only the first step records the start. For example, dragging row 3 down to row 5
            // calls onMove for 3 to 4 and then 4 to 5, which leaves dragFrom at 3 and dragTo at 5.
            if (dragFrom == RecyclerView.NO_POSITION) dragFrom = viewHolder.bindingAdapterPosition
            dragTo = target.bindingAdapterPosition
            // Moves the row on screen only; the adapter's data is not reordered here.
            adapter.notifyItemMoved(viewHolder.bindingAdapterPosition, dragTo)
            return true
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Runs once when the drag is released. In the example above it calls itemMove(3, 5). A
            // drag that returns to its start, or has no moves, sends nothing.
            if (dragFrom != RecyclerView.NO_POSITION && dragFrom != dragTo) presenter.itemMove(dragFrom, dragTo)
            // Resetting both makes the next drag record its own start.
            dragFrom = RecyclerView.NO_POSITION
            dragTo = RecyclerView.NO_POSITION
        }

        /**
         * Swipe directions are 0, so this is never reached.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
    }
}
