/*
 * Screen that lists NAT connections and lets the user pick a sort field. onCreate injects the
 * presenter and sets up the list. On every resume the presenter is attached with the launching
 * intent, and on every pause it is detached. While attached, the presenter pushes rows through
 * showConnections and asks for the sort picker through showSelectSortDialog. The sort menu item
 * only forwards the click, so the presenter decides which fields are offered and which one is
 * current.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityNatConnectionsBinding
import com.beldebex.knext.models.connectionsInterface.NatConnection
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

import javax.inject.Inject

class NatConnectionsActivity : MvpActivity<ActivityNatConnectionsBinding>(), NatConnectionsScreen {
    @Inject
    lateinit var presenter: NatConnectionsPresenter

    private lateinit var adapter: NatConnectionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_nat_connections))

        // Injection must come before onResume, because attachView uses the lateinit presenter and
        // would throw if it were still unset.
        dependencyGraph().inject(this)

        adapter = NatConnectionsAdapter()
        adapter.also {
            binding.connections.adapter = it
            binding.connections.layoutManager = LinearLayoutManager(this)
            binding.connections.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_nat_connections, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_sort -> {
                presenter.onSortClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        // Attaching here and detaching in onPause means the presenter drives the view only while
        // it is in the foreground; the intent is handed over on every attach.
        presenter.attachView(this, intent)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter gets a separate final call on destroy, apart from the detach that happens
        // on each pause.
        presenter.onDestroy()
    }

    override fun showConnections(connections: List<NatConnection>) {
        adapter.setConnections(connections)
    }

    override fun showSelectSortDialog(sortFields: List<String>, selectedFieldIndex: Int?) {
        // A null selection is passed as -1, which matches no position in sortFields. The index the
        // user picks is returned through presenter::onSortFieldSelected.
        ListBottomSheetDialog.show(supportFragmentManager, "sortDialog", getString(R.string.activity_nat_connections_select_sort_type), sortFields, selectedFieldIndex ?: -1, presenter::onSortFieldSelected)
    }

    override fun getViewBinding() = ActivityNatConnectionsBinding.inflate(layoutInflater)

    override fun getScreen() = AppAnalytics.SCREEN.keeneticNat
}
