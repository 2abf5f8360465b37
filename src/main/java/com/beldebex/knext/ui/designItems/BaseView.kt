/*
 * Base compound view that adds a view binding's root to a FrameLayout, reads its styled
 * attributes, and saves its children's state privately. The binding is created lazily on its first
 * use in init, so subclasses supply it through getViewBinding. Default state dispatch stops at
 * this view. onSaveInstanceState and onRestoreInstanceState instead store the children's hierarchy
 * state in a SparseArray carried by SavedState, so two instances whose children share ids do not
 * overwrite each other. The class also offers debug colouring and margin-plus-padding
 * measurements.
 */
package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.convertPxToDp
import com.beldebex.knext.helpers.ktExtensions.getAllChildren

abstract class BaseView<VB: ViewBinding>(
    context: Context,
    attrs: AttributeSet?,
    style: IntArray = R.styleable.BaseView
): FrameLayout(context, attrs) {

    /**
     * Called from init through the lazy binding before subclass constructors have run, so it must
     * not depend on subclass fields.
     */
    protected abstract fun getViewBinding(): VB

    protected val binding: VB by lazy { getViewBinding() }

    init {
        if (attrs == null) {
            // Applies only to views built in code, because inflated views get their layout params
            // from the parent.
            this.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        addView(binding.root)
        // Subclasses may pass their own styleable array. The array is recycled right after
        // setAttributes returns, so setAttributes must not keep it.
        getContext().obtainStyledAttributes(attrs, style).also {
            setAttributes(it)
            it.recycle()
        }

        // The debug flag is read from the BaseView styleable on its own, so it works whatever
        // array a subclass passes.
        context.obtainStyledAttributes(attrs, R.styleable.BaseView).also {
            if (it.getBoolean(R.styleable.BaseView_isDebugMode, false)) {
                setDebugMode()
            }
            it.recycle()
        }


    }

    open fun setAttributes(attributes: TypedArray) {}
    //Слушатель изменений
    open fun onDataChangeListener(dataChange: (valid: Boolean) -> Unit) {}

    fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    fun getString(@StringRes resId: Int, vararg args: Any?): String {
        return context.getString(resId, *args)
    }

    fun setDebugMode() {
        val colors = listOf(
            Color.GRAY,
            Color.RED,
            Color.GREEN,
            Color.BLUE,
            Color.YELLOW,
            Color.CYAN,
            Color.MAGENTA,
        )
        var currentColorIndex = 0
        // Colours cycle through the seven entries at alpha 100. For example, the eighth descendant
        // gets index 7 % 7 = 0, which is gray again.
        binding.root.getAllChildren().forEach {
            val backgroundColor =
                colors[currentColorIndex % colors.size].let { color ->
                    Color.argb(100,
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                    )
                }
            it.setBackgroundColor(backgroundColor)
            currentColorIndex = (currentColorIndex.plus(1))
        }
    }


    // Сохранение и восстановление состояния дочерних элементов
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // Keeps the default pass from reaching the children, so their state is stored only inside
        // SavedState.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    private fun saveChildViewStates(viewGroup: ViewGroup): SparseArray<Parcelable> {
        val childViewStates: SparseArray<Parcelable> = SparseArray()
        for (child in viewGroup.children) {
            child.saveHierarchyState(childViewStates)
        }
        return childViewStates
    }

    private fun restoreChildViewStates(viewGroup: ViewGroup, childViewStates: SparseArray<Parcelable>) {
        for (child in viewGroup.children) {
            child.restoreHierarchyState(childViewStates)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        // Each child writes its whole hierarchy into one array keyed by view id.
        savedState.childrenStates = saveChildViewStates(this)
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {

        // A state of another type goes straight to the superclass, and the children keep their
        // current state.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state)
        state.childrenStates?.let {
            restoreChildViewStates(this, it)
        }
    }

    class SavedState : BaseSavedState {
        var childrenStates: SparseArray<Parcelable>? = null
        /**
         * Created empty here. It is written after childrenStates and read back in the same order,
         * so writeToParcel and the Parcel constructor must keep that order.
         */
        val dataBundle: Bundle

        constructor(superState: Parcelable?) : super(superState) {
            dataBundle = Bundle()
        }

        constructor(source: Parcel) : super(source) {
            childrenStates = source.readSparseArray(javaClass.classLoader)
            dataBundle = source.readBundle(javaClass.classLoader)!!
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Requires childrenStates to be set, and onSaveInstanceState always sets it before the
            // state can be parcelled.
            out.writeSparseArray(childrenStates!!)
            out.writeBundle(dataBundle)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object :
                Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<BaseView.SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    protected open fun getStartFreeSpaceInPx(): Int { //Найти свободное (незанятое отступами) расстояние от начала вью

        return listOf(
            binding.root
        )
            .filter { it.visibility == View.VISIBLE }.mapNotNull {
                // Only binding.root is measured, so the result is its start margin plus its start
                // padding, or 0 when it is hidden. For example, a margin of 16 px and padding of 8
                // px give 24.
                val margin = (it.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
                val padding = it.paddingStart
                margin + padding
            }.maxOfOrNull { it } ?: 0
    }

    protected open fun getEndFreeSpaceInPx(): Int { //Найти свободное (незанятое отступами) расстояние от конца вью
        return listOf(binding.root)
            .filter { it.visibility == View.VISIBLE }.mapNotNull {
                val margin = (it.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0
                val padding = it.paddingEnd
                margin + padding
            }.maxOfOrNull { it } ?: 0
    }

    fun getEndFreeSpaceInDp(): Int {
        return getEndFreeSpaceInPx().let {
            context.convertPxToDp(it)
        }
    }

    fun getStartFreeSpaceInDp(): Int {
        return getStartFreeSpaceInPx().let {
            context.convertPxToDp(it)
        }
    }
}
