/*
 * Shows a dialog that lists a service's internet-safety profiles and reports either the chosen
 * position or an edit request to two listeners. newInstance sets the service and both listeners
 * directly on the instance. onSaveInstanceState stores only the service, so after recreation
 * onCreateView can reload it but finds the listeners unset. When everything is set, it inflates
 * the layout, takes the title from the service type, and hands the profiles, the default position
 * and an item-click callback to Adapter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener

class SelectInternetSafetyDialog : MvpAppCompatDialogFragment() {

    companion object {
        const val TAG = "SelectInternetSafetyDialog"

        @JvmStatic
        fun newInstance(
            service: BaseInternetSafetyModel,
            listener: OnProfileSelectListener,
            editListener: OnEditClickListener
        ): SelectInternetSafetyDialog {
            val dialog = SelectInternetSafetyDialog()
            dialog.service = service
            dialog.onProfileSelectListener = listener
            dialog.onEditClickListener = editListener
            return dialog
        }

    }

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView
    @BindView(R.id.listView)
    lateinit var listView: ListView

    private lateinit var service: BaseInternetSafetyModel
    lateinit var onProfileSelectListener: OnProfileSelectListener
    lateinit var onEditClickListener: OnEditClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (savedInstanceState != null) {
            // Reads the key that onSaveInstanceState writes, so the saved service replaces any
            // value set earlier.
            service = savedInstanceState.getSerializable("service") as BaseInternetSafetyModel
        }
        // Recreated by the system and its listeners not set again by the host: it closes.
        if (!::onProfileSelectListener.isInitialized || !::onEditClickListener.isInitialized) {
            dismiss()
            return null
        }

        val view = inflater.inflate(R.layout.dialog_select_internet_safety_profile, container, false)
        // Binding must happen before tvTitle or listView is used, because both are lateinit and
        // only the annotations fill them.
        ButterKnife.bind(this, view)

        val type = service.type
        tvTitle.setText(type.nameResId)

        val profiles = service.profiles
        var list = profiles.toList()

        val adapter = Adapter(
            list,
            activity,
            service.getDefaultProfilePosition(),
            object : OnRecyclerItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Closes the dialog first, then passes the tapped position to the select
                    // listener.
                    dismiss()
                    onProfileSelectListener.onSelect(position)
                }
            }
        )

        listView.adapter = adapter

        return view
    }

    @OnClick(R.id.tvEdit)
    fun onEditClick() {
        // Here the order is reversed: the edit listener runs before the dialog closes.
        onEditClickListener.onClick()
        dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Requires service to be set. Its type must be Serializable, because putSerializable
        // accepts it.
        outState.putSerializable("service", service)
        super.onSaveInstanceState(outState)
    }
}
