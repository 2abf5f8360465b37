/*
 * Shows a bottom sheet with a title, a list of strings with an optional highlighted entry, a close
 * button and an optional neutral button. Callers never touch the fragment directly: create wraps
 * the selection and neutral-button lambdas in ResultReceivers and stores them, with every display
 * option, in the arguments bundle. onCreate reads the receivers back, and onViewCreated builds the
 * list and buttons from the same bundle. An item tap sends its position through the receiver to
 * the caller's lambda and then dismisses the sheet. The show overloads differ only in which values
 * they fix, and each ends in create followed by show with the TAG fallback.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog

import android.app.Activity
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

class ListDialog: BaseBottomSheetFragment() {
    private var _binding: FragmentBottomSheetListBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    /**
     * This comes from the arguments in onCreate, and the !! there means a bundle without
     * "onResultReceiver" crashes the fragment.
     */
    private lateinit var onResultReceiver: ResultReceiver
    private var onNeutralButtonClickReceiver: ResultReceiver? = null

    /**
     * The "position" key here must match the one the receiver in create reads; the sheet closes
     * after the result is sent.
     */
    private fun onItemClick(position: Int) {
        onResultReceiver.send(Activity.RESULT_OK, Bundle().apply { putInt("position", position) } )
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onResultReceiver = requireArguments().getParcelable("onResultReceiver")!!
        // This is null when create got no neutral listener, because create then stores a null
        // parcelable under this key.
        onNeutralButtonClickReceiver = requireArguments().getParcelable("onNeutralButtonClickReceiver")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBottomSheetListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            btnClose.setOnClickListener { dismiss() }
            // The title is required; create always writes it, with show passing an empty string
            // when no title is given.
            tvToolBar.text = requireArguments().getString("title")!!

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The selected-status flag defaults to true if the key is missing, while the
                // divider flag defaults to false.
                adapter = Adapter(
                    ::onItemClick,
                    requireArguments().getBoolean("showItemDivider"),
                    requireArguments().getBoolean("showSelectedItemStatus", true)
                ).let { recyclerAdapter ->
                    val selectedItem = requireArguments().getInt("selectedItem")
                    val list = requireArguments().getStringArrayList("list")!!
                    recyclerAdapter.setData(
                        list.mapIndexed { index, s ->
                            ItemModel(
                                s,
                                if (index == selectedItem) true else false
                            )
                        }
                    )
                    recyclerAdapter
                }
            }

            // getInt returns 0 when the key is absent, and create writes the key only for a
            // non-null resource. So 0 means no neutral button and the button is hidden.
            requireArguments().getInt("neutralButtonTextResource").let {
                if (it != 0) {
                    neutralBtn.setVisible(true)
                    neutralBtn.setText(it)
                    neutralBtn.setOnClickListener {
                        // The ?. skips sending when no neutral listener was supplied, so the tap
                        // then only closes the sheet.
                        onNeutralButtonClickReceiver?.send(Activity.RESULT_OK, Bundle())
                        dismiss()
                    }
                } else neutralBtn.setVisible(false)
            }

        }
    }

    companion object {
        const val TAG = "ListDialog"

         /**
          * Builds the dialog without showing it; every option lives in the arguments bundle so
          * onCreate and onViewCreated can read it back.
          */
         fun create(
            title: String,
            list: List<String>,
            selectedItem: Int = -1,
            selectListener: (position: Int) -> Unit,
            neutralButtonTextResource: Int? = null,
            onNeutralButtonClickListener: (() -> Unit)? = null,
            showItemDivider: Boolean = false,
            showSelectedItemStatus: Boolean = true
        ) = ListDialog().also { listDialog ->
            listDialog.arguments = Bundle().apply {
                putString("title", title)
                // Callbacks are passed through the arguments as parcelable receivers
                listDialog.onResultReceiver = object : ResultReceiver(Handler()){
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        // resultData always comes from onItemClick, which always writes
                        // "position", so the !! holds for sends made by this class.
                        val position = resultData!!.getInt("position")
                        selectListener.invoke(position)
                    }
                }
                // The receiver is set on the instance and also parcelled into the arguments;
                // onCreate takes the copy from the arguments.
                putParcelable("onResultReceiver", listDialog.onResultReceiver)
                putInt("selectedItem", selectedItem)
                putBoolean("showItemDivider", showItemDivider)
                putBoolean("showSelectedItemStatus", showSelectedItemStatus)
                putStringArrayList("list", ArrayList<String>(list))
                // Leaving the key out, rather than writing null, is what makes onViewCreated read
                // 0 and hide the neutral button.
                neutralButtonTextResource?.let { putInt("neutralButtonTextResource", it) }
                onNeutralButtonClickListener?.let {
                    listDialog.onNeutralButtonClickReceiver = object : ResultReceiver(Handler()){
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            super.onReceiveResult(resultCode, resultData)
                            it.invoke()
                        }
                    }
                }
                // This runs even without a listener and stores null, which onCreate reads back as
                // no neutral receiver.
                putParcelable("onNeutralButtonClickReceiver", listDialog.onNeutralButtonClickReceiver)

            }
        }

        /**
         * Every other overload ends here; a null tag falls back to TAG when the fragment is added.
         */
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = null,
            title: String = "",
            list: List<String>,
            selectedItem: Int = -1,
            selectListener: (position: Int) -> Unit,
            neutralButtonTextResource: Int? = null,
            onNeutralButtonClickListener: (() -> Unit)? = null,
            showItemDivider: Boolean = false,
            showSelectedItemStatus: Boolean = true
        ) = create(
            title = title,
            list = list,
            selectedItem = selectedItem,
            selectListener = selectListener,
            neutralButtonTextResource = neutralButtonTextResource,
            onNeutralButtonClickListener = onNeutralButtonClickListener,
            showItemDivider = showItemDivider,
            showSelectedItemStatus = showSelectedItemStatus
        ).show(fragmentManager, tag ?: TAG)

        /**
         * Forwards with no neutral button, no dividers and selection status shown.
         */
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = null,
            title: String,
            list: List<String>,
            selectedItem: Int,
            selectListener: (position: Int) -> Unit,
        ) = show(
            fragmentManager,
            tag,
            title,
            list,
            selectedItem,
            selectListener,
            null,
            null,
            false,
            true
        )

        /**
         * Like the overload above, but it passes through the neutral button text; with no click
         * listener, a tap on that button only dismisses.
         */
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = null,
            title: String,
            list: List<String>,
            selectedItem: Int,
            selectListener: (position: Int) -> Unit,
            neutralButtonTextResource: Int? = null,
        ) = show(
            fragmentManager,
            tag,
            title,
            list,
            selectedItem,
            selectListener,
            neutralButtonTextResource,
            null,
            false,
            true
        )

        fun show(
            fragmentManager: FragmentManager,
            tag: String? = null,
            title: String,
            list: List<String>,
            selectedItem: Int,
            selectListener: (position: Int) -> Unit,
            neutralButtonTextResource: Int? = null,
            onNeutralButtonClickListener: (() -> Unit)? = null,
        ) = show(
            fragmentManager,
            tag,
            title,
            list,
            selectedItem,
            selectListener,
            neutralButtonTextResource,
            onNeutralButtonClickListener,
            false,
            true
        )

        fun show(
            fragmentManager: FragmentManager,
            tag: String? = null,
            title: String,
            list: List<String>,
            selectedItem: Int,
            selectListener: (position: Int) -> Unit,
            neutralButtonTextResource: Int? = null,
            onNeutralButtonClickListener: (() -> Unit)? = null,
            showItemDivider: Boolean = false,
        ) = show(
            fragmentManager,
            tag,
            title,
            list,
            selectedItem,
            selectListener,
            neutralButtonTextResource,
            onNeutralButtonClickListener,
            showItemDivider,
            true
        )

        /**
         * Passes -1 as selectedItem, so no row is highlighted.
         */
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = null,
            title: String,
            list: List<String>,
            selectListener: (position: Int) -> Unit,
        ) = show(
            fragmentManager,
            tag,
            title,
            list,
            -1,
            selectListener,
            null,
            null,
            false,
            true
        )

        /**
         * Uses an empty title and highlights no row.
         */
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = null,
            list: List<String>,
            selectListener: (position: Int) -> Unit,
        ) = show(
            fragmentManager,
            tag,
            "",
            list,
            -1,
            selectListener,
            null,
            null,
            false,
            true
        )

        /**
         * The smallest form: default tag, empty title, no highlighted row and no neutral button.
         */
        fun show(
            fragmentManager: FragmentManager,
            list: List<String>,
            selectListener: (position: Int) -> Unit,
        ) = show(
            fragmentManager,
            null,
            "",
            list,
            -1,
            selectListener,
            null,
            null,
            false,
            true
        )

    }
}
