/*
 * Fragment that asks the user to update, showing a version title taken from its arguments. Clicks
 * on update and skip are handed to lambdas supplied by the caller. The lambdas live in plain
 * fields, not in the arguments bundle, so a fragment the system recreates has none until the
 * setters are called again, and its clicks then do nothing. The caller uses startUpdateProgress to
 * swap the buttons for a progress bar and finish to remove the fragment.
 */
package com.beldebex.knext.ui.warnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.ui.base.BaseFragment

class OldVersionUpdateFragment : BaseFragment() {

    /**
     * The view fields stay null until onCreateView binds them, so startUpdateProgress called
     * earlier throws on its !!.
     */
    @BindView(R.id.btnUpdate)
    @JvmField
    var btnUpdate: Button? = null
    @BindView(R.id.btnSkip)
    @JvmField
    var btnSkip: Button? = null
    @BindView(R.id.pbUpdate)
    @JvmField
    var pbUpdate: ProgressBar? = null
    @BindView(R.id.tvDesc)
    @JvmField
    var tvDesc: TextView? = null

    private var oldVersionUpdateListener: (() -> Unit)? = null
    private var oldVersionUpdateSkipListener: (() -> Unit)? = null

    companion object {

        private const val EXTRA_VERSION = "EXTRA_VERSION"

        /**
         * A null updateVersionTitle is stored as is and later formatted into the text as "null".
         */
        fun getInstance(
                updateVersionTitle: String?,
                oldVersionUpdateListener: (() -> Unit)?,
                oldVersionUpdateSkipListener: (() -> Unit)?
        ) = OldVersionUpdateFragment().apply {

            arguments = Bundle().apply {
                putString(EXTRA_VERSION, updateVersionTitle)
            }

            this.oldVersionUpdateListener = oldVersionUpdateListener
            this.oldVersionUpdateSkipListener = oldVersionUpdateSkipListener

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_old_version_update, container, false)
        ButterKnife.bind(this, view)

        // Inside this block the inner getString(EXTRA_VERSION) resolves to Bundle.getString, while
        // the outer call with a resource id is the fragment's formatter. With no arguments the
        // layout's own text stays.
        arguments?.apply() {

            tvDesc!!.text = getString(
                    R.string.activity_old_version_update_desc,
                    getString(EXTRA_VERSION)
            )

        }


        return view
    }

    @OnClick(R.id.btnUpdate)
    fun onUpdateClick() {
        oldVersionUpdateListener?.invoke()
    }

    @OnClick(R.id.btnSkip)
    fun onSkipClick() {
        oldVersionUpdateSkipListener?.invoke()
    }

    fun finish() {
        // Throws IllegalStateException if the fragment is not attached. The removal is committed
        // asynchronously.
        requireFragmentManager().beginTransaction().remove(this).commit()
    }

    fun startUpdateProgress() {
        btnUpdate!!.visibility = View.INVISIBLE
        pbUpdate!!.visibility = View.VISIBLE
        btnSkip!!.visibility = View.INVISIBLE
    }

    /**
     * Lets a host attach the callbacks again, for example after the fragment is recreated.
     */
    fun setOldVersionUpdateListener(oldVersionUpdateListener: (() -> Unit)?) {
        this.oldVersionUpdateListener = oldVersionUpdateListener
    }

    fun setOldVersionUpdateSkipListener(oldVersionUpdateSkipListener: (() -> Unit)?) {
        this.oldVersionUpdateSkipListener = oldVersionUpdateSkipListener
    }
}
