/*
 * Lists the Wi-Fi system's controller, its members and its candidates, driven by
 * WifiSystemPresenter through IWifiSystemScreen. Row actions, the confirmation sheet, and the EULA
 * and DPN screens all call back into the presenter, which answers through showDevices and the
 * other screen methods while it is attached between onResume and onPause. Member rows can be
 * dragged: each drag step reorders the adapter's list locally, tells the presenter the same
 * indices, and blocks further steps until the new list has been applied.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityWifiSystemBinding
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogActivity
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.WifiSystemListAdapter
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.WifiSystemListItem
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.eula.LegalEulaDpnActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

import javax.inject.Inject

class WifiSystemActivity: MvpActivity<ActivityWifiSystemBinding>(), IWifiSystemScreen {

    /**
     * Not set by injection here: onCreate assigns it from the dependency graph before any adapter
     * or dialog callback can use it.
     */
    @Inject lateinit var presenter: WifiSystemPresenter

    // Set while a reordered list is waiting for the adapter to apply it.
    private var moveInFlight = false

    /**
     * Built at construction; its lambdas read presenter only when a row is tapped, which is after
     * onCreate has set it.
     */
    private val adapter = WifiSystemListAdapter(
            { presenter.onTransitionLogSelected() },
            { presenter.onDeleteSelected(it) },
            { presenter.onAddSelected(it) },
            { presenter.onCheckSelected(it) })

    override fun getViewBinding() = ActivityWifiSystemBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitle(getString(R.string.activity_device_card_wifi_system_settings))

        presenter = KNextApplication.dependencyGraph.wifiSystemPresenter

        binding.rvContent.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvContent.adapter = adapter
        // Dragging is allowed only on the rows that MembersOrderCallback accepts.
        ItemTouchHelper(MembersOrderCallback()).attachToRecyclerView(binding.rvContent)
    }

    override fun onResume() {
        super.onResume()
        // Attached on resume and detached on pause, so the presenter reaches this screen only
        // while it is in the foreground.
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    override fun showTransitionLog(knownHosts: ArrayList<KnownHostInfo>) {
        startActivity(Intent(this, TransitionLogActivity::class.java)
                .putParcelableArrayListExtra("EXTRA_KNOWN_HOSTS", knownHosts))
    }

    override fun showDevices(data: List<WifiSystemListItem>) {
        // The commit callback also clears moveInFlight, so a list coming from the presenter
        // unlocks dragging once it is shown.
        adapter.submitList(data) { moveInFlight = false }
    }

    override fun showEula(title: String, wifiSystemDeviceEntry: WifiSystemDeviceEntry, eulaText: String) {
        startActivity(LegalEulaDpnActivity.startIntent(this, title, eulaText) {
            presenter.onEulaConfirmed(wifiSystemDeviceEntry)
        })
    }

    override fun showDpn(title: String, wifiSystemDeviceEntry: WifiSystemDeviceEntry, eulaText: String) {
        startActivity(LegalEulaDpnActivity.startIntent(this, title, eulaText) {
            presenter.oDpnConfirmed(wifiSystemDeviceEntry)
        })
    }

    /**
     * The sheet's title is the device's visible name; only the positive button reaches the
     * presenter, and it passes the MAC.
     */
    override fun showDeleteConfirmAlert(mac: String, visibleName: String) {
        ConfirmBottomSheetDialog.show(
                supportFragmentManager,
                title = visibleName,
                positiveButtonText = getString(R.string.action_delete),
                onPositiveButtonClickListener = { presenter.onDeleteConfirmed(mac) },
                negativeButtonText = getString(R.string.cancel))
    }

    /**
     * Controller and member rows (between the devices title and the candidates title) can be
     * reordered by a long press; the presenter keeps the new order.
     */
    private inner class MembersOrderCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        /**
         * A row counts as a member when it is a WifiSystemDevice above the candidates title.
         * Example: [title, A, B, CandidatesTitle, C] gives candidatesTitle 3, so positions 1 and 2
         * qualify and 4 does not. With no candidates title, indexOf gives -1, the range is empty
         * and no row qualifies; NO_POSITION (-1) never qualifies either.
         */
        private fun isMemberRow(position: Int): Boolean {
            val items = adapter.currentList
            val candidatesTitle = items.indexOf(WifiSystemListItem.CandidatesTitleItem)
            return position in 0 until candidatesTitle && items[position] is WifiSystemListItem.WifiSystemDevice
        }

        /**
         * Returning 0 keeps the helper from starting a drag on any other row.
         */
        override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                if (isMemberRow(viewHolder.bindingAdapterPosition)) super.getDragDirs(recyclerView, viewHolder) else 0

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // Steps run one at a time: while the last reordered list is still being applied,
            // currentList is stale and positions taken from it would be wrong, so later steps are
            // refused. A target outside the member rows is refused too.
            if (moveInFlight || !isMemberRow(to)) return false
            moveInFlight = true
            // Moves the item locally: with from 1 and to 2, removeAt(1) takes A out of [T, A, B,
            // ...] and add(2, A) gives [T, B, A, ...]; the flag clears once that list is applied.
            adapter.submitList(adapter.currentList.toMutableList().apply { add(to, removeAt(from)) }) { moveInFlight = false }
            // The presenter receives the same indices so it can keep the new order.
            presenter.onItemMove(from, to)
            return true
        }

        /**
         * Swipe directions are 0, so this is never called.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
    }
}
