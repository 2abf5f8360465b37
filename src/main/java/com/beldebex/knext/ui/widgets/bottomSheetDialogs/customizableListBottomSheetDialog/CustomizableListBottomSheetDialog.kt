/*
 * A bottom sheet that shows a titled vertical list whose rows come entirely from caller-supplied
 * lambdas for creating, binding and typing view holders. The create method puts the title, the row
 * count and an optional ResultReceiver in the arguments bundle, but keeps the lambdas only in
 * fields of the instance. onViewCreated builds the adapter from those fields and then sets the
 * count. The update methods swap a lambda in both the field and the live adapter, so they need the
 * view to exist. Closing by button or by cancel sends to the receiver, which runs the caller's
 * listener.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.customizableListBottomSheetDialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FragmentCustomizableBottomSheetListBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNInfoHolder

class CustomizableListBottomSheetDialog : BaseBottomSheetFragment() {

    /**
     * The default creator returns a hidden KNInfoHolder. It is in effect whenever no lambda was
     * assigned, for example after the system recreates the fragment, because lambdas are not kept
     * in the arguments.
     */
    private var onCreateViewHolder: ((parent: ViewGroup, viewType: Int) -> ViewHolder) =
        { parent, viewType -> KNInfoHolder(requireContext()).apply { root.setVisible(false) } }
    private var onBindViewHolder: ((holder: ViewHolder, position: Int) -> Unit) = { holder, position -> }
    private var getItemViewType: ((position: Int) -> Int) = { 0 }
    private var onCancelOrDismissReceiver: ResultReceiver? = null

    private var _binding: FragmentCustomizableBottomSheetListBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentCustomizableBottomSheetListBinding
        get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment must be built through create or show, since requireArguments throws without
        // arguments. The value is null when no listener was given.
        onCancelOrDismissReceiver = requireArguments().getParcelable(ON_CANCEL_OR_DISMISS_RECEIVER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomizableBottomSheetListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            // dismiss does not go through onCancel, so this send is the only notification on the
            // close-button path.
            onCancelOrDismissReceiver?.send(Activity.RESULT_OK, Bundle())
            dismiss()
        }
        // Always present when built through create. The non-null assertion throws otherwise.
        binding.tvToolBar.text = requireArguments().getString(TITLE)!!


        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = Adapter(
                onCreateViewHolder,
                onBindViewHolder,
                getItemViewType
            )
        }

        // A saved count wins over the argument, so updates survive recreation. For example,
        // created with 3, updated to 5 and then rotated, the list shows 5.
        updateListCount(
            savedInstanceState?.getInt(LIST_COUNT) ?: requireArguments().getInt(LIST_COUNT)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key that onViewCreated reads first.
        outState.putInt(LIST_COUNT, (binding.recyclerView.adapter as Adapter).itemCount)
        super.onSaveInstanceState(outState)
    }

    /**
     * Needs a created view, because it reaches the adapter through binding.
     */
    fun updateListCount(itemsCount: Int) {
        val adapter = (binding.recyclerView.adapter as Adapter)

        adapter.updateListCount(itemsCount)
    }

    /**
     * The field is also updated so that an adapter rebuilt in a later onViewCreated uses the new
     * lambda.
     */
    fun updateBindViewHolder(onBindViewHolder: (holder: ViewHolder, position: Int) -> Unit) {
        this.onBindViewHolder = onBindViewHolder

        (binding.recyclerView.adapter as Adapter).onBindViewHolder = onBindViewHolder
    }

    fun updateCreateViewHolder(onCreateViewHolder: (parent: ViewGroup, viewType: Int) -> ViewHolder) {
        this.onCreateViewHolder = onCreateViewHolder

        (binding.recyclerView.adapter as Adapter).onCreateViewHolder = onCreateViewHolder
    }

    fun updateItemViewType(getItemViewType: (position: Int) -> Int) {
        this.getItemViewType = getItemViewType

        (binding.recyclerView.adapter as Adapter).getItemViewType = getItemViewType
    }

    /**
     * Covers back press and outside taps, sending the same signal as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        onCancelOrDismissReceiver?.send(Activity.RESULT_OK, Bundle())
    }

    data class MenuItem(
        val text: String,
        val id: Int
    )

    companion object {
        const val TAG = "CustomizableListBottomSheetDialog"
        private const val TITLE = "TITLE"
        private const val LIST_COUNT = "LIST_COUNT"
        private const val ON_CANCEL_OR_DISMISS_RECEIVER = "ON_CANCEL_OR_DISMISS_RECEIVER"

        /**
         * Java callers get overloads for the trailing defaults. A null tag falls back to TAG.
         */
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = TAG,
            title: String,
            itemsCount: Int,
            onCreateViewHolder: (parent: ViewGroup, viewType: Int) -> ViewHolder,
            onBindViewHolder: (holder: ViewHolder, position: Int) -> Unit,
            getItemViewType: ((position: Int) -> Int)? = null,
            onCancelOrDismissListener: (() -> Unit)? = null
        ) {
            create(
                title,
                itemsCount,
                onCreateViewHolder,
                onBindViewHolder,
                getItemViewType,
                onCancelOrDismissListener
            )
                .show(fragmentManager, tag ?: TAG)
        }

        fun create(
            title: String,
            itemsCount: Int,
            onCreateViewHolder: (parent: ViewGroup, viewType: Int) -> ViewHolder,
            onBindViewHolder: (holder: ViewHolder, position: Int) -> Unit,
            getItemViewType: ((position: Int) -> Int)? = null,
            onCancelOrDismissListener: (() -> Unit)? = null
        ): CustomizableListBottomSheetDialog {
            return CustomizableListBottomSheetDialog().apply {
                this.onCreateViewHolder = onCreateViewHolder
                this.onBindViewHolder = onBindViewHolder

                // With null, the default stays, so every position reports view type 0.
                if (getItemViewType != null) {
                    this.getItemViewType = getItemViewType
                }

                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putInt(LIST_COUNT, itemsCount)

                    // The receiver's Handler is bound to the looper of the thread calling create,
                    // so the listener runs there.
                    onCancelOrDismissListener?.let {
                        onCancelOrDismissReceiver = object : ResultReceiver(Handler()) {
                            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                super.onReceiveResult(resultCode, resultData)

                                onCancelOrDismissListener()
                            }
                        }
                    }

                    // Inside this block, the name refers to the fragment's field. Unlike the
                    // lambdas, the receiver travels in the arguments and is restored with the
                    // fragment. It is null when no listener was given.
                    putParcelable(ON_CANCEL_OR_DISMISS_RECEIVER, onCancelOrDismissReceiver)
                }
            }
        }
    }
}
