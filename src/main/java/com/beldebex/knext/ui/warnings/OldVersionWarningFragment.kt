/*
 * Fragment that warns about an old router version and offers to update or skip. Update is handed
 * to a lambda supplied by the caller. Skip is handled here: it saves a flag in SharedPrefManager
 * and removes the fragment. As in the update fragment, the lambda is not kept in the arguments, so
 * it is lost if the fragment is recreated.
 */
package com.beldebex.knext.ui.warnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.base.BaseFragment

class OldVersionWarningFragment : BaseFragment() {

    @BindView(R.id.btnUpdate)
    @JvmField
    var btnUpdate: Button? = null
    @BindView(R.id.btnSkip)
    @JvmField
    var btnSkip: Button? = null
    @BindView(R.id.pbUpdate)
    @JvmField
    var pbUpdate: ProgressBar? = null

    private var oldVersionUpdateListener: (() -> Unit)? = null

    companion object {

    	fun getInstance(
                oldVersionUpdateListener: (() -> Unit)?
        ) = OldVersionWarningFragment().apply {

            // An empty bundle: this fragment reads nothing from its arguments.
            arguments = Bundle().apply {
            }

            this.oldVersionUpdateListener = oldVersionUpdateListener

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_old_version_warning, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.btnUpdate)
    fun onUpdateClick() {
        oldVersionUpdateListener?.invoke()
    }

    @OnClick(R.id.btnSkip)
    fun onSkipClick() {
        // context!! requires the fragment to be attached when skip is clicked.
        SharedPrefManager(context!!).setHideOldRouterVersionAlert()
        finish()
    }

    fun finish() {
        // Does nothing when there is no fragment manager, unlike the update fragment's
        // requireFragmentManager, which throws.
        if (fragmentManager != null)
            fragmentManager!!.beginTransaction().remove(this).commit()
    }

    /**
     * Hides both buttons so no second click can start another update or skip while it runs.
     */
    fun startUpdateProgress() {
        btnUpdate!!.visibility = View.INVISIBLE
        pbUpdate!!.visibility = View.VISIBLE
        btnSkip!!.visibility = View.INVISIBLE
    }
}
