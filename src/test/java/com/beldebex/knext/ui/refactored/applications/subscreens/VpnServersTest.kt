package com.beldebex.knext.ui.refactored.applications.subscreens

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.copiedText
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.openApplications
import com.beldebex.knext.TestKNextApplication.Companion.openFrom
import com.beldebex.knext.TestKNextApplication.Companion.returnTo
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.rowWith
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.shownTexts
import com.beldebex.knext.TestKNextApplication.Companion.startNext
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapBackArrow
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.toggle
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.ui.designItems.KNEditText
import com.beldebex.knext.ui.designItems.KNSwitch
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The VPN servers, each opened from the applications list and saved to the router. */
@RunWith(RobolectricTestRunner::class)
class VpnServersTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private val app = RuntimeEnvironment.getApplication()

    /** IPsec (IKEv1), IKEv2, L2TP/IPsec, PPTP and SSTP: each server is switched on or given a key, and the router holds it; SSTP's address is copied. */
    @Test
    fun eachServerOpensAndSaves() {
        val list = openApplications()

        // the server can be switched on once the router holds its key
        save(list, R.string.application_name_ipsec) { type(it, R.id.etIpsecKey, "ike-key-1") }
        assertEquals("ike-key-1", router("rc/crypto/virtual-ip-server")["psk"].asString)
        save(list, R.string.application_name_ipsec) { toggle(it, R.id.swActive) }
        assertTrue(router("show/rc/service")["ipsec"].asBoolean)

        save(list, R.string.application_name_ikev2) { toggle(it, R.id.swActive) }
        assertTrue(router("rc/crypto/virtual-ip-server-ikev2")["enable"].asBoolean)

        save(list, R.string.application_name_ipsecL2tp) { type(it, R.id.etIpsecKey, "l2tp-key-1") }
        assertEquals("l2tp-key-1", router("rc/crypto/l2tp-server")["psk"].asString)

        save(list, R.string.application_name_pptp) { type(it, R.id.etPoolStart, "192.168.1.210") }
        assertEquals("192.168.1.210", router("show/rc/vpn-server")["pool-range"].asJsonObject["begin"].asString)

        // the router's dynamic DNS name has its certificate, so SSTP's switch can be turned on; its address's Copy copies it
        save(list, R.string.application_name_sstp) {
            val copy = it.findViewById<android.view.View>(R.id.llAddress).findViewById<android.view.View>(R.id.ivIconEnd)
            assertWorded(copy, app.getString(R.string.test_page_list_item_info_btnCpy))
            tap(copy)
            assertEquals("https://myrouter.example.test", copiedText())
            type(it, R.id.etPoolStart, "172.16.4.20"); tap(it.findViewById<android.view.View>(R.id.swActive).findViewById(R.id.sw))
        }
        assertEquals("172.16.4.20", router("rc/sstp-server")["pool-range"].asJsonObject["begin"].asString)
        assertTrue(router("show/rc/service")["sstp-server"].asBoolean)
    }

    /** A pool start that is no address is refused with the field's message, and the router keeps its pool. */
    @Test
    fun aMalformedPoolStartIsRefused() {
        val screen = openFrom(openApplications(), app.getString(R.string.application_name_pptp))
        val poolStart = screen.findViewById<KNEditText>(R.id.etPoolStart)
        waitFor("the PPTP pool") { poolStart.text == "192.168.1.200" }

        type(screen.window.decorView, R.id.etPoolStart, "192.168.1.300")
        chooseMenuItem(screen, R.id.action_save)
        repeat(10) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(50) }

        assertFalse(screen.isFinishing)
        val field = poolStart.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.nextTextInputLayout)
        assertEquals(app.getString(R.string.nextTextInputLayout_error_ip_invalid), field.error?.toString())
        assertEquals("192.168.1.200", router("show/rc/vpn-server")["pool-range"].asJsonObject["begin"].asString)

        // the bar's back arrow asks whether to save the change; No leaves the screen
        tapBackArrow(screen)
        tapInSheet(screen as androidx.fragment.app.FragmentActivity, app.getString(R.string.no))
        waitFor("the server left by its back arrow") { screen.isFinishing }
    }

    /** PPTP and SSTP: Internet access for clients saved on reopens on, saved off reopens off. */
    @Test
    fun clientNatReopensAsSaved() {
        val list = openApplications()
        for (name in listOf(R.string.application_name_pptp, R.string.application_name_sstp)) {
            save(list, name) { toggle(it, R.id.swNat) }
            save(list, name) { assertTrue(it.findViewById<KNSwitch>(R.id.swNat).checked); toggle(it, R.id.swNat) }
            val screen = opened(list, name)
            assertFalse(app.getString(name), screen.findViewById<KNSwitch>(R.id.swNat).checked)
            tapBackArrow(screen)
            waitFor("${app.getString(name)} left") { screen.isFinishing }
        }
    }

    /**
     * OpenConnect: switched on in the list; bob given its access under Manage users shows on coming back; its pool, NAT and
     * bob's address saved, it reopens with them, its network and its switch on, and bob keeps the router's OpenConnect tag.
     */
    @Test
    fun anOpenConnectServerSavedReopens() {
        val list = openApplications()
        val name = R.string.fragment_app_openconnect_title
        tap(switchOf(list, app.getString(name)))
        waitFor("the server switched on") { router("show/rc/service")["oc-server"]?.asBoolean == true }
        val server = opened(list, name, R.id.knetPoolStart) as FragmentActivity
        tap(server.findViewById<android.view.View>(R.id.btnManageUsers))
        val users = startNext(server)
        val rows = users.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the users") { rowWith(rows, "bob") != null }
        tap(rowWith(rows, "bob")!!)
        val editor = startNext(users)
        waitFor("bob's rights") { editor.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0 > 0 }
        click(editor.window.decorView, app.getString(R.string.user_tag_openConnectpnServer))
        chooseMenuItem(editor, R.id.action_save)
        waitFor("bob's OpenConnect tag") { "\"vpn-oc\"" in router("user")["bob"].toString() }
        tapBackArrow(editor)
        tapBackArrow(users)
        returnTo(server)
        waitFor("bob on the server") { "bob" in shownTexts(server.findViewById(R.id.llUsersContainer)) }
        type(server.window.decorView, R.id.knetPoolStart, "172.16.5.40")
        toggle(server.window.decorView, R.id.knswNat)
        click(server.window.decorView, "bob")
        val sheet = shown<GetTextBottomSheetDialog>(server)
        type(sheet.requireView().findViewById(R.id.tilValue), "172.16.5.45")
        click(sheet.requireView().findViewById(R.id.positiveButton))
        chooseMenuItem(server, R.id.action_save)
        waitFor("the server saved") { server.isFinishing }

        val again = openApplications()
        assertTrue(switchOf(again, app.getString(name)).isChecked)
        val screen = opened(again, name, R.id.knetPoolStart)
        assertEquals("172.16.5.40", screen.findViewById<KNEditText>(R.id.knetPoolStart).text)
        assertFalse(screen.findViewById<KNSwitch>(R.id.knswNat).checked)
        assertTrue("Home network" in shownTexts(screen.findViewById(R.id.knavSegmentAccess)))
        assertTrue(shownTexts(screen.findViewById(R.id.llUsersContainer)).containsAll(listOf("bob", "172.16.5.45")))
        assertTrue("vpn-oc" in router("user")["bob"].asJsonObject["tag"].asJsonArray.map { it.asString })
    }

    /** Opens the server [name] from [list] and waits for its settings (its pool start, [poolStartField]). */
    private fun opened(list: android.app.Activity, name: Int, poolStartField: Int = R.id.etPoolStart): android.app.Activity {
        val screen = openFrom(list, app.getString(name))
        val poolStart = screen.findViewById<KNEditText>(poolStartField)
        waitFor("the settings of ${app.getString(name)}") { poolStart.text.isNotEmpty() }
        return screen
    }

    /** Opens the server [name] from [list], waits for its settings, edits them and saves; returns once the screen closes. */
    private fun save(list: android.app.Activity, name: Int, edit: (android.view.View) -> Unit) {
        val screen = opened(list, name)
        edit(screen.window.decorView)
        chooseMenuItem(screen, R.id.action_save)
        waitFor("${app.getString(name)} saved") { screen.isFinishing }
    }

    /** The switch of the applications list's row that shows [name]. */
    private fun switchOf(list: android.app.Activity, name: String): SwitchCompat {
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        waitFor("a row $name") { (0 until rows.adapter!!.itemCount).any { rows.scrollToPosition(it); ShadowLooper.idleMainLooper(); rowWith(rows, name) != null } }
        return generateSequence(rowWith(rows, name)) { it.parent as? android.view.View }.firstNotNullOf { it.findViewById<SwitchCompat>(R.id.sw) }
    }
}
