/*
 * Shows a multi-select list in a bottom sheet and returns the chosen item indices to the caller
 * through a ResultReceiver. create packs the title, item names, initially selected indices and the
 * receiver into the arguments, and onCreate reads the receiver back. onViewCreated builds
 * ItemModel rows and the Adapter, and onItemLick keeps selectedItems and each row's isChecked in
 * step. The Done button from addBottomView sends selectedItems to the receiver, which calls the
 * caller's listener.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.multiChoiseBottomSheet

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FragmentBottomSheetMultiChoiseDialogAddBtnBinding
import com.beldebex.knext.databinding.FragmentBottomSheetMultiChoiseDialogBinding
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.recycler.Adapter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.recycler.model.ItemModel

class MultiChoiseBottomSheetDialog : BaseBottomSheetFragment() {
    private var _binding: FragmentBottomSheetMultiChoiseDialogBinding? = null
    private val binding get() = checkNotNull(_binding)

    private lateinit var adapterItems: List<ItemModel>
    private lateinit var adapter: Adapter
    /**
     * Indices into the ITEMS list, in the order they were picked; this list is saved with instance
     * state and sent on Done.
     */
    private val selectedItems = arrayListOf<Int>()

    private lateinit var onResultReceiver: ResultReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the receiver from arguments lets a fragment that the system recreates get it
        // back.
        onResultReceiver = checkNotNull(requireArguments().getParcelable(RECEIVER_KEY))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetMultiChoiseDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.apply {
            tvToolBar.text = checkNotNull(requireArguments().getString(TITLE))

            recyclerView.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                adapter = Adapter(::onItemLick, showItemDivider = true).also {
                    selectedItems.apply {
                        clear()

                        // Saved state takes priority over the initial arguments, so picks made
                        // before recreation are kept; with neither, nothing starts selected.
                        addAll(
                            savedInstanceState?.getIntegerArrayList(SELECTED_ITEMS_KEY)
                                ?: requireArguments().getIntegerArrayList(SELECTED_ITEMS_KEY)
                                ?: mutableListOf()
                        )
                    }

                    // Row i is checked when i is in selectedItems; for example, items [a, b, c]
                    // with selected [2] leave only c checked.
                    adapterItems = checkNotNull(requireArguments().getStringArrayList(ITEMS_KEY))
                        .mapIndexed { index, name ->
                            ItemModel(name = name, isChecked = selectedItems.contains(index))
                        }

                    it.setData(adapterItems)

                    // Kept in a field so onItemLick can notify it; adapterItems is the same list
                    // the adapter holds, so flipping isChecked there changes what it binds.
                    this@MultiChoiseBottomSheetDialog.adapter = it
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntegerArrayList(SELECTED_ITEMS_KEY, selectedItems)
    }

    private fun onItemLick(position: Int) {
        if (selectedItems.contains(position)) {
            // On a list of Int, this remove takes its argument as a value, not an index, so it
            // drops the position number itself.
            selectedItems.remove(position)
        } else {
            selectedItems.add(position)
        }

        adapterItems[position].isChecked = !adapterItems[position].isChecked
        // Adapter has no payload-aware onBindViewHolder, so this rebinds the row through bindData
        // with the updated isChecked.
        adapter.notifyItemChanged(position, System.currentTimeMillis().toString())
    }

    override fun addBottomView(): View {
        val btnDoneBinding = FragmentBottomSheetMultiChoiseDialogAddBtnBinding.inflate(layoutInflater)

        btnDoneBinding.btnDone.setOnClickListener {
            val bundle = Bundle()
            bundle.putIntegerArrayList(SELECTED_ITEMS_KEY, selectedItems)
            onResultReceiver.send(Activity.RESULT_OK, bundle)
            dismiss()
        }

        return btnDoneBinding.root
    }

    companion object {
        private const val RECEIVER_KEY = "RECEIVER"
        private const val TITLE = "TITLE"
        private const val ITEMS_KEY = "ITEMS"
        private const val SELECTED_ITEMS_KEY = "SELECTED_ITEMS"

        fun create(
            title: String,
            list: List<String>,
            selected: List<Int> = emptyList(),
            selectListener: (selected: List<Int>) -> Unit
        ): MultiChoiseBottomSheetDialog {
            return MultiChoiseBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    // The field is set here too, but onCreate reassigns it from arguments; a
                    // Handler built with no argument uses the calling thread's looper, and results
                    // are posted there.
                    onResultReceiver = object : ResultReceiver(Handler()) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            super.onReceiveResult(resultCode, resultData)

                            selectListener.invoke(
                                resultData!!.getIntegerArrayList(SELECTED_ITEMS_KEY)?.toList() ?: listOf()
                            )
                        }
                    }
                    putParcelable(RECEIVER_KEY, onResultReceiver)
                    putIntegerArrayList(SELECTED_ITEMS_KEY, ArrayList(selected))
                    putStringArrayList(ITEMS_KEY, ArrayList(list))
                }
            }
        }
    }
}
