/*
 * Fragment that shows EULA text as Markdown, with accept and finish buttons whose views are bound
 * by ButterKnife. After the view exists, the owner sets the text and a confirm listener. Accept
 * forwards to the listener, while finish hides the fragment through a fragment transaction. The
 * toolbar starts out hidden and is shown by enableToolbar, which also installs it as the action
 * bar when the host is an MvpActivity.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.eula

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.mukesh.MarkdownView
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.base.MvpAppCompatFragment

class EulaFragment : MvpAppCompatFragment() {
    // Toolbar
    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.tvContent)
    @JvmField
    var tvContent: MarkdownView? = null

    /**
     * Optional; while it is null, accept clicks do nothing.
     */
    private var onEulaConfirmListener: OnEulaConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_eula, container, false) as ViewGroup
        ButterKnife.bind(this, view)
        // The toolbar stays hidden until enableToolbar runs; it is only non-null after
        // ButterKnife.bind, which is why bind must come first.
        toolbar!!.visibility = View.GONE
        return view
    }

    fun setOnEulaConfirmListener(onEulaConfirmListener: OnEulaConfirmListener?) {
        this.onEulaConfirmListener = onEulaConfirmListener
    }

    /**
     * Call this only after onCreateView has bound tvContent, or the !! throws.
     */
    fun setEulaText(eulaText: String) {
        tvContent!!.setMarkDownText(eulaText)
    }

    @OnClick(R.id.acceptEula)
    fun acceptEulaClick() {
        if (onEulaConfirmListener != null) {
            onEulaConfirmListener!!.onEulaConfirmed()
        }
    }

    @OnClick(R.id.finishEula)
    fun finishEulaClick() {
        // Hides rather than removes, so the fragment stays in the manager and enableToolbar can
        // show it again.
        requireFragmentManager().beginTransaction().hide(this).commit()
    }

    fun enableToolbar() {
        // The action-bar setup runs only inside an MvpActivity; in any other host the toolbar is
        // still made visible and the fragment shown, but no navigation handler is set.
        if (activity != null && activity is MvpActivity<*>) {
            val activity = activity as MvpActivity<*>?
            activity!!.setSupportActionBar(toolbar)
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
                activity.getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
                activity.getSupportActionBar()!!.setDisplayShowTitleEnabled(true)
                activity.getSupportActionBar()!!.setDisplayUseLogoEnabled(false)
                activity.getSupportActionBar()!!.setIcon(R.drawable.transparent_icon)
            }
            toolbar!!.title = ""
            //Provide backClick logic
            toolbar!!.setNavigationOnClickListener {
                requireFragmentManager().beginTransaction().hide(this).commit()
            }
            setHasOptionsMenu(false)
        }
        toolbar!!.visibility = View.VISIBLE
        // show() reverses an earlier hide() from finish or back navigation.
        requireFragmentManager().beginTransaction().show(this).commit()
    }
}
