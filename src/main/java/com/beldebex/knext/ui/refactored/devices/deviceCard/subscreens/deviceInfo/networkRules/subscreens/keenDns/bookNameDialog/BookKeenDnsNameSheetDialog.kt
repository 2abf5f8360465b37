/*
 * Shows a bottom sheet with a list of editable items and an action button held in a separate
 * bottom view, and reports changes back to whoever opened it. The presenter supplies the list and
 * button state, and the list's callbacks and the button click go back to the presenter. The Dagger
 * component comes from the nearest ancestor fragment or host context that provides it, and
 * injection must happen before the presenter is first used. The only way data goes back is a
 * ResultReceiver, which create() builds from a callback and stores in the arguments.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentBookKeendnsNameBinding
import com.beldebex.knext.databinding.FragmentBookKeendnsNameBottomBinding
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.Adapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.BookKeenDnsNameItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di.KeenDnsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di.KeenDnsComponentProvider
import dagger.Lazy
import javax.inject.Inject

class BookKeenDnsNameSheetDialog: BaseBottomSheetMoxyFragment(), OnBackPressListener, IBookKeenDnsNameScreen {
    @Inject
    lateinit var daggerPresenter: Lazy<BookKeenDnsNamePresenter>

    /**
     * Resolved lazily from the injected Dagger Lazy, so any access before component.inject in
     * onCreate fails on the uninitialised lateinit field.
     */
    val presenter: BookKeenDnsNamePresenter by lazy { daggerPresenter.get() }

    // Looks up the nearest parent fragment (or the host context) that provides the component
    val component: KeenDnsComponent by lazy {
        // The visited fragments are collected only so the exception below can name them.
        val parents = ArrayList<Fragment>()
        var fragment: Fragment = this
        while (fragment.parentFragment != null) {
            fragment = fragment.requireParentFragment()
            if (fragment is KeenDnsComponentProvider) {
                return@lazy fragment.provide()
            }
            parents.add(fragment)
        }
        // The host context is tried only after every parent fragment has been checked and none
        // provides the component.
        val hostContext: Context? = context
        if (hostContext !is KeenDnsComponentProvider) {
            throw IllegalStateException("Host ($parents or $hostContext) must implement ${KeenDnsComponentProvider::class.java}!")
        }
        hostContext.provide()
    }

    private lateinit var onResultReceiver: ResultReceiver

    private var _binding: FragmentBookKeendnsNameBinding? = null
    private val binding get() = _binding!!

    private var _bottomViewBinding: FragmentBookKeendnsNameBottomBinding? = null
    private val bottomViewBinding get() = _bottomViewBinding!!

    /**
     * Built on first use with presenter method references, so that first use must come after
     * injection.
     */
    private val adapter: Adapter by lazy {
        Adapter(presenter::onNameChangeListener, presenter::onUrlClick, presenter::onTransferCodeChangeListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because later lines and the adapter reach the presenter through
        // daggerPresenter.
        component.inject(this)
        // Inflated in onCreate with the fragment's own inflater, before any view exists, so the
        // bottom view can be returned from addBottomView.
        _bottomViewBinding = FragmentBookKeendnsNameBottomBinding.inflate(layoutInflater)
        bottomViewBinding.btnAction.setOnClickListener { presenter.onActionClick() }
        super.onCreate(savedInstanceState)
        // The receiver is read back from the parcelled arguments, so the dialog still gets it
        // after being recreated. The !! throws if the dialog was made without create().
        onResultReceiver = requireArguments().getParcelable<Parcelable>(ARG_DATA_CHANGE_LISTENER)!! as ResultReceiver
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBookKeendnsNameBinding.inflate(inflater, container, false)
        // Attaching here pairs with destroyView in onDestroyView and detachView in onDetach.
        presenter.attachView(this)
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the sheet also clears the presenter's state.
        presenter.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BookKeenDnsNameSheetDialog.adapter
            // With no item animator, updateItem's per-position refreshes redraw the item in place
            // without a change animation.
            itemAnimator = null
        }

        binding.btnClose.setOnClickListener { presenter.onBackPress() }
    }

    override fun addBottomView(): View {
        return bottomViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is destroyed only when the activity itself is finishing, so it outlives a
        // fragment rebuilt after a configuration change.
        if (requireActivity().isFinishing) {
            presenter.onDestroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.destroyView(this)
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView(this)
    }

    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        // Always consumes the back press, so the presenter decides whether the sheet closes.
        return true
    }

    override fun showList(list: List<BookKeenDnsNameItem>) {
        adapter.setData(list)
    }

    override fun setPositiveButtonText(text: String) {
        bottomViewBinding.btnAction.setText(text)
    }

    override fun setPositiveButtonEnabled(enabled: Boolean) {
        bottomViewBinding.btnAction.isEnabled = enabled
    }

    override fun updateItem(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun updateKeenDnsFragmentData() {
        // The listener checks only that the RESULT key is present, so the timestamp value just
        // makes each result distinct.
        onResultReceiver.send(Activity.RESULT_OK, Bundle().apply {
            putString(RESULT, "${System.currentTimeMillis()}")
        })
    }

    companion object {
        private const val ARG_DATA_CHANGE_LISTENER = "ARG_DATA_CHANGE_LISTENER"
        private const val RESULT = "RESULT"

        /**
         * The callback is wrapped in a ResultReceiver on the main looper, so it runs on the main
         * thread.
         */
        fun create(onUpdateKeenDnsDataListener: () -> Unit): BookKeenDnsNameSheetDialog {
            val dialog =  BookKeenDnsNameSheetDialog()
            dialog.arguments = Bundle().apply {
                dialog.onResultReceiver = object: ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        resultData?.let {
                            // This literal matches the RESULT constant used when sending.
                            if (it.containsKey("RESULT")) {
                                onUpdateKeenDnsDataListener.invoke()
                            }
                        }
                    }
                }
                putParcelable(ARG_DATA_CHANGE_LISTENER, dialog.onResultReceiver)
            }
            return dialog
        }
    }
}
