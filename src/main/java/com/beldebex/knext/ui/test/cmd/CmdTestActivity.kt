/*
 * A manual request screen: the user types a CoAP URI, picks GET or POST, and sees either the
 * response payload or an error stack trace in a text field. onSendClick parses the text and builds
 * the message on a background thread through getCoapMsg, which takes query parameters from
 * splitQuery. The message is then sent through the shared coala instance on the UI thread. A
 * loading indicator is shown before each send and hidden on every success and error path.
 */
package com.beldebex.knext.ui.test.cmd

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.textfield.TextInputEditText
import com.beldebex.coala.Coala
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageType
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.MvpActivity

import io.reactivex.android.schedulers.AndroidSchedulers

import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

class CmdTestActivity : MvpActivity() {

    @JvmField
    @BindView(R.id.rgType)
    var rgType: RadioGroup? = null

    @JvmField
    @BindView(R.id.etData)
    var etData: TextInputEditText? = null

    @JvmField
    @BindView(R.id.etRci)
    var etRci: TextInputEditText? = null

    @JvmField
    @BindView(R.id.spDevice)
    var spDevice: Spinner? = null

    @JvmField
    @BindView(R.id.etResponse)
    var etResponse: EditText? = null

    /**
     * One instance is created per activity and reused for every send.
     */
    var coala: Coala = Coala(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cmd_test)

        dependencyGraph().inject(this)


        // This only toggles visibility; what gets sent is decided again from the checked id when
        // Send is tapped.
        rgType!!.setOnCheckedChangeListener { _, checkedId ->
            etData!!.visibility = when (checkedId) {
                R.id.rbPost -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    @OnClick(R.id.bClear)
    fun onClearClick() {
        etResponse!!.setText("")
    }

    @OnClick(R.id.bSend)
    fun onSendClick() {

        // The trim lambda drops leading and trailing characters at or below a space, control
        // characters included.
        LogHelper.d("CMD, send, etRci:" + etRci!!.text.toString().trim { it <= ' ' })

        showLoading()
        // Parsing the URI and building the message can throw before any request exists, for
        // example on malformed text or a URI without a host. Each catch shows the trace and clears
        // the loading state.
        try {

            val uri = URI(etRci!!.text.toString().trim { it <= ' ' })
            // The POST option sends the data field's text; GET sends none.
            val data = if (rgType!!.checkedRadioButtonId == R.id.rbPost) etData!!.text.toString() else null
            // The message is built off the main thread, since building it may resolve a host name.
            Thread {
                try {
                    val msg = getCoapMsg(uri, data)
                    runOnUiThread {
                        try {
                            // sendRequest may throw synchronously, which the catch below handles.
                            // observeOn keeps both callbacks on the main thread, where they touch
                            // views.
                            coala.sendRequest(
                                msg
                            ).observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    LogHelper.d("CMD, res:${it.payload}")
                                    etResponse!!.setText(it.payload)
                                    hideLoading()
                                }, {
                                    LogHelper.d("CMD, err:$it")
                                    etResponse!!.setText(Log.getStackTraceString(it))
                                    hideLoading()
                                })
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            etResponse!!.setText(Log.getStackTraceString(e))
                            hideLoading()
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    runOnUiThread {
                        etResponse!!.setText(Log.getStackTraceString(e))
                        hideLoading()
                    }
                }
            }.start()
        } catch (e: Throwable) {
            e.printStackTrace()
            etResponse!!.setText(Log.getStackTraceString(e))
            hideLoading()
        }

    }

    /**
     * The type is always CON. The code is POST whenever data is non-null, so an empty data field
     * still makes a POST with an empty payload. A scheme of exactly "coaps" selects SECURE;
     * "coap", any other scheme or none selects NORMAL.
     */
    private fun getCoapMsg(url: URI, data: String?): CoAPMessage {

        LogHelper.d("CMD, getHost:${url.host}, getScheme:${url.scheme}, getPort:${url.port}, getPath:${url.path}, query:${splitQuery(url)}")


        val m = CoAPMessage(CoAPMessageType.CON, if (data != null) CoAPMessageCode.POST else CoAPMessageCode.GET)

        // fall back to port 5685 when the URI has none
        val port = if (url.port != -1) url.port else 5685
        // Java's InetSocketAddress tries to resolve the host name here. A null host or a port
        // outside 0 to 65535 throws IllegalArgumentException.
        val addr = InetSocketAddress(url.host, port)



        m.setURIScheme(if ("coaps" == url.scheme) CoAPMessage.Scheme.SECURE else CoAPMessage.Scheme.NORMAL)
            .setAddress(addr)
            .addQueryParams(splitQuery(url))
            .setURIPath(url.path)
            .setStringPayload(data)





        // This only logs; the message is still returned.
        if (m.address == null) LogHelper.e("Message address == null in getCoapMsg")

        return m
    }

    /**
     * Returns null when the URI has no query; otherwise it returns an insertion-ordered map. Each
     * pair is split at its first "=", so "a=b=c" maps a to "b=c", and a pair without "=" maps to
     * an empty value. Empty pairs are skipped, and a repeated key keeps its last value. For
     * example, "x=1&&y" gives {x=1, y=""}.
     */
    fun splitQuery(url: URI): Map<String, String>? {
        val queryPairs = LinkedHashMap<String, String>()
        val query = url.query
        val pairs = query?.split("&".toRegex())?.toTypedArray() ?: return null
        for (pair in pairs) {
            if (pair.isEmpty()) continue
            val idx = pair.indexOf("=")
            val key = if (idx < 0) pair else pair.substring(0, idx)
            val value = if (idx < 0) "" else pair.substring(idx + 1)
            // getQuery has already decoded escapes, so this second decode also turns any "+" into
            // a space.
            queryPairs[URLDecoder.decode(key, "UTF-8")] =
                URLDecoder.decode(value, "UTF-8")
        }
        return queryPairs
    }
}
