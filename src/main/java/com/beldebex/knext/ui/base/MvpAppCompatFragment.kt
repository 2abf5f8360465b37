package com.beldebex.knext.ui.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.MvpDelegate
import moxy.MvpDelegateHolder

/**
 * A Fragment whose presenters live in a Moxy delegate: they are attached while the fragment is
 * started and destroyed only when the fragment is really removed (not when it is recreated).
 * It also holds the IScreen commands that a fragment carries out the same way on every screen.
 */
open class MvpAppCompatFragment : Fragment(), MvpDelegateHolder {

    private var isStateSaved = false
    private var mvpDelegate: MvpDelegate<out MvpAppCompatFragment>? = null

    override fun getMvpDelegate(): MvpDelegate<*> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
        }
        return mvpDelegate!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        isStateSaved = false
        getMvpDelegate().onAttach()
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        getMvpDelegate().onSaveInstanceState(outState)
        getMvpDelegate().onDetach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMvpDelegate().onDetach()
        getMvpDelegate().onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRemovedForGood(isStateSaved)) {
            getMvpDelegate().onDestroy()
        }
        isStateSaved = false
    }

    open fun close() {
        parentFragmentManager.popBackStack()
    }

    open fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun startActivities(intents: Array<Intent>) {
        requireActivity().startActivities(intents)
    }

    open fun logEvent(event: AppAnalytics.EVENT) {
        AppAnalytics.logEvent(event)
    }

    open fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        AppAnalytics.logEvent(event, value)
    }

    open fun showTitle(title: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    open fun setStatusBarColor(resId: Int) {
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), resId)
    }
}

/**
 * True when the fragment goes away for good (its activity finishes, or it or a parent fragment is
 * removed), false when it is only recreated after its state was saved: then its presenters stay.
 */
internal fun Fragment.isRemovedForGood(isStateSaved: Boolean): Boolean {
    if (requireActivity().isFinishing) return true
    if (isStateSaved) return false
    var parent = parentFragment
    while (parent != null) {
        if (parent.isRemoving) return true
        parent = parent.parentFragment
    }
    return isRemoving
}
