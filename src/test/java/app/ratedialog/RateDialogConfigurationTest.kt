/*
 * Checks the two rate-dialog builders. A bare configuration must get its defaults, a missing
 * button colour or style must throw with the expected message, and a STARS dialog must have both a
 * support email and a VIP email, neither of them blank. One style, built with only a button
 * colour, serves every test, because the configuration builder refuses to build without a style.
 */
package app.ratedialog

import app.ratedialog.RateDialogConfiguration.RateBarDialogStyle.RateBarDialogStyleBuilder
import app.ratedialog.RateDialogConfiguration.RateDialogConfigurationBuilder
import com.zipoapps.premiumhelper.configuration.Configuration.RateDialogType
import com.zipoapps.premiumhelper.ui.rate.RateHelper.RateMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class RateDialogConfigurationTest {
    private val style = RateBarDialogStyleBuilder().setButtonColor(0xFF1565C0.toInt()).build()

    @Test
    fun defaultsToThumbsUpValidatingTheIntentWithoutEmails() {
        val configuration = RateDialogConfigurationBuilder().setDialogStyle(style).build()
        assertEquals(RateDialogType.THUMBSUP, configuration.dialogType)
        assertEquals(RateMode.VALIDATE_INTENT, configuration.dialogMode)
        assertNull(configuration.emails)
        assertNull(configuration.dialogStyle.disabledButtonColor)
    }

    @Test
    fun buttonColourAndStyleAreMandatory() {
        assertEquals("Main button color is mandatory",
            assertThrows(IllegalStateException::class.java) { RateBarDialogStyleBuilder().build() }.message)
        assertEquals("Rate dialog style is mandatory",
            assertThrows(IllegalStateException::class.java) { RateDialogConfigurationBuilder().build() }.message)
    }

    @Test
    fun otherTypesNeedBothSupportEmails() {
        val stars = RateDialogConfigurationBuilder().setDialogStyle(style).setDialogType(RateDialogType.STARS)
        // The builder is reused and changed in place, so the support email set here stays. The
        // next two calls therefore test only the VIP address: a blank one is still rejected, and a
        // real one lets build succeed.
        assertThrows(IllegalStateException::class.java) { stars.setSupportEmail("help@example.com").build() }
        assertThrows(IllegalStateException::class.java) { stars.setSupportEmailVip("  ").build() }
        val emails = stars.setSupportEmailVip("vip@example.com").build().emails!!
        assertEquals("help@example.com", emails.supportEmail)
        assertEquals("vip@example.com", emails.vipSupportEmail)
    }
}
