/*
 * Shows a bottom sheet with a titled list of strings and reports the user's choice back through
 * ResultReceiver objects. The companion factories put the title, the list, the preselected index,
 * the display flags and the receivers into the fragment's arguments. onCreate reads the receivers
 * back, and onViewCreated builds the adapter and the optional neutral button from those same
 * arguments. onSaveInstanceState writes the current list and checked index into saved state, and a
 * recreated view prefers these over the arguments. A tap on an item, the neutral button or the
 * close button sends to the matching receiver and then dismisses the sheet.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FragmentBottomSheetListBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.recycler.Adapter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.recycler.model.ItemModel

class ListBottomSheetDialog : BaseBottomSheetFragment() {

    private var _binding: FragmentBottomSheetListBinding? = null
    /**
     * Only valid between onCreateView and the end of the view's life, because the non-null
     * assertion throws while _binding is still null.
     */
    private val binding get() = _binding!!

    private lateinit var onPositiveButtonClickReceiver: ResultReceiver
    private var onNeutralButtonClickReceiver: ResultReceiver? = null
    /**
     * Only the close button and onCancel send to this receiver; item and neutral clicks dismiss
     * without notifying it.
     */
    private var onCancelOrDismissReceiver: ResultReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onPositiveButtonClickReceiver = requireArguments().getParcelable(ON_POS_CLICK_RESULT_RECEIVER)!!
        onNeutralButtonClickReceiver = requireArguments().getParcelable(ON_NEUTRAL_CLICK_RESULT_RECEIVER)
        onCancelOrDismissReceiver = requireArguments().getParcelable(ON_CANCEL_OR_DISMISS_RESULT_RECEIVER)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //CLOSE BUTTON
        binding.btnClose.setOnClickListener {
            // The empty Bundle carries no data; the listener built in create ignores resultData.
            onCancelOrDismissReceiver?.send(RESULT_OK, Bundle())
            dismiss()
        }

        //TITLE
        binding.tvToolBar.text = requireArguments().getString(TITLE)!!

        //RECYCLER VIEW
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // SHOW_ITEM_DIVIDER defaults to false when absent, but SHOW_SELECTED_ITEM_STATUS
            // defaults to true, so only an explicit false, as the menu dialog stores, hides the
            // checked state.
            adapter = Adapter(
                onItemClickListener = ::onItemClick,
                showItemDivider = requireArguments().getBoolean(SHOW_ITEM_DIVIDER),
                showSelectedItemStatus = requireArguments().getBoolean(SHOW_SELECTED_ITEM_STATUS, true)
            )
        }

        // Saved state wins so a selection survives recreation. Example: list [A, B, C] with index
        // 1 marks only B; -1 matches no index, so nothing is checked.
        val mSelectedItem = if (savedInstanceState != null)  savedInstanceState.getInt(SELECTED_ITEM)
        else requireArguments().getInt(SELECTED_ITEM)
        // LIST OF ITEMS
        (savedInstanceState?.getStringArrayList(LIST) ?: requireArguments().getStringArrayList(LIST))!!
            .mapIndexed { index, s -> ItemModel(s, index == mSelectedItem) }
            .also { (binding.recyclerView.adapter as Adapter).setData(it) }

        // getInt returns 0 for a missing key, and create stores the key only for a non-null
        // resource, so 0 means no neutral button; the menu dialog never stores it.
        val buttonText = requireArguments().getInt(NEUTRAL_BTN_TEXT_RESOURCE)
        if (buttonText != 0) {
            binding.neutralBtn.setVisible(true)
            binding.neutralBtn.setText(buttonText)
            binding.neutralBtn.setOnClickListener {
                onNeutralButtonClickReceiver?.send(RESULT_OK, Bundle())
                // dismiss() does not trigger onCancel, so the cancel receiver is not notified
                // here.
                dismiss()
            }
        } else binding.neutralBtn.setVisible(false)
    }

    /**
     * Saves the adapter's current contents rather than the arguments, so a list replaced through
     * updateList also survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        (binding.recyclerView.adapter as Adapter).list.map { it.name }.also {
            outState.putStringArrayList(LIST, ArrayList(it))
        }
        val selectedItem = (binding.recyclerView.adapter as Adapter).list.indexOfFirst { it.isChecked }
        outState.putInt(SELECTED_ITEM, selectedItem)
        super.onSaveInstanceState(outState)
    }

    /**
     * Covers system cancellation such as back press or a tap outside the sheet, which bypasses the
     * close button's own send.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelOrDismissReceiver?.send(RESULT_OK, Bundle())
    }

    /**
     * Only the position travels in the result; each factory's receiver turns it into the caller's
     * value.
     */
    private fun onItemClick(position: Int) {
        onPositiveButtonClickReceiver.send(RESULT_OK, Bundle().apply {
            putInt(SELECTED_RESULT_POSITION, position)
        })
        dismiss()
    }

    /**
     * Must be called while the view exists, since it goes through binding. A null selectedItem
     * leaves every item unchecked.
     */
    fun updateList(list: List<String>, selectedItem: Int? = null) {
        (binding.recyclerView.adapter as Adapter).setData(list.mapIndexed { index, s ->  ItemModel(s, selectedItem != null && index == selectedItem ) })
    }

    /**
     * Only text is shown in the list; the whole MenuItem, id included, is handed back to the
     * listener.
     */
    data class MenuItem(val text: String, val id: Int)

    companion object {

        fun showMenuLikeDialog(
            fragmentManager: FragmentManager,
            tag: String? = TAG,
            title: String = "",
            list: List<MenuItem>,
            selectListener: (MenuItem) -> Unit
        ) {
            createMenuLikeDialog(title, list, selectListener)
                .show(fragmentManager, tag)
        }

        /**
         * The receiver maps the returned position back into the captured list. Example: a tap on
         * row 2 invokes selectListener with list[2]. Index -1 and the status flag set to false
         * keep every row unchecked.
         */
        private fun createMenuLikeDialog(
            title: String,
            list: List<MenuItem>,
            selectListener: (MenuItem) -> Unit
        ) = ListBottomSheetDialog().also { it.arguments = Bundle().apply {
            putString(TITLE, title)
            it.onPositiveButtonClickReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    // resultData is asserted non-null; onItemClick always sends a Bundle holding
                    // the position.
                    val item = list[resultData!!.getInt(SELECTED_RESULT_POSITION)]
                    selectListener.invoke(item)
                }
            }
            putParcelable(ON_POS_CLICK_RESULT_RECEIVER, it.onPositiveButtonClickReceiver)
            putInt(SELECTED_ITEM, -1)
            putBoolean(SHOW_SELECTED_ITEM_STATUS, false)
            putStringArrayList(LIST, ArrayList(list.map { m -> m.text }))
        }}

        /**
         * Builds the dialog without showing it, so the caller can keep the instance, for example
         * to call updateList.
         */
        fun create(
            title: String,
            list: List<String>,
            selectedItem: Int = -1,
            selectListener: (Int) -> Unit,
            neutralButtonTextResource: Int? = null,
            onNeutralButtonClickListener: (() -> Unit)? = null,
            showItemDivider: Boolean = false,
            showSelectedItemStatus: Boolean = true,
            onCancelOrDismissListener: (() -> Unit)? = null,
        ) = ListBottomSheetDialog().also { it.arguments = Bundle().apply {
            putString(TITLE, title)
            putInt(SELECTED_ITEM, selectedItem)
            putBoolean(SHOW_ITEM_DIVIDER, showItemDivider)
            putBoolean(SHOW_SELECTED_ITEM_STATUS, showSelectedItemStatus)
            putStringArrayList(LIST, ArrayList(list))
            neutralButtonTextResource?.let {
                putInt(NEUTRAL_BTN_TEXT_RESOURCE, it)
            }
            //ON ITEM CLICK
            it.onPositiveButtonClickReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    selectListener.invoke(resultData!!.getInt(SELECTED_RESULT_POSITION))
                }
            }
            putParcelable(ON_POS_CLICK_RESULT_RECEIVER, it.onPositiveButtonClickReceiver)

            //ON NEUTRAL BUTTON CLICK
            onNeutralButtonClickListener?.let { listener ->
                it.onNeutralButtonClickReceiver = object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        listener.invoke()
                    }
                }
            }
            // Stores null when no neutral listener was given, and onCreate then reads back null.
            putParcelable(ON_NEUTRAL_CLICK_RESULT_RECEIVER, it.onNeutralButtonClickReceiver)

            //ON DIALOG CANCEL OR DISMISS
            onCancelOrDismissListener?.let { listener ->
                it.onCancelOrDismissReceiver = object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        listener.invoke()
                    }
                }
            }
            putParcelable(ON_CANCEL_OR_DISMISS_RESULT_RECEIVER, it.onCancelOrDismissReceiver)
        }}

        /**
         * Generates overloads so Java callers can omit trailing defaulted parameters.
         */
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = TAG,
            title: String = "",
            list: List<String>,
            selectedItem: Int = -1,
            selectListener: (Int) -> Unit,
            neutralButtonTextResource: Int? = null,
            onNeutralButtonClickListener: (() -> Unit)? = null,
            showItemDivider: Boolean = false,
            showSelectedItemStatus: Boolean = true,
            onCancelOrDismissListener: (() -> Unit)? = null,
        ) {
            // A null tag falls back to TAG here.
            create(
                title = title,
                list = list,
                selectedItem = selectedItem,
                selectListener = selectListener,
                neutralButtonTextResource = neutralButtonTextResource,
                onNeutralButtonClickListener = onNeutralButtonClickListener,
                showItemDivider = showItemDivider,
                showSelectedItemStatus = showSelectedItemStatus,
                onCancelOrDismissListener = onCancelOrDismissListener
            )
                .show(fragmentManager, tag ?: TAG)
        }

        /**
         * Default fragment tag used by both show functions.
         */
        const val TAG = "ListDialog"
        private const val TITLE = "title"
        private const val LIST = "list"
        private const val SELECTED_ITEM = "selectedItem"
        /**
         * Key inside the result Bundle sent to the positive receiver, not an argument key.
         */
        private const val SELECTED_RESULT_POSITION = "position"
        private const val SHOW_ITEM_DIVIDER = "showItemDivider"
        private const val SHOW_SELECTED_ITEM_STATUS = "showSelectedItemStatus"
        private const val NEUTRAL_BTN_TEXT_RESOURCE = "neutralButtonTextResource"
        private const val ON_POS_CLICK_RESULT_RECEIVER = "onPosClickResultReceiver"
        private const val ON_NEUTRAL_CLICK_RESULT_RECEIVER = "onNeutralButtonClickReceiver"
        private const val ON_CANCEL_OR_DISMISS_RESULT_RECEIVER = "ON_CANCEL_OR_DISMISS_RESULT_RECEIVER"
    }
}
