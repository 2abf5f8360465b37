/*
 * Runs a test screen that lists tests, lets the user pick an environment and set a data size and
 * timeout, and hands every user action to an injected presenter. The presenter drives the view
 * back through the setters below for test models, list refresh, visibility and radio checks.
 * onCreate binds the views, injects the presenter and wires the radio group and pull-to-refresh.
 * onResume and pull-to-refresh both ask the presenter to update. Every presenter call uses !!, so
 * injection must finish before any listener or lifecycle callback reaches it.
 */
package com.beldebex.knext.ui.test.testPage

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.beldebex.knext.R
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.others.ShowLogsActivity
import com.beldebex.knext.ui.test.cmd.CmdTestActivity
import com.beldebex.knext.ui.test.testPage.adapter.TestPageAdapter
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import javax.inject.Inject

class TestPageActivity : MvpActivity(), ITestPageScreen {

    // Exposed as a plain field so it does not clash with getPresenter() below
    @JvmField
    @Inject
    var presenter: TestPagePresenter? = null

    @BindView(R.id.rgEnv)
    lateinit var rgEnv: RadioGroup


    @BindView(R.id.lvTests)
    lateinit var lvTests: ListView

    @BindView(R.id.srlRefresh)
    lateinit var srlRefresh: SwipeRefreshLayout

    @BindView(R.id.etDataSizeKb)
    lateinit var etDataSizeKb: EditText

    @BindView(R.id.etTimeoutSec)
    lateinit var etTimeoutSec: EditText

    @BindView(R.id.llSettings)
    lateinit var llSettings: LinearLayout

    var testPageAdapter: TestPageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_test_page)
        ButterKnife.bind(this)
        // Injection has to happen here, before onResume calls presenter!!.update().
        dependencyGraph().inject(this)

        rgEnv.setOnCheckedChangeListener { group, checkedId -> onCheckedChanged(group, checkedId) }

        srlRefresh.setOnRefreshListener {
            presenter!!.update()
        }

        srlRefresh.setColorSchemeResources(
                R.color.base_blue,
                R.color.base_green,
                R.color.base_yellow,
                R.color.base_red
        )
    }

    @OnClick(R.id.bSetAndRestart)
    fun setAndRestartClick() {
        // Both fields go through as raw strings, so empty or non-numeric text reaches the
        // presenter unchanged.
        presenter!!.setValuesAndRestart(etDataSizeKb.text.toString(), etTimeoutSec.text.toString())
        hideSoftInput()
    }

    override fun getPresenter(): BasePresenter<IScreen> {
        // The presenter is cast to the base type that MvpActivity expects; if injection has not
        // set it yet, casting null to this non-null type throws.
        return presenter as BasePresenter<IScreen>
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_test_page, menu)
        // The logs item is hidden right after inflation, so its branch in onOptionsItemSelected
        // runs only if the item is made visible again.
        menu.findItem(R.id.action_logs).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_logs -> {
                startActivity(Intent(this, ShowLogsActivity::class.java))
                true
            }
            R.id.cmd -> {
                startActivity(Intent(this, CmdTestActivity::class.java))

                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen reloads the data, including coming back from the command or
        // logs screens opened from the menu.
        presenter!!.update()
    }

    private fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other id, such as -1 when the group is cleared, is ignored.
        when (checkedId) {
            R.id.rbDev -> presenter!!.setDevEnv()
            R.id.rbProd -> presenter!!.setProdEnv()
        }
    }

    override fun setSettingsVisibility(visible: Boolean) {
        llSettings.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEnvSelectorVisibility(visible: Boolean) {
        rgEnv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTestModels(testModels: ArrayList<IOneTestModel>) {
        // A new adapter is built for each model list, and the reference is kept so that
        // updateTestView can refresh it later.
        testPageAdapter = TestPageAdapter(testModels, this).also {
            lvTests.adapter = it
            it.notifyDataSetChanged()
        }
        // This stops the spinner that a pull-to-refresh started.
        srlRefresh.isRefreshing = false

        // Each call replaces the earlier click listener, and the clicked position indexes straight
        // into the list given to the adapter.
        lvTests.setOnItemClickListener { _, _, position, _ ->
            presenter!!.onTestSelected(position)
        }
    }

    override fun setDevEnvChecked() {
        // The listener is detached so that this programmatic check does not call setDevEnv on the
        // presenter again. It is then reattached afterwards.
        rgEnv.setOnCheckedChangeListener(null)
        rgEnv.check(R.id.rbDev)
        rgEnv.setOnCheckedChangeListener { group, checkedId -> onCheckedChanged(group, checkedId) }
    }

    override fun setProdEnvChecked() {
        rgEnv.setOnCheckedChangeListener(null)
        rgEnv.check(R.id.rbProd)
        rgEnv.setOnCheckedChangeListener { group, checkedId -> onCheckedChanged(group, checkedId) }
    }

    override fun goToCloudEnterScreen() {
        startActivity(
                Intent(this, CloudEnterActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun updateTestView(testPosition: Int) {
        // The whole list is redrawn whatever the position, and this needs setTestModels to have
        // created the adapter first.
        testPageAdapter!!.notifyDataSetChanged()
        srlRefresh.isRefreshing = false
    }
}
