/*
 * Serves the DSL connection pages to a ViewPager2 from a fixed list of fragments. The pager's
 * position indexes that list directly, so the page order is the list order.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment

/**
 * The pages of the DSL connection screen, one per given fragment, in the given order.
 */
class PageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<DslBaseFragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * An empty list gives a pager with no pages.
     */
    override fun getItemCount(): Int = fragments.size

    /**
     * The pager asks only for positions below getItemCount, so the index stays in range. Position
     * 0 is the first fragment in the list.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
