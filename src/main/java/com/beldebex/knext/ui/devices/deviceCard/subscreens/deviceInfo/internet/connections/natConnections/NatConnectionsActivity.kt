/*
 * Shows NAT connections in a list and passes user actions to an injected presenter. The presenter
 * is attached with the launch intent on each resume, detached on each pause and told on destroy.
 * The sort menu item goes to the presenter, which can call showSelectSortDialog back on this
 * screen. The index picked in the dialog returns to the presenter through onSortFieldSelected.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.NatConnection
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog

import javax.inject.Inject

class NatConnectionsActivity : MvpActivity(), NatConnectionsScreen {

    @JvmField
    @BindView(R.id.connections)
    var connections: RecyclerView? = null

    @Inject
    @JvmField
    var presenter: NatConnectionsPresenter? = null

    private var adapter: NatConnectionsAdapter? = null

    override val screen: AnalyticsHelper.SCREEN
        get() = AnalyticsHelper.SCREEN.keeneticNat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nat_connections)

        showTitle(getString(R.string.activity_nat_connections))

        // Injection must happen here, before onResume, because onResume calls attachView through
        // presenter!!, which would throw while presenter is still null.
        dependencyGraph().inject(this)
        adapter = NatConnectionsAdapter()
        // The adapter is created and set before any resume, so showConnections has a target once
        // the presenter is attached.
        connections!!.adapter = adapter
        connections!!.layoutManager = LinearLayoutManager(this)
        connections!!.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_nat_connections, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the sort item is consumed here. Every other item is passed to the base class, whose
        // result is returned.
        var consumed = true;

        if(item.itemId == R.id.action_sort) {
            presenter!!.onSortClicked()
        } else {
            consumed = super.onOptionsItemSelected(item)
        }

        return consumed
    }

    override fun onResume() {
        super.onResume()
        // The intent is passed on each attach, so the presenter gets the launch extras each time
        // the screen resumes.
        presenter!!.attachView(this, intent)
    }

    override fun onPause() {
        super.onPause()
        presenter!!.detachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.onDestroy()
    }


    override fun showConnections(connections: MutableList<NatConnection>) {
        adapter!!.setConnections(connections)
    }

    /**
     * selectedFieldIndex may be null and is passed to the dialog unchanged. The chosen position is
     * handed back to the presenter through onSortFieldSelected.
     */
    override fun showSelectSortDialog(sortFields: MutableList<String?>, selectedFieldIndex: Int?) {
        SelectElementDialog.newInstance(
            getString(R.string.activity_nat_connections_select_sort_type),
            null,
            sortFields,
            object : SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter!!.onSortFieldSelected(selectedElementPosition)
                }
            },
            selectedFieldIndex
        )
            .show(this.supportFragmentManager, SelectElementDialog.TAG)
    }
}
