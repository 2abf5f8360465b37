/*
 * Shows a dialog that polls the injected device manager for a device's available WISP networks and
 * lists them by signal quality. Picking one sends it back through a ResultReceiver and then
 * dismisses the dialog. The receiver, device model and wifi type travel in the fragment arguments.
 * newInstance or changeListener writes them, and onCreateDialog reads them back after injection.
 * onResume starts polling and onPause disposes it, so updates run only while the fragment is
 * resumed, and each poll result rebuilds the list adapter.
 */
package com.beldebex.knext.ui.base

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.widget.AdapterView
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.WispNetworksDialogBinding
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.connectionsInterface.AvailableWispNetwork
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WispNetworksWidget : DialogFragment() {
    //    Members
    @Inject
    @JvmField
    var deviceControlManager: DeviceControlManager? = null
    /**
     * onCreateDialog reloads this from the arguments, so only a receiver stored in the arguments
     * survives into the dialog.
     */
    private var onWispNetworkSelectedResultReceiver: ResultReceiver? = null
    /**
     * Holds the single live polling chain; startLoad disposes any previous one before replacing
     * it, so two polls never overlap.
     */
    private var deviceControlManagerDisposable: Disposable? = null
    private var deviceModel: DeviceModel? = null
    private var wifiType: WifiNetworkInfo.WifiType? = null

    // UI
    private var _binding : WispNetworksDialogBinding? = null
    /**
     * Valid only after onCreateDialog has inflated the layout; reading it earlier throws.
     */
    private val binding get() = _binding!!

    // обработчик нажатия клика
    interface OnWispNetworkSelectedListener {
        fun onWispNetworkSelect(wispNetwork : AvailableWispNetwork)
    }

    /**
     * Wraps the listener in a new ResultReceiver and writes it into the existing arguments, which
     * must already be set, as newInstance does, or the !! throws.
     */
    fun changeListener(onWispNetworkSelectedListener: OnWispNetworkSelectedListener?) {
        onWispNetworkSelectedResultReceiver = object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                super.onReceiveResult(resultCode, resultData)
                if (onWispNetworkSelectedListener != null) {
                    // Relies on the "wispNetwork" key that the selection callbacks in handleResult
                    // put into the bundle.
                    onWispNetworkSelectedListener.onWispNetworkSelect(resultData.getSerializable("wispNetwork") as AvailableWispNetwork)
                }
            }
        }

        val args = arguments
        args!!.putParcelable("onWispNetworkSelectedResultReceiver", onWispNetworkSelectedResultReceiver)
        arguments = args
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity)

        // Must run before onResume calls startLoad; otherwise deviceControlManager is null and the
        // ?. chain subscribes to nothing.
        KNextApplication.dependencyGraph.inject(this)

        // Fetch arguments from bundle and set title
        onWispNetworkSelectedResultReceiver = arguments.getParcelable("onWispNetworkSelectedResultReceiver")
        // Either value may be null when the key is absent; both go unchanged into
        // getAvailableWispNetworks.
        deviceModel = arguments.getSerializable("deviceModel") as DeviceModel?
        wifiType = arguments.getSerializable("wifiType") as WifiNetworkInfo.WifiType?

        builder.setTitle(R.string.wisp_networks_dialog_title)

        val inflater = activity!!.layoutInflater
        _binding = WispNetworksDialogBinding.inflate(inflater, null, false)

        // The spinner stays up and the list hidden until the first result reaches handleResult.
        binding.lvWipsNetworks.visibility = View.GONE
        binding.pbLoading.visibility = View.VISIBLE

        // The cancel handler is empty; AlertDialog dismisses itself on the button click.
        builder.setView(binding.root)
                .setNegativeButton(R.string.cancel) { _, _ -> }

        return builder.create()
    }

    override fun onResume() {
        super.onResume()

        // Each resume starts a fresh poll, since onPause disposed the last one.
        startLoad()
    }

    override fun onPause() {
        super.onPause()

        // Disposing also cancels any pending 15-second retry or repeat delay.
        deviceControlManagerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun startLoad() {
        deviceControlManagerDisposable?.let {
            if (!it.isDisposed){
                it.dispose()
            }
        }

        // Wifi2Network polls "WifiMaster0"; any other type, null included, polls "WifiMaster1".
        // retryWhen resubscribes 15 seconds after each error, and repeatWhen polls again 15 seconds
        // after each completion. So polling continues until onPause disposes it.
        deviceControlManagerDisposable = deviceControlManager?.getAvailableWispNetworks(deviceModel,
                if (wifiType == WifiNetworkInfo.WifiType.Wifi2Network){
                    "WifiMaster0"
                } else {
                    "WifiMaster1"
                })
                ?.map {
                    // map is used only for this side effect; toMutableList hands handleResult its
                    // own copy to sort, and the emitted list passes on unchanged.
                    this.handleResult(it.toMutableList())
                    it
                }
                ?.retryWhen { errors -> errors.delay(15, TimeUnit.SECONDS) }
                ?.repeatWhen { complete -> complete.delay(15, TimeUnit.SECONDS) }
                ?.subscribe()
    }

    private fun handleResult(wispNetworks: MutableList<AvailableWispNetwork>) {
        // The lambda's parameters are named in reverse, so the sort is descending: qualities 40,
        // 90, 70 become 90, 70, 40. A null quality throws.
        wispNetworks.sortWith( { o2, o1 ->
            o1.quality!!.compareTo(o2.quality!!)
        })
        binding?.pbLoading!!.visibility = View.GONE
        binding?.lvWipsNetworks!!.visibility = View.VISIBLE
        // The adapter's callback sends the tapped network to the receiver, then closes the dialog;
        // dismissAllowingStateLoss still works after the state has been saved.
        binding?.lvWipsNetworks!!.adapter =
                SelectWispNetworkAdapter(wispNetworks, activity!!,
                        object : OnWispNetworkSelectedListener {
                            override fun onWispNetworkSelect(wispNetwork: AvailableWispNetwork) {
                                if (onWispNetworkSelectedResultReceiver != null) {
                                    val bundle = Bundle()
                                    bundle.putSerializable("wispNetwork", wispNetwork)

                                    onWispNetworkSelectedResultReceiver!!.send(Activity.RESULT_OK, bundle)
                                }
                                dismissAllowingStateLoss()
                            }
                        })
        // Item selection, as opposed to a tap, is routed the same way, indexing into the same
        // sorted list the adapter shows.
        binding?.lvWipsNetworks!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (onWispNetworkSelectedResultReceiver != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("wispNetwork", wispNetworks[position])

                    onWispNetworkSelectedResultReceiver!!.send(Activity.RESULT_OK, bundle)
                }
                dismissAllowingStateLoss()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    companion object {
        /**
         * A null listener still gets a receiver, one that drops every result.
         */
        fun newInstance(wifiType: WifiNetworkInfo.WifiType?, onWispNetworkSelectedListener: OnWispNetworkSelectedListener?, deviceModel: DeviceModel?): WispNetworksWidget {
            val fragment = WispNetworksWidget()
            val args = Bundle()
            args.putSerializable("wifiType", wifiType)
            args.putSerializable("deviceModel", deviceModel)

            // Handler() binds to the calling thread's looper, so onReceiveResult runs on that
            // thread.
            val resultReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    super.onReceiveResult(resultCode, resultData)
                    if (onWispNetworkSelectedListener != null) {
                        onWispNetworkSelectedListener.onWispNetworkSelect(resultData.getSerializable("wispNetwork") as AvailableWispNetwork)
                    }
                }
            }
            args.putParcelable("onWispNetworkSelectedResultReceiver", resultReceiver)

            fragment.arguments = args
            return fragment
        }
    }
}
