package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.routerCard
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.rowWith
import com.beldebex.knext.TestKNextApplication.Companion.shownTexts
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.windows
import org.junit.Assert.assertTrue
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.windowWith
import com.beldebex.knext.databinding.ActivityNetworkRulesBinding
import com.beldebex.knext.ui.designItems.KNEditText
import com.beldebex.knext.ui.widgets.NextTextInputLayout
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.dialog.PaidContentFilterAuthorizationParamsDialog
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.DnsConfigurationActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.subscreen.ServerEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.profileEditor.ProfileEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs.DnsEditorDialogFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.ContentFilterActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNameSheetDialog
import com.google.gson.JsonPrimitive
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The router card's network rules for names and traffic: the content filter, the DNS servers of the
 * system profile, the vendor's domain name and IntelliQoS, each opened from its tile on the network rules screen.
 */
@RunWith(RobolectricTestRunner::class)
class DnsAndQosRulesTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /** From the dashboard, the router card's "Network rules" tile, then, once the rules have loaded, the [tile] it shows. */
    private inline fun <reified T : Activity> openRule(crossinline tile: ActivityNetworkRulesBinding.() -> View): T {
        openDashboard()
        val card = routerCard()
        tapText(card, card.getString(R.string.activity_netwok_rules_title))
        val rules = next<NetworkRulesActivity>()
        waitFor("the network rules") { !rules.binding.knProgressBar.isShown && rules.binding.tile().isShown }
        click(rules.binding.tile())
        return next<T>()
    }

    /** On firmware before 3.8 the tile opens the older Internet safety screen: a DNS server typed in its editor is saved on the router. */
    @Test
    fun olderFirmwareDnsServerIsSaved() {
        TestKNextApplication.standIns!!.router.set("show/version/release", JsonPrimitive("3.07.C.6.0-0"))
        TestKNextApplication.standIns!!.router.set("show/version/title", JsonPrimitive("3.07"))
        val safety = openRule<InternetSafetyActivity> { iSafety }
        click(safety.findViewById(R.id.tvAddDnsServer))
        waitFor("the DNS editor") { fragment<DnsEditorDialogFragment>(safety)?.view != null }
        val editor = fragment<DnsEditorDialogFragment>(safety)!!.requireView()
        type(editor, R.id.etAddress, "192.0.2.53")
        click(editor.findViewById(R.id.btnSave))
        waitFor("the server on the router") { "192.0.2.53" in router("show/rc/ip").toString() }
    }

    /** The public filter engine is saved, and the home segment then shows the preset the router assigns it. */
    @Test
    fun publicFilterIsSavedAndTheSegmentShowsItsPreset() {
        val filter = openRule<ContentFilterActivity> { iSafety }
        tapText(filter, filter.getString(R.string.dnsManager_filterState_disabled))
        tapInSheet(filter, filter.getString(R.string.dnsManager_filterState_public))
        windowWith(filter, filter.getString(R.string.dnsManager_filterState_public) + ", Family")
        assertEquals("public", router("dns-proxy")["filter"].asJsonObject["engine"].asString)
    }

    /** A rule of the content filter: a paid engine offers its provider's sign-in, and shows no segments, until the provider's account is given; then its plan and segments show. */
    @Test
    fun paidEngineAsksForItsAccountFirst() {
        val filter = openRule<ContentFilterActivity> { iSafety }
        val skyDns = filter.getString(R.string.dnsManager_filterState_skydns)
        tapText(filter, filter.getString(R.string.dnsManager_filterState_disabled))
        tapInSheet(filter, skyDns)
        val screen = windowWith(filter, filter.getString(R.string.fragment_content_filter_edit_login))
        assertEquals("skydns", router("dns-proxy")["filter"].asJsonObject["engine"].asString)
        assertEquals(listOf<String>(), texts(screen).filter { it.startsWith("$skyDns, ") })

        tapText(filter, filter.getString(R.string.fragment_content_filter_edit_login))
        val account = fragment<PaidContentFilterAuthorizationParamsDialog>(filter)!!.requireView()
        click(account.findViewById(R.id.btnLogin))
        assertEquals(filter.getString(R.string.nextTextInputLayout_error_ip_empty), account.findViewById<NextTextInputLayout>(R.id.tilLogin).error?.toString())
        assertEquals(null, router("dns-proxy")["filter"].asJsonObject["skydns"])
        // the provider's account given: its plan shows, and the segments with it
        type(account.findViewById(R.id.etLogin), "family@example.test")
        type(account.findViewById(R.id.etPassword), "sky-secret")
        click(account.findViewById(R.id.btnLogin))
        windowWith(filter, "Family plan")
        windowWith(filter, "$skyDns, " + filter.getString(R.string.fragment_content_filter_edit_system_default))
    }

    /**
     * Two DNS profiles made, each kept by its name; a DNS-over-TLS and a DNS-over-HTTPS server added to the system
     * profile; the TLS one removed after its confirm sheet.
     */
    @Test
    fun encryptedServersAreAddedAndOneRemoved() {
        val configuration = openRule<DnsConfigurationActivity> { knaDnsConfiguration }
        for (name in listOf("Kids", "Guests")) {
            click(configuration.findViewById(R.id.knbAddProfile))
            waitFor("the profile editor") { fragment<ProfileEditorFragment>(configuration)?.view != null }
            type(fragment<ProfileEditorFragment>(configuration)!!.requireView(), R.id.knetProfileName, name)
            click(fragment<ProfileEditorFragment>(configuration)!!.requireView().findViewById(R.id.btnSave))
            waitFor("$name on the router") { name in router("show/rc/dns-proxy/filter/profile").toString() }
        }
        assertEquals(listOf("Kids", "Guests"), router("show/rc/dns-proxy/filter/profile").entrySet().map { it.value.asJsonObject["description"].asString })
        tapText(configuration, configuration.getString(R.string.fragment_dnsConfiguration_systemProfileTitle))
        val servers = next<DnsConfigurationActivity>()
        addServer(servers, R.string.fragment_dnsServers_editor_serverType_dnsOverTls,
            R.id.knetDnsOverTlsServerAddress to "192.0.2.53:853", R.id.knetDnsOverTlsDomainName to "dns.example")
        addServer(servers, R.string.fragment_dnsServers_editor_serverType_dnsOverHttps,
            R.id.knetDnsOverHttpsServerUrl to "https://doh.example/dns-query")
        waitFor("both servers on the router") { upstreams("tls") == listOf("192.0.2.53") && upstreams("https") == listOf("https://doh.example/dns-query") }

        // the list shows both once the router has answered: the rows a user taps
        windowWith(servers, "https://doh.example/dns-query")
        tapText(servers, "192.0.2.53:853, dns.example")
        click(editor(servers).findViewById(R.id.btnDelete))
        tapInSheet(servers, servers.getString(R.string.yes))
        waitFor("the TLS server removed") { upstreams("tls").isEmpty() && upstreams("https").size == 1 }
        waitFor("its row gone") { windowWith(servers, "https://doh.example/dns-query").let { "192.0.2.53:853, dns.example" !in shownTexts(it) } }
    }

    /** The router's IPv6 DNS-over-TLS server keeps its address and port when another server is added beside it. */
    @Test
    fun ipv6TlsServerIsKeptWhenAnotherIsAdded() {
        TestKNextApplication.standIns!!.router.console("POST", "/rci/", """{"dns-proxy":{"tls":{"upstream":[{"address":"2001:db8::53","port":"853","fqdn":"dns.example"}]}}}""")
        val configuration = openRule<DnsConfigurationActivity> { knaDnsConfiguration }
        tapText(configuration, configuration.getString(R.string.fragment_dnsConfiguration_systemProfileTitle))
        val servers = next<DnsConfigurationActivity>()
        waitFor("the profile's servers") { !servers.findViewById<View>(R.id.knpbLoading).isShown }
        addServer(servers, R.string.fragment_dnsServers_editor_serverType_dnsOverHttps,
            R.id.knetDnsOverHttpsServerUrl to "https://doh.example/dns-query")
        waitFor("the HTTPS server on the router") { upstreams("https").size == 1 }
        val tls = router("dns-proxy")["tls"].asJsonObject["upstream"].asJsonArray.single().asJsonObject
        assertEquals(listOf("2001:db8::53", "853"), listOf(tls["address"].asString, tls["port"]?.asString))
    }

    /** A DNS-over-HTTPS server added after another was removed is one of its own: removing it leaves the others. */
    @Test
    fun serverAddedAfterARemovalIsRemovedAlone() {
        val configuration = openRule<DnsConfigurationActivity> { knaDnsConfiguration }
        tapText(configuration, configuration.getString(R.string.fragment_dnsConfiguration_systemProfileTitle))
        val servers = next<DnsConfigurationActivity>()
        waitFor("the profile's servers") { !servers.findViewById<View>(R.id.knpbLoading).isShown }
        val (a, b, c) = listOf("https://a.example/dns-query", "https://b.example/dns-query", "https://c.example/dns-query")
        fun remove(url: String, left: List<String>) {
            // the row on the screen itself: the sheet of a server just added may still be closing, its field showing the URL
            waitFor("$url listed, the last editor closed") { url in texts(servers.window.decorView) && fragment<ServerEditorFragment>(servers) == null }
            // tapped again until its editor opens: a row redrawn by a late reload between the touch and its click drops the click
            waitFor("the editor of $url") { fragment<ServerEditorFragment>(servers)?.view != null || click(servers.window.decorView, url).let { false } }
            click(editor(servers).findViewById(R.id.btnDelete))
            tapInSheet(servers, servers.getString(R.string.yes))
            waitFor("$url removed") { url !in upstreams("https") }
            assertEquals(left, upstreams("https"))
        }
        for (url in listOf(a, b)) {
            addServer(servers, R.string.fragment_dnsServers_editor_serverType_dnsOverHttps, R.id.knetDnsOverHttpsServerUrl to url)
            waitFor("$url on the router") { url in upstreams("https") }
        }
        assertEquals(listOf(a, b), upstreams("https"))
        remove(a, listOf(b))
        addServer(servers, R.string.fragment_dnsServers_editor_serverType_dnsOverHttps, R.id.knetDnsOverHttpsServerUrl to c)
        waitFor("the third server on the router") { upstreams("https") == listOf(b, c) }
        remove(c, listOf(b))
    }

    /** The rules of DNS profiles and servers: a profile's name given and not another's, the default profile's name kept, a server's address well formed and not one of the router's own. */
    @Test
    fun badServerAddressesAndProfileNamesAreRefused() {
        val configuration = openRule<DnsConfigurationActivity> { knaDnsConfiguration }
        fun profileEditor(): View {
            click(configuration.findViewById(R.id.knbAddProfile))
            waitFor("the profile editor") { fragment<ProfileEditorFragment>(configuration)?.view != null }
            return fragment<ProfileEditorFragment>(configuration)!!.requireView()
        }
        type(profileEditor(), R.id.knetProfileName, "Kids")
        click(fragment<ProfileEditorFragment>(configuration)!!.requireView().findViewById(R.id.btnSave))
        windowWith(configuration, "Kids")
        val profile = profileEditor()
        val name = profile.findViewById<KNEditText>(R.id.knetProfileName)
        for ((typed, error) in listOf("" to R.string.nextTextInputLayout_error_ip_empty, "Kids" to R.string.nextTextInputLayout_error_notUnique)) {
            type(name, typed)
            click(profile.findViewById(R.id.btnSave))
            assertEquals(configuration.getString(error), name.error)
        }
        configuration.onBackPressedDispatcher.onBackPressed()
        // the default profile's Edit opens its editor, whose name stays the router's
        val edit = configuration.findViewById<View>(R.id.knaSystemProfile).findViewById<View>(R.id.ivIconEnd)
        assertWorded(edit, configuration.getString(R.string.activity_profile_edit))
        tap(edit)
        windowWith(configuration, configuration.getString(R.string.fragment_dnsConfiguration_profileEditor_edit_title))
        assertEquals(false, fragment<ProfileEditorFragment>(configuration)!!.requireView().findViewById<KNEditText>(R.id.knetProfileName).isEnabled)
        configuration.onBackPressedDispatcher.onBackPressed()

        tapText(configuration, configuration.getString(R.string.fragment_dnsConfiguration_systemProfileTitle))
        val servers = next<DnsConfigurationActivity>()
        waitFor("the profile's servers") { !servers.findViewById<View>(R.id.knpbLoading).isShown }
        click(servers.findViewById(R.id.knbAddServer))
        click(editor(servers).findViewById(R.id.knavServerType))
        tapInSheet(servers, servers.getString(R.string.fragment_dnsServers_editor_serverType_dns53))
        val address = editor(servers).findViewById<KNEditText>(R.id.knetServerAddress)
        for ((typed, error) in listOf("192.0.2.300" to R.string.nextTextInputLayout_error_ip_invalid, "192.168.1.1" to R.string.nextTextInputLayout_error_ipBusyIface)) {
            type(address, typed)
            click(editor(servers).findViewById(R.id.btnSave))
            assertEquals(servers.getString(error), address.error)
        }
    }

    /** A TLS server's address with a port outside 1..65535: refused with the port's message, the editor kept open. */
    @Test
    fun tlsServerPortOutOfRangeIsRefused() {
        val configuration = openRule<DnsConfigurationActivity> { knaDnsConfiguration }
        tapText(configuration, configuration.getString(R.string.fragment_dnsConfiguration_systemProfileTitle))
        val servers = next<DnsConfigurationActivity>()
        waitFor("the profile's servers") { !servers.findViewById<View>(R.id.knpbLoading).isShown }
        click(servers.findViewById(R.id.knbAddServer))
        click(editor(servers).findViewById(R.id.knavServerType))
        tapInSheet(servers, servers.getString(R.string.fragment_dnsServers_editor_serverType_dnsOverTls))
        val address = editor(servers).findViewById<KNEditText>(R.id.knetDnsOverTlsServerAddress)
        type(address, "192.0.2.53:70000")
        type(editor(servers), R.id.knetDnsOverTlsDomainName, "dns.example")
        click(editor(servers).findViewById(R.id.btnSave))
        ShadowLooper.idleMainLooper()
        assertEquals(servers.getString(R.string.nextTextInputLayout_error_port_value), address.error)
        assertTrue("the editor stays open", fragment<ServerEditorFragment>(servers) != null)
    }

    private fun editor(screen: FragmentActivity): View {
        waitFor("the server editor") { fragment<ServerEditorFragment>(screen)?.view != null }
        return fragment<ServerEditorFragment>(screen)!!.requireView()
    }

    /** The add button's editor: the server type picked from its list, the fields typed, saved. */
    private fun addServer(screen: FragmentActivity, type: Int, vararg fields: Pair<Int, String>) {
        click(screen.findViewById(R.id.knbAddServer))
        click(editor(screen).findViewById(R.id.knavServerType))
        tapInSheet(screen, screen.getString(type))
        fields.forEach { (field, text) -> type(editor(screen), field, text) }
        click(editor(screen).findViewById(R.id.btnSave))
        waitFor("the editor closed") { fragment<ServerEditorFragment>(screen) == null }
    }

    /** The addresses (TLS) or URLs (HTTPS) of the system profile's upstream servers on the router. */
    private fun upstreams(kind: String) = router("dns-proxy")[kind].asJsonObject["upstream"].asJsonArray
        .map { it.asJsonObject[if (kind == "tls") "address" else "url"].asString }

    /** The vendor's DNS screen loads the router's name and certificates; a free name is checked and booked, access switched to the cloud, the name released. */
    @Test
    fun freeNameIsCheckedAndBooked() {
        val ndns = openRule<KeenDnsActivity> { keenDns }
        windowWith(ndns, "r0001.example.test")
        click(ndns.findViewById(R.id.btnBookName))
        waitFor("the booking sheet") { fragment<BookKeenDnsNameSheetDialog>(ndns)?.view != null }
        // a name that is no DNS label is refused with the field's message, not offered
        type(fragment<BookKeenDnsNameSheetDialog>(ndns)!!.requireView(), R.id.knetDomainName, "bad name!")
        tapInSheet(ndns, ndns.getString(R.string.fragment_book_ndns_name_bottom_action_check))
        val refused = ndns.getString(R.string.nextTextInputLayout_error_ndns_incorrect_name)
        waitFor("the name refused") { windows(ndns).any { window -> texts(window).any { refused in it } } }
        assertTrue(windows(ndns).none { "bad name!.example.test" in texts(it) })
        type(fragment<BookKeenDnsNameSheetDialog>(ndns)!!.requireView(), R.id.knetDomainName, "attic")
        tapInSheet(ndns, ndns.getString(R.string.fragment_book_ndns_name_bottom_action_check))
        tapInSheet(ndns, "attic.example.test")
        tapInSheet(ndns, ndns.getString(R.string.fragment_book_ndns_name_bottom_action_book))
        waitFor("the sheet closed") { fragment<BookKeenDnsNameSheetDialog>(ndns) == null }
        assertEquals("attic.example.test", router("show/ndns")["booked"].asString)
        windowWith(ndns, "attic.example.test")
        // the router obtains a certificate for the booked name
        windowWith(ndns, ndns.getString(R.string.fragment_ndns_sslCertificate_domain_with_ssl))

        // the IPv4 access row's help opens in a sheet from the row's end icon, and closes
        tap(ndns.findViewById<View>(R.id.operationModeIpv4).findViewById(R.id.ivIconEnd))
        tap(windowWith(ndns, ndns.getString(R.string.fragment_ndns_operationModeIpv4_info)).findViewById(R.id.btn_close))
        click(ndns.findViewById(R.id.operationModeIpv4))
        tapInSheet(ndns, ndns.getString(R.string.ndns_ndsnModel_accessMode_mode_cloudAccess))
        waitFor("cloud access on the router") { router("show/ndns")["access"].asString == "cloud" }

        // the name released: the screen shows the default name again, the router holds no booked name nor its certificate
        tapText(ndns, ndns.getString(R.string.fragment_ndns_btnRelease))
        tapInSheet(ndns, ndns.getString(R.string.ok))
        windowWith(ndns, "r0001.example.test")
        assertTrue("attic.example.test" !in texts(ndns.window.decorView))
        assertTrue(!router("show/ndns").has("booked") && "attic" !in router("ip/http/ssl/acme/list").toString())
    }

    /** QoS switched on, and the gaming traffic dragged above calling takes the first priority, reopens first, and Reset puts it back. */
    @Test
    fun qosIsSwitchedOnAndGamingRaised() {
        val qos = openRule<IntelliQoSActivity> { intelliQoS }
        tapText(qos, qos.getString(R.string.fragment_intelliQos_qos_switch))
        waitFor("QoS on") { router("show/rc/ntce/qos")["enable"]?.asBoolean == true }

        val list = qos.findViewById<RecyclerView>(R.id.recyclerView)
        val gaming = qos.getString(R.string.intelliQos_groupset_gaming)
        windowWith(qos, gaming)
        // reading the list scrolled it through: back at its top, then as far as the gaming row shows whole, as the user drags it
        list.scrollToPosition(0)
        ShadowLooper.idleMainLooper()
        val shown = Rect().also { rowWith(list, gaming)!!.getDrawingRect(it); list.offsetDescendantRectToMyCoords(rowWith(list, gaming), it) }
        list.scrollBy(0, maxOf(0, shown.bottom - list.height))
        ShadowLooper.idleMainLooper()
        drag(rowWith(list, gaming)!!, rowWith(list, qos.getString(R.string.intelliQos_groupset_calling))!!)
        waitFor("gaming first on the router") {
            router("show/rc/ntce/qos")["category"].asJsonArray.map { it.asJsonObject }
                .associate { it["category"].asString to it["priority"].asInt }.let { it["gaming"] == 1 && it["calling"] == 2 }
        }
        assertEquals(true, qos.getString(R.string.intelliQos_priority_level_1) in shownTexts(rowWith(list, gaming)!!))

        // reopened, the screen shows the saved order; "Reset to defaults" there brings back the first: gaming second again
        val calling = qos.getString(R.string.intelliQos_groupset_calling)
        val again = openRule<IntelliQoSActivity> { intelliQoS }
        val rows = again.findViewById<RecyclerView>(R.id.recyclerView)
        fun order() = texts(rows).filter { it == gaming || it == calling }
        waitFor("the saved order reopened") { order() == listOf(gaming, calling) }
        tapText(again, again.getString(R.string.fragment_intelliQos_btnReset))
        tapInSheet(again, again.getString(R.string.ok))
        waitFor("the first order back") { order() == listOf(calling, gaming) }
        assertEquals(true, again.getString(R.string.intelliQos_priority_level_2) in shownTexts(rowWith(rows, gaming)!!))
    }

    /** A finger's long press on [row], moved up past the top of [onto] and lifted, as a list's rows are reordered. */
    private fun drag(row: View, onto: View) {
        val from = IntArray(2).also(row::getLocationInWindow)
        val to = IntArray(2).also(onto::getLocationInWindow)
        val x = from[0] + row.width / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            row.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        send(MotionEvent.ACTION_DOWN, from[1] + row.height / 2f)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val end = to[1] + onto.height / 4f
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, from[1] + row.height / 2f + (end - from[1] - row.height / 2f) * step / 10f)
        send(MotionEvent.ACTION_UP, end)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
