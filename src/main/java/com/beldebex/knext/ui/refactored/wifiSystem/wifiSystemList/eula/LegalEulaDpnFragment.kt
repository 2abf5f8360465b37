/*
 * Shows a titled EULA rendered as Markdown with Accept and Exit actions, and finishes the host
 * activity on either. create() wraps the confirm lambda in a ResultReceiver and stores it in the
 * arguments Bundle. onCreate reads the receiver back from there, so the callback survives fragment
 * recreation. Accept sends to the receiver before closing; Exit, Back and toolbar navigation only
 * close.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.eula

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentEulaBinding
import com.beldebex.knext.ui.base.MvpAppCompatFragment
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin

class LegalEulaDpnFragment : MvpAppCompatFragment() {

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_TEXT = "ARG_TEXT"
        private const val ARG_DATA_CHANGE_LISTENER = "ARG_DATA_CHANGE_LISTENER"

        fun create(title: String, eulaText: String, onConfirmListener: () -> Unit): LegalEulaDpnFragment {
            return LegalEulaDpnFragment()
                .apply {
                    val args = Bundle()
                    // The receiver ignores the result code and data and just runs
                    // onConfirmListener on the main thread.
                    onResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            super.onReceiveResult(resultCode, resultData)
                            onConfirmListener()
                        }
                    }
                    args.putParcelable(ARG_DATA_CHANGE_LISTENER, onResultReceiver)
                    args.putString(ARG_TITLE, title)
                    args.putString(ARG_TEXT, eulaText)
                    arguments = args
                }
        }
    }

    private lateinit var onResultReceiver: ResultReceiver
    private var _binding: FragmentEulaBinding? = null
    /**
     * Valid only after onCreateView has set _binding; earlier access throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment comes from the no-argument constructor, so the field set in
        // create() is gone and is re-read here; a fragment not built through create() fails this
        // !!.
        onResultReceiver = requireArguments().getParcelable(ARG_DATA_CHANGE_LISTENER)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEulaBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAccept.setOnClickListener {
            // Sends before close() so the confirm callback fires even though the activity is
            // finishing.
            onResultReceiver.send(Activity.RESULT_OK, Bundle())
            close()
        }

        binding.btnExit.setOnClickListener {
            close()
        }

        // LinkifyPlugin turns plain URLs in the Markdown text into clickable links.
        Markwon.builder(requireContext())
            .usePlugin(LinkifyPlugin.create()).build()
            .setMarkdown(binding.tvContent, requireArguments().getString(ARG_TEXT)!!)

        // The callback is owned by this fragment's lifecycle and removed with it; while active,
        // Back finishes the activity instead of popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            close()
        }

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (requireActivity() as AppCompatActivity).title = requireArguments().getString(ARG_TITLE) ?: ""

        binding.root.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            close()
        }
    }

    /**
     * Finishes the whole host activity rather than removing just this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }
}
