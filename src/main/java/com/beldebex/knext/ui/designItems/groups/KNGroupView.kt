/*
 * Arranges its children as a rounded card group in a vertical LinearLayout. Each visible child is
 * wrapped in a GroupItemWrapper, where only the first item gets rounded top corners and only the
 * last gets rounded bottom corners, and a DividerView goes between consecutive items. An optional
 * bold title from the sectionTitle attribute is placed at index 0. applyGrouping runs once after
 * inflation. After that, a global layout listener registered on attach compares each content
 * view's visibility with the last recorded value and posts refreshGrouping when something changed,
 * which unwraps everything and groups it again.
 */
package com.beldebex.knext.ui.designItems.groups

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.beldebex.knext.R

class KNGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Last seen visibility per content view. An empty map means no baseline has been recorded
     * since attach.
     */
    private val lastVisibilityByView = mutableMapOf<View, Boolean>()
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Stays true from scheduling a regroup until it finishes, so layout passes caused by the
     * regroup's own view removals and additions do not schedule another one.
     */
    private var isRefreshing = false

    init {
        orientation = VERTICAL
    }

    private var sectionTitle: String? = null
    private var titleView: View? = null

    /**
     * This block must stay below the sectionTitle declaration: property initializers and init
     * blocks run in order, so the null initializer would otherwise overwrite the value read here.
     */
    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KNGroupView)
            sectionTitle = typedArray.getString(R.styleable.KNGroupView_sectionTitle)
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as? MarginLayoutParams)?.apply {
            val horizontal = context.resources.getDimensionPixelSize(R.dimen.kn_group_horizontal_margin)
            val vertical = context.resources.getDimensionPixelSize(R.dimen.kn_group_vertical_margin)
            setMargins(horizontal, vertical, horizontal, vertical)
            // Reassigning the params requests a new layout, so the changed margins take effect.
            layoutParams = this
        }
        attachVisibilityCheck()
    }

    override fun onDetachedFromWindow() {
        detachVisibilityCheck()
        super.onDetachedFromWindow()
    }

    /**
     * Перегруппировка элементов при появлении новых дочерних view или изменении их видимости
     */
    private fun attachVisibilityCheck() {
        // Prevents a second registration if attach happens again without a detach in between.
        if (layoutListener != null) return
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (isRefreshing) return@OnGlobalLayoutListener
            val contentViews = collectContentViews()
            // First pass after attach records the baseline, then regroups once if any content
            // exists, so views added or shown before attach get wrapped.
            if (lastVisibilityByView.isEmpty()) {
                contentViews.forEach { lastVisibilityByView[it] = it.visibility == VISIBLE }
                if (contentViews.isNotEmpty()) {
                    isRefreshing = true
                    // Deferring with post keeps the child list from being changed inside the
                    // layout callback itself.
                    post {
                        try {
                            refreshGrouping()
                            collectContentViews().forEach { view ->
                                lastVisibilityByView[view] = view.visibility == VISIBLE
                            }
                        } finally {
                            // Reset in finally so that an exception in refreshGrouping cannot
                            // leave the listener permanently muted.
                            isRefreshing = false
                        }
                    }
                }
                return@OnGlobalLayoutListener
            }
            // видимый элемент, ещё не обёрнутый в GroupItemWrapper
            val hasGroupChild = contentViews.any { it.parent == this && it.visibility == VISIBLE }
            if (hasGroupChild) {
                isRefreshing = true
                post {
                    try {
                        refreshGrouping()
                        collectContentViews().forEach { view ->
                            lastVisibilityByView[view] = view.visibility == VISIBLE
                        }
                    } finally {
                        isRefreshing = false
                    }
                }
                return@OnGlobalLayoutListener
            }
            // A wrapped view that becomes GONE keeps its wrapper, so only this comparison detects
            // it. For example, a map entry of true against current GONE triggers a regroup that
            // leaves it unwrapped.
            val visibilityChanged = contentViews.any { view ->
                lastVisibilityByView[view] != (view.visibility == VISIBLE)
            }
            if (visibilityChanged) {
                isRefreshing = true
                post {
                    try {
                        refreshGrouping()
                        collectContentViews().forEach { view ->
                            lastVisibilityByView[view] = view.visibility == VISIBLE
                        }
                    } finally {
                        isRefreshing = false
                    }
                }
                return@OnGlobalLayoutListener
            }
            // Nothing to regroup, but the baseline is refreshed so newly added hidden views are
            // recorded.
            collectContentViews().forEach { view ->
                lastVisibilityByView[view] = view.visibility == VISIBLE
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener!!)
    }

    private fun detachVisibilityCheck() {
        layoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        // Clearing the map makes the next attach treat its first layout as a fresh baseline.
        lastVisibilityByView.clear()
    }

    /**
     * Returns the real content: the first child of each wrapper, plus unwrapped children such as
     * hidden ones, skipping the title and dividers.
     */
    private fun collectContentViews(): List<View> {
        val result = mutableListOf<View>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == titleView) continue
            if (child is GroupItemWrapper) {
                child.getChildAt(0)?.let { result.add(it) }
            } else if (child !is DividerView) {
                result.add(child)
            }
        }
        return result
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addTitleIfNeeded()
        // Covers children declared in XML; children added later are handled by the layout
        // listener.
        applyGrouping()
    }

    private fun addTitleIfNeeded() {
        // A missing or blank title adds no title view; the second check keeps repeated calls from
        // adding duplicates.
        val title = sectionTitle?.takeIf { it.isNotBlank() } ?: return
        if (titleView != null) return
        val textView = AppCompatTextView(context).apply {
            text = title
            setTextColor(ContextCompat.getColor(context, R.color.design_title_text))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_subhead))
            setTypeface(typeface, Typeface.BOLD)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                val vertical = context.resources.getDimensionPixelSize(R.dimen.kn_group_title_margin_vertical)
                val horizontal = context.resources.getDimensionPixelSize(R.dimen.kn_group_title_margin_horizontal)
                // The bottom margin is half the vertical one, for example 16px top and 8px bottom.
                setMargins(horizontal, vertical, horizontal, vertical / 2)
            }
        }
        addView(textView, 0)
        titleView = textView
    }

    private fun applyGrouping() {
        // Iterating backwards keeps removals from shifting indices that are still to be visited.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child is DividerView) {
                removeViewAt(i)
            }
        }
        val items = mutableListOf<View>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == titleView) continue
            if (child is DividerView) continue
            if (child is GroupItemWrapper) continue
            // Only visible direct children are grouped; hidden ones stay unwrapped in their place.
            if (child.visibility == VISIBLE) {
                items.add(child)
            }
        }
        if (items.isEmpty()) return
        // Example with title, A, B, C visible: A at index 1 is wrapped there and a divider is put
        // at 2, then B is found at 3, giving title, W(A), D, W(B), D, W(C). Because indexOfChild
        // is read at each turn, earlier insertions are accounted for.
        items.forEachIndexed { index, child ->
            val isFirst = index == 0
            // First and last refer to visible items only; a single item is both, so all four
            // corners are rounded.
            val isLast = index == items.lastIndex
            val childIndex = indexOfChild(child)
            removeView(child)
            val wrapper = GroupItemWrapper(context).apply {
                setCornerState(isFirst, isLast)
                addView(child)
            }
            addView(wrapper, childIndex)
            if (!isLast) {
                addDividerAt(childIndex + 1)
            }
        }
    }

    private fun addDividerAt(position: Int) {
        val divider = DividerView(context)
        addView(divider, position)
    }

    /**
     * Unwraps all content and drops dividers while keeping the relative order, then rebuilds the
     * grouping from scratch.
     */
    fun refreshGrouping() {
        val children = mutableListOf<View>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == titleView) continue
            when (child) {
                is GroupItemWrapper -> {
                    val content = child.getChildAt(0)
                    if (content != null) {
                        child.removeView(content)
                        children.add(content)
                    }
                }
                is DividerView -> Unit
                else -> children.add(child)
            }
        }
        // This also removes the title, which is re-added at the top right after.
        removeAllViews()
        val title = titleView
        if (title != null) {
            addView(title, 0)
        }
        children.forEach { addView(it) }
        applyGrouping()
    }

    class DividerView(context: Context) : View(context) {
        init {
            val height = context.resources.getDimensionPixelSize(R.dimen.kn_group_divider_height)
                .coerceAtLeast(1)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                height
            )
            setBackgroundColor(ContextCompat.getColor(context, R.color.design_title_line))
        }
    }

    class GroupItemWrapper(context: Context) : android.widget.FrameLayout(context) {
        private val backgroundDrawable = GradientDrawable()
        /**
         * Kept in fields so the outline provider uses the same radii as the background.
         */
        private var cornerRadiusFirst = 0f
        private var cornerRadiusLast = 0f

        fun setCornerState(isFirst: Boolean, isLast: Boolean) {
            val radius = resources.getDimension(R.dimen.kn_group_corner)
            cornerRadiusFirst = if (isFirst) radius else 0f
            cornerRadiusLast = if (isLast) radius else 0f
            // GradientDrawable takes x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so the first four values round the top and the last four round the
            // bottom.
            backgroundDrawable.cornerRadii = floatArrayOf(
                cornerRadiusFirst, cornerRadiusFirst,
                cornerRadiusFirst, cornerRadiusFirst,
                cornerRadiusLast, cornerRadiusLast,
                cornerRadiusLast, cornerRadiusLast
            )
            backgroundDrawable.setColor(
                ContextCompat.getColor(context, R.color.design_base_chip_text_color_selected)
            )
            background = backgroundDrawable
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: android.graphics.Outline) {
                    // Before the view is measured no outline is set.
                    if (view.width <= 0 || view.height <= 0) return
                    // Outline.setPath is available from API 30; older versions fall back to the
                    // outline of the background drawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val radii = floatArrayOf(
                            cornerRadiusFirst, cornerRadiusFirst,
                            cornerRadiusFirst, cornerRadiusFirst,
                            cornerRadiusLast, cornerRadiusLast,
                            cornerRadiusLast, cornerRadiusLast
                        )
                        val path = Path()
                        val rect = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
                        path.addRoundRect(rect, radii, Path.Direction.CW)
                        outline.setPath(path)
                    } else {
                        ViewOutlineProvider.BACKGROUND.getOutline(view, outline)
                    }
                }
            }
            // Clips the wrapped child to the rounded outline so its content cannot paint over the
            // corners.
            clipToOutline = true
        }
    }
}
