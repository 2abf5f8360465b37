/*
 * Shows a titled bottom sheet with a horizontal progress bar, whose title, caption, percentage and
 * indeterminate mode can be set before or after it is shown. Each setter stores its value in a
 * field first and touches the views only once the fragment is added. Values set early are
 * therefore applied by onCreateView when the binding is inflated. Title, caption, progress and
 * mode also go into the saved state and are read back on recreation, and the cancel callback runs
 * when the dialog is cancelled.
 */
package com.beldebex.knext.ui.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.HorizontalProgressDialogBinding
import com.beldebex.knext.helpers.ktExtensions.show

class HorizontalProgressDialogFragment: BaseBottomSheetFragment() {
    /**
     * Null until onCreateView inflates the layout, so binding throws if it is read before then.
     */
    private var _binding: HorizontalProgressDialogBinding? = null
    private val binding get() = _binding!!
    private var onCancelListener: (() -> Unit)? = null

    private var title = ""
    private var info: String? = null
    private var progressInfo = ""
    /**
     * -1 means no percentage has been set, and onCreateView pushes progress to the bar only when
     * this is zero or more.
     */
    private var progress = -1
    private var isIndeterminate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HorizontalProgressDialogBinding.inflate(inflater, container, false)

        // Saved values replace those from the setters, so a recreated dialog shows what the
        // previous instance showed.
        savedInstanceState?.let {
            progressInfo = it.getString("progressInfo", progressInfo)
            title = it.getString("title", title)
            progress = it.getInt("progress", progress)
            isIndeterminate = it.getBoolean("isIndeterminate", isIndeterminate)
        }

        // The info view is made visible only when setInfoText gave a non-null value.
        info?.let {
            binding.avInfo.setNameText(it)
            binding.avInfo.show()
        }

        binding.pbProgress.setText(progressInfo)
        binding.tvTitle.setNameText(title)
        if (progress >= 0) {
            binding.pbProgress.setProgress(progress, 100)
            setProgress(progress)
            setProgressInfo(progressInfo)
        }
        // Applied last, so it sees the flag that setProgress may have just cleared.
        binding.pbProgress.setIndeterminate(isIndeterminate)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("progressInfo", progressInfo)
        outState.putString("title", title)
        outState.putInt("progress", progress)
        outState.putBoolean("isIndeterminate", isIndeterminate)
        super.onSaveInstanceState(outState)
    }

    /**
     * Leaves indeterminate mode and rewrites the caption as the percentage, so 42 becomes "42%".
     */
    fun setProgress(progress: Int) {
        isIndeterminate = false
        this.progress = progress

        if (!isAdded) return

        binding.pbProgress.setProgress(progress)
        setProgressInfo("$progress%")
    }

    fun setProgressInfo(progressInfo: String) {
        this.progressInfo = progressInfo

        if (!isAdded) return

        binding.pbProgress.setText(progressInfo)
    }

    /**
     * Once added, this switches the bar to indeterminate, and a later setProgress call clears the
     * flag again.
     */
    fun setIndeterminateProgress() {
        isIndeterminate = true

        if (!isAdded) return

        binding.pbProgress.setIndeterminate(isIndeterminate)
    }

    fun setTitle(title: String) {
        this.title = title
        if (isAdded)
            binding.tvTitle.setNameText(title)
    }

    /**
     * Read only in onCreateView, so the text appears only if this is called before the view is
     * created.
     */
    fun setInfoText(info: String?) {
        this.info = info
    }

    fun setOnCancelListener(onCancelListener: () -> Unit) {
        this.onCancelListener = onCancelListener
    }

    override fun onCancel(dialog: DialogInterface) {
        onCancelListener?.invoke()
    }

    companion object {
        fun newInstance() = HorizontalProgressDialogFragment()
    }
}
