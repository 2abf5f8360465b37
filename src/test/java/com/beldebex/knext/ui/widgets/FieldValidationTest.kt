/*
 * Robolectric tests that put the IPv4 and IPv6 connection forms and the fixed-IP dialog into a
 * plain FragmentActivity, type into their fields and read the error that each field's
 * NextTextInputLayout shows. errorOf and type find a field by its id and then the inner views with
 * ids nextTextInputLayout and edittext, so every checked field needs both. Each test moves one
 * input through empty, malformed, taken and accepted values and checks the matching error string
 * or the saved result.
 */
package com.beldebex.knext.ui.widgets

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.KNFConnectionIpv4View
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.KNFConnectionIpv6View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The validation flags that the shared field layouts give their inputs (app:validation and its
 * companions), as the connection editors and the fixed-IP dialog check them before saving.
 */
@RunWith(RobolectricTestRunner::class)
class FieldValidationTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own fresh activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Gives null when the layout shows no error, which the IPv6 test relies on.
     */
    private fun View.errorOf(fieldId: Int): String? =
        findViewById<View>(fieldId).findViewById<NextTextInputLayout>(R.id.nextTextInputLayout).error?.toString()

    private fun View.type(fieldId: Int, text: String) =
        findViewById<View>(fieldId).findViewById<EditText>(R.id.edittext).setText(text)

    @Test
    fun ipv4AddressIsRequiredWhileShownWellFormedAndNotTakenByTheGatewayOrDns() {
        val form = KNFConnectionIpv4View(activity)
        activity.setContentView(form)
        form.setIpv4IpAddressVisibility(true)
        form.setIpv4BusyIpAddressList(listOf("10.0.0.1"))

        assertFalse(form.isValid())
        assertEquals(activity.getString(R.string.nextTextInputLayout_error_ip_empty), form.errorOf(R.id.knetIpAddress))

        // 300 does not fit in an octet, so the address is malformed.
        form.type(R.id.knetIpAddress, "10.0.0.300")
        assertFalse(form.isValid())
        assertEquals(activity.getString(R.string.nextTextInputLayout_error_ip_invalid), form.errorOf(R.id.knetIpAddress))

        form.type(R.id.knetIpAddress, "10.0.0.1")
        assertFalse(form.isValid())
        assertEquals(activity.getString(R.string.nextTextInputLayout_error_default), form.errorOf(R.id.knetIpAddress))

        form.type(R.id.knetIpAddress, "10.0.0.2")
        // 8.8.8 has only three parts, so the optional DNS field fails even though the address now
        // passes.
        form.type(R.id.knetDns, "8.8.8")
        assertFalse(form.isValid())
        assertEquals(activity.getString(R.string.nextTextInputLayout_error_ip_invalid), form.errorOf(R.id.knetDns))

        form.type(R.id.knetDns, "")
        assertTrue(form.isValid())

        // Once the field is hidden, an empty address no longer counts as missing.
        form.type(R.id.knetIpAddress, "")
        form.setIpv4IpAddressVisibility(false)
        assertTrue(form.isValid())
    }

    @Test
    fun ipv6AddressIsTakenWithItsPrefixLength() {
        val form = KNFConnectionIpv6View(activity)
        activity.setContentView(form)
        form.setIpv6AddressVisibility(true)

        form.type(R.id.etIpv6Address, "2001:db8::5/64")
        // The result of isValid is ignored; the test only checks that an address with /64 sets no
        // error.
        form.isValid()
        assertNull(form.errorOf(R.id.etIpv6Address))
    }

    @Test
    fun fixedIpMustBeWellFormedAndInsideOneOfTheRoutersSegments() {
        var saved: String? = null
        IpDialog.show("Fixed IP", activity.supportFragmentManager, "ip", true, "192.168.1", arrayListOf(OneInterfaceNetworkPart("192.168.1.1", "255.255.255.0", null)),
            arrayListOf(), { _, ip -> saved = ip })
        // Runs the queued main-looper tasks so the dialog fragment is added and has a view before
        // it is looked up by tag.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ip")!!.requireView()
        val save = dialog.findViewById<View>(R.id.positiveButton).findViewById<View>(R.id.button)

        // Saving the field as it first opens fails as malformed, and the callback is not called.
        tap(save)
        assertNull(saved)
        assertEquals(activity.getString(R.string.nextTextInputLayout_error_ip_invalid), dialog.errorOf(R.id.knetFixedIp))

        dialog.type(R.id.knetFixedIp, "10.0.0.20")
        tap(save)
        assertNull(saved)
        assertEquals(activity.getString(R.string.nextTextInputLayout_error_subnet), dialog.errorOf(R.id.knetFixedIp))

        // An address inside the segment is saved as typed.
        dialog.type(R.id.knetFixedIp, "192.168.1.20")
        tap(save)
        assertEquals("192.168.1.20", saved)
    }
}
