/*
 * Shows a dialog with a selectable list of strings, built on the adapter in this package. The
 * companion sets the list, click listener and selected position on a new instance and shows it
 * under a tag. onViewCreated reads the list and position back from saved state when present. It
 * then builds the adapter, whose row clicks forward the position to the listener and dismiss the
 * dialog. onSaveInstanceState writes both values so they survive recreation.
 */
package com.beldebex.knext.ui.widgets.listDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment

class SimpleListDialogFragment : MvpAppCompatDialogFragment() {
    private var selectedItemPos = -1
    private lateinit var dataList: List<String>
    /**
     * It is public and lateinit because it is assigned after construction and cannot be put into a
     * Bundle.
     */
    lateinit var onClickListener: ((Int) -> Unit)

    private lateinit var recyclerView: RecyclerView

    companion object {
        const val TAG = "SimpleListDialogFragment"

        /**
         * The values are set as plain fields, not as fragment arguments, so after recreation only
         * the saved-state path in onViewCreated brings back the list and position.
         */
        fun newInstance(dataList: List<String>, onClickListener: ((Int) -> Unit), selectedItemPos: Int): SimpleListDialogFragment {
            val fragment = SimpleListDialogFragment()
            fragment.onClickListener = onClickListener
            fragment.dataList = dataList
            fragment.selectedItemPos = selectedItemPos
            return fragment
        }

        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            dataList: List<String>,
            onClickListener: ((Int) -> Unit),
            tag: String? = null,
            selectedItemPos: Int = -1
        ) {
            newInstance(dataList, onClickListener, selectedItemPos)
                .show(
                    fragmentManager, tag ?: SimpleListDialogFragment.TAG
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_simple_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.rvList)

        // On recreation, the saved values replace the fields. A missing array gives an empty list,
        // and a missing position gives -1, which means no row is checked.
        if (savedInstanceState != null) {
            dataList = savedInstanceState.getStringArray("dataList")?.toList() ?: listOf()
            selectedItemPos = savedInstanceState.getInt("selectedItemPos", -1)
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The listener is not restored after recreation, so it may be missing here
        val adapter = SimpleListDialogAdapter({
            if (this::onClickListener.isInitialized) {
                onClickListener(it)
            }
            // The dialog closes on every row click, even when no listener is set.
            dismiss()
        }, selectedItemPos)
        adapter.setData(dataList)
        recyclerView.adapter = adapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArray("dataList", dataList.toTypedArray())
        outState.putInt("selectedItemPos", selectedItemPos)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Gives the window a transparent background inset by 24 dp on each side, so the content
        // sits away from the window edges.
        val inset: Int = LayoutHelper.convertDpToPx(24)
        dialog?.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), inset, inset, inset, inset))

    }
}
