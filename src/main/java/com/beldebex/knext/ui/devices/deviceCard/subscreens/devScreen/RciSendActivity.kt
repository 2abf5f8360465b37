/*
 * Screen for sending a typed command string to one device, found by the CID intent extra, and
 * showing the reply or error as text. A copy button puts the shown result on the clipboard. Each
 * send is tracked in a CompositeDisposable that is cleared in onDestroy.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.devScreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RciSendActivity: MvpActivity() {
    @Inject lateinit var deviceManager: DeviceManager
    @Inject lateinit var deviceControlManager: DeviceControlManager

    lateinit var edUri: EditText
    lateinit var ibSend: ImageButton
    lateinit var tvDevice: TextView
    lateinit var tvResult: TextView
    lateinit var ibCopy: ImageButton

    lateinit var deviceModel: DeviceModel

    private val disposables = CompositeDisposable()

    companion object {
        const val CID = "CID"
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit managers are set before creation
        // continues.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rci_send)

        edUri = findViewById(R.id.edUri)
        ibSend = findViewById(R.id.ibSend)
        tvDevice = findViewById(R.id.tvDevice)
        tvResult = findViewById(R.id.tvResult)
        ibCopy = findViewById(R.id.ibCopy)

        deviceModel = deviceManager.getDeviceModelByCid(intent.getStringExtra(CID))
        tvDevice.text = "${deviceModel.name}, ${deviceModel.cid}"

        ibCopy.setOnClickListener {
            copyToClipboard("rci",tvResult.text.toString())
        }

        // Every tap starts a new, independent request. Earlier ones are not cancelled, so
        // whichever reply arrives last is the one left on screen.
        ibSend.setOnClickListener {
            deviceControlManager.sendCmd(deviceModel, edUri.text.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        showLoading()
                    }
                    .doOnError {
                        hideLoading()
                        tvResult.text = it.toString()
                    }
                    .doOnNext {
                        hideLoading()
                        tvResult.text = it.toString()
                    }
                    .subscribe({}, {})
                    .let { disposables.add(it) }
        }
    }

    override fun onDestroy() {
        // clear disposes pending requests, so their callbacks do not touch views after
        // destruction.
        disposables.clear()
        super.onDestroy()
    }
}
