/*
 * A base bottom-sheet dialog fragment that adds lifecycle logging, keyboard-aware padding on
 * Android R and above, and an optional view pinned to the bottom of the dialog. It also opens a
 * scope in onCreate and closes it in onDestroy only when the fragment is really going away.
 * onCreate asks subclasses for the bottom view, onViewCreated sizes the sheet after its first
 * layout pass, and onStart attaches the bottom view to the dialog container and moves it as the
 * sheet slides down. The instanceStateSaved flag is set in onSaveInstanceState and cleared in
 * onResume, which lets the removal check tell a real removal from a saved state. Error text and
 * common MVI events go to shared toast and keyboard helpers.
 */
package com.beldebex.knext.core.base

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldebex.knext.R
import com.beldebex.knext.core.arch.ErrorView
import com.beldebex.knext.core.arch.mvi.ErrorEvent
import com.beldebex.knext.core.arch.mvi.HideKeyboardEvent
import com.beldebex.knext.core.arch.mvi.MVIUIEvent
import com.beldebex.knext.helpers.ktExtensions.hideKeyboard
import com.beldebex.knext.helpers.ktExtensions.showGeneralError
import com.beldebex.knext.helpers.ktExtensions.showText
import kotlin.math.abs
import kotlin.math.max

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(),
    ErrorView {

    /**
     * Created first thing in onCreate; it is lateinit, so onStart, onStop and onDestroy depend on
     * onCreate having run.
     */
    private lateinit var lifecycleLogger: LifecycleLogger

    /**
     * True between onSaveInstanceState and the next onResume; isRealRemoving does not count a
     * removal during that window as real.
     */
    private var instanceStateSaved = false

    /**
     * Filled from addBottomView in onCreate; setupBottomView adds it to the dialog only while it
     * has no parent.
     */
    var bottomView: View? = null

    override fun getTheme(): Int {
        return R.style.KeeneticBottomSheetDialog
    }

    protected open fun openScope() {}

    protected open fun closeScope() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycleLogger = LifecycleLogger(this)
        lifecycleLogger.onCreate()

        // openScope runs before super.onCreate, so whatever the subclass sets up there is in place
        // before the framework's creation work.
        openScope()
        super.onCreate(savedInstanceState)

        bottomView = addBottomView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // On R and above the window neither pans nor resizes for the keyboard, and the
            // decor-view insets listener below pads for it instead. Below R the window pans.
            setSoftInputMode(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                } else {
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                }
            )
        }
        return dialog
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the first layout pass, when the sheet's parent already has a measured height.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.viewTreeObserver.isAlive) {
                    // The listener removes itself right away, so the sizing below runs once.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // This is the content view's grandparent, and its measured height becomes the
                    // peek height, so the collapsed state already spans the whole parent.
                    val parentView =  view.parent.parent as View

                    val dialog = dialog!!
                    val bottomSheet: View = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)

                    if (isHeightMathParent()) {
                        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    val behavior = BottomSheetBehavior.from(bottomSheet)

                    // Multiplying by 1f and truncating leaves the height unchanged; for example, a
                    // 1200 px parent gives a 1200 px peek height.
                    behavior.peekHeight = (parentView.measuredHeight * 1f).toInt()

                    bottomView?.also { bottomView ->
                        if (bottomSheet.viewTreeObserver.isAlive) {
                            // keep the bottom view horizontally aligned with the sheet
                            val widthListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    (bottomView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                        // Both margins take the sheet's left offset, so a sheet
                                        // inset 40 px from the left gives the bottom view 40 px
                                        // margins on each side.
                                        leftMargin = bottomSheet.left
                                        rightMargin = bottomSheet.left
                                    }
                                }

                            }
                            bottomSheet.viewTreeObserver
                                .removeOnGlobalLayoutListener(widthListener)
                            bottomSheet.viewTreeObserver
                                .addOnGlobalLayoutListener(widthListener)
                        }
                    }
                }
            }
        })


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireDialog().window?.decorView!!.let { dialogView ->
                ViewCompat.setOnApplyWindowInsetsListener(dialogView) { view, insets ->
                    val bottomOffset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime())
                    // This is the keyboard height above the navigation bar, floored at zero. For
                    // example, an IME bottom of 900 and a nav bar of 48 give 852, and a hidden
                    // keyboard gives 0 rather than -48.
                    val keyboardHeight = max(0, imeHeight.bottom - bottomOffset.bottom)

                    // Animates the bottom padding from its current value to the keyboard height
                    // over 250 ms, so the content slides up and back down with the keyboard.
                    ValueAnimator.ofInt(view.paddingBottom, keyboardHeight).apply {
                        duration = 250
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener { animation ->
                            view.setPadding(0, 0, 0, animation.animatedValue as Int)
                        }
                        start()
                    }

                    // The insets are returned as received, not consumed.
                    insets
                }
            }
        }
    }

    /**
     * Subclasses return true to stretch the sheet to MATCH_PARENT height; this is read in the
     * first layout pass.
     */
    protected open fun isHeightMathParent(): Boolean {
        return false
    }

    /**
     * Called once from onCreate; a non-null result is pinned to the bottom of the dialog in
     * onStart.
     */
    protected open fun addBottomView(): View? {
        return null
    }

    private fun setupBottomView() {
        val bottomView = bottomView
        // The parent check stops a later onStart from adding the same view a second time.
        if (bottomView != null && bottomView.parent == null)  {
            dialog?.apply {
                val containerView = findViewById<FrameLayout>(com.google.android.material.R.id.container)
                bottomView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM)
                // The container is a FrameLayout, so Gravity.BOTTOM keeps the view at the bottom
                // edge of the dialog.
                containerView?.addView(bottomView)

                // Posted so that layout has settled. The view is measured without limits, and its
                // height becomes the sheet's bottom padding, so the sheet's last content is not
                // covered by it.
                bottomView.post {
                    val bottomSheetView = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    if (bottomSheetView != null) {
                        bottomView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        bottomSheetView.setPadding(
                            0,
                            0,
                            0,
                            bottomView.measuredHeight,
                        )
                    }
                }

                val bottomSheet: FrameLayout = findViewById(com.google.android.material.R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback(){
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        val bottomView = bottomView
                        if (bottomView != null) {
                            // Only offsets at or below zero, meaning the sheet is moving toward
                            // hidden, shift the view. For example, -0.5 on a 1000 px sheet places
                            // it 500 px below its laid-out top.
                            if (slideOffset <= 0f) {
                                bottomView.y = bottomView.top + bottomSheet.height * abs(slideOffset)
                            }
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }
                })
            }
        }
    }

    override fun onStart() {
        lifecycleLogger.onStart()
        super.onStart()
        // After super.onStart the dialog is shown, so its container and sheet views can be looked
        // up.
        setupBottomView()
    }

    override fun onResume() {
        super.onResume()
        // The fragment is interactive again, so a later removal counts as real.
        instanceStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        instanceStateSaved = true
    }

    override fun onStop() {
        super.onStop()
        lifecycleLogger.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleLogger.onDestroy()

        // Closing only on real teardown keeps the scope alive across configuration changes and
        // saved-state removals.
        if (needCloseScope())
            closeScope()
    }

    private fun needCloseScope(): Boolean {
        // A configuration change keeps the scope and a finishing activity closes it; otherwise the
        // fragment's own removal decides.
        return when {
            activity?.isChangingConfigurations == true -> false
            activity?.isFinishing == true -> true
            else -> isRealRemoving()
        }
    }

    private fun isRealRemoving(): Boolean {
        // A removal without saved state is real. Otherwise a BaseBottomSheetFragment parent is
        // asked the same question, so a child follows its parent's removal; any other parent, or
        // none, gives false.
        if (isRemoving && !instanceStateSaved) {
            return true
        } else {
            val anyParent = parentFragment
            return if (anyParent is BaseBottomSheetFragment) {
                anyParent.isRealRemoving()
            } else {
                false
            }
        }
    }

    override fun showErrorText(text: String) {
        showText(text)
    }

    override fun showSomethingGoesWrong() {
        showGeneralError()
    }

    /**
     * Only SomethingWrongEvent and HideKeyboardEvent are acted on; every other event is ignored.
     */
    fun processCommonEvent(notification: MVIUIEvent) {
        when(notification) {
            is ErrorEvent.SomethingWrongEvent -> showSomethingGoesWrong()
            is HideKeyboardEvent -> hideKeyboard()
        }
    }
}
