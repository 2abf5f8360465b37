/*
 * A debug screen that sends one CoAP request, described by a typed URI, and shows either the reply
 * payload or a stack trace. onCreate wires the controls: the data field is visible only while POST
 * is selected. onSendClick parses the URI, builds the message with getCoapMsg on a background
 * scheduler and sends it through the shared coala instance. The result is written back on the main
 * thread. getCoapMsg uses splitQuery to turn the URI query into request parameters.
 */
package com.beldebex.knext.ui.refactored.test.cmd

import android.os.Bundle
import android.util.Log
import android.view.View
import com.beldebex.coala.Coala
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageType
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityCmdTestBinding
import com.beldebex.knext.ui.base.MvpActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

class CmdTestActivity : MvpActivity<ActivityCmdTestBinding>() {
    /**
     * Taken from the application's dependency graph when the activity is constructed, before
     * onCreate runs inject.
     */
    var coala: Coala = KNextApplication.dependencyGraph.gumService.coala

    override fun getViewBinding(): ActivityCmdTestBinding {
        return ActivityCmdTestBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dependencyGraph().inject(this)

        with(binding) {
            rgType.setOnCheckedChangeListener { _, i ->
                etData.visibility = if (i == R.id.rbPost) View.VISIBLE else View.GONE
            }

            btnClear.setOnClickListener { etResponse.setText("") }
            btnSend.setOnClickListener { onSendClick() }
        }
    }

    private fun onSendClick() {
        // The lambda trims every character up to and including space, so control characters at
        // both ends are dropped along with blanks.
        LogHelper.d("CMD, send, etRci:" + binding.etRci.text.toString().trim { it <= ' ' })
        showLoading()
        try {
            // A malformed address throws here, before any Observable exists, so the catch below
            // handles it; failures inside the chain reach the error callback instead.
            val uri = URI(binding.etRci.text.toString().trim { it <= ' ' })
            // The POST option sends the data field's text; GET sends none.
            val data = if (binding.rbPost.isChecked) binding.etData.text.toString() else null

            // The message is built on the io scheduler, since building it may resolve a host name.
            // Results arrive off the main thread, so switch back before touching views. Both
            // branches must call hideLoading or the loader stays up.
            Observable.fromCallable { getCoapMsg(uri, data) }.subscribeOn(Schedulers.io())
                .flatMap { coala.sendRequest(it) }.observeOn(AndroidSchedulers.mainThread()).subscribe({ res ->
                LogHelper.d("CMD, res:" + res.payload)
                binding.etResponse.setText(res.payload)
                hideLoading()
            }) { throwable ->
                LogHelper.d("CMD, err:$throwable")
                binding.etResponse.setText(Log.getStackTraceString(throwable))
                hideLoading()
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            binding.etResponse.setText(Log.getStackTraceString(ex))
            hideLoading()
        }

    }

    @Throws(UnsupportedEncodingException::class)
    private fun getCoapMsg(url: URI, data: String?): CoAPMessage {
        LogHelper.d(
            "CMD, getHost:"
                + url.host
                + ", getScheme:" + url.scheme
                + ", getPort:" + url.port
                + ", getPath:" + url.path
                + ", query:" + splitQuery(url)
        )

        val request =
            CoAPMessage(CoAPMessageType.CON, if (data != null) CoAPMessageCode.POST else CoAPMessageCode.GET)

        val port = if (url.port != -1) url.port else 0
        val address = InetSocketAddress(url.host, port)

        return request.also { req ->
            req.setURIScheme(
                if ("coaps" == url.scheme) CoAPMessage.Scheme.SECURE else CoAPMessage.Scheme.NORMAL
            ).addQueryParams(splitQuery(url)).setURIPath(url.path).setStringPayload(data)
            req.address = address
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun splitQuery(url: URI): Map<String, String> {
        // LinkedHashMap keeps parameters in the order they appear in the query.
        val query_pairs = LinkedHashMap<String, String>()
        val query = url.query ?: return query_pairs // no query contained
        val pairs = query.split("&".toRegex()).toTypedArray()
        for (pair in pairs) {
            // Only the first "=" splits, so "a=1&b&c=x=y" gives a to "1", b to "" and c to "x=y".
            // Empty pieces from "&&" are skipped, and a repeated key keeps its last value.
            val idx = pair.indexOf("=")
            if (idx < 0) {
                if (pair.isNotEmpty()) query_pairs[URLDecoder.decode(pair, "UTF-8")] = ""
                continue
            }
            query_pairs[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] =
                URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
        }
        return query_pairs
    }
}
