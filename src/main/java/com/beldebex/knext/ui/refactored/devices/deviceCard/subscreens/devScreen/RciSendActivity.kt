/*
 * Lets a user type a command string for one device, send it through DeviceSystemControlManager,
 * and read or copy the reply. The device comes from the CID intent extra, which DeviceManager
 * resolves in onCreate. The send button starts a stream whose result or error replaces tvResult,
 * and the copy button hands that text to the clipboard. Injection runs before super.onCreate, so
 * both managers are already set while the base onCreate runs.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.devScreen

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityRciSendBinding
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RciSendActivity : MvpActivity<ActivityRciSendBinding>(){

    override fun getViewBinding(): ActivityRciSendBinding = ActivityRciSendBinding.inflate(layoutInflater)

    /**
     * This is set once in onCreate; because it is lateinit, reading it earlier throws.
     */
    lateinit var deviceModel: DeviceModel
    private lateinit var edUri: EditText
    private lateinit var ibSend: ImageButton
    private lateinit var tvDevice: TextView
    private lateinit var tvResult: TextView
    private lateinit var ibCopy: ImageButton
    /**
     * Holds every send subscription so that onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var deviceManager: DeviceManager
    @Inject
    lateinit var deviceSystemControlManager: DeviceSystemControlManager

    override fun onCreate(savedInstanceState: Bundle?) {
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        edUri = findViewById(R.id.edUri)
        ibSend = findViewById(R.id.ibSend)
        tvDevice = findViewById(R.id.tvDevice)
        tvResult = findViewById(R.id.tvResult)
        ibCopy = findViewById(R.id.ibCopy)

        // A missing intent or extra falls back to an empty cid, and DeviceManager decides what
        // that lookup returns.
        deviceModel = deviceManager.getDeviceModelByCid(intent?.getStringExtra(CID) ?: "")

        // Shown as name, comma, cid; for example, name "Hall" and cid "42" show "Hall, 42".
        tvDevice.text = deviceModel.name + ", " + deviceModel.cid

        ibCopy.setOnClickListener {
            val text = tvResult.text.toString()
            // Copies whatever tvResult currently shows, which may be the last reply, the last
            // error or its initial text.
            copyToClipboard("rci", text)
        }

        ibSend.setOnClickListener {
            // Results and errors are delivered on the main thread because both handlers write to
            // tvResult. Each click's subscription is disposed when the screen is destroyed.
            deviceSystemControlManager.sendCmd(deviceModel, edUri.text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnError { e ->
                    hideLoading()
                    // The Throwable's toString gives its class name and message, which replaces
                    // any earlier result. The same error then reaches the empty onError passed to
                    // subscribe, so RxJava does not treat it as unhandled.
                    tvResult.text = e.toString()
                }
                .doOnNext { s ->
                    hideLoading()
                    // Each emitted value overwrites the text, so if the stream emits more than
                    // once only the last value stays on screen.
                    tvResult.text = s.toString()
                }
                // errors are already shown by doOnError
                .subscribe({}, {})
                .let { disposables.add(it) }
        }
    }

    override fun onDestroy() {
        // Disposes every pending send, so its handlers no longer write into this screen's views
        // after it is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * The intent extra key under which callers must pass the device's cid.
         */
        const val CID = "CID"
    }

}
