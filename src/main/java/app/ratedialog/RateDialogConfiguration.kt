/*
 * Holds the settings for a rate dialog as immutable value objects, which are assembled through two
 * chained builders. A caller first builds a RateBarDialogStyle with its builder, then passes it to
 * RateDialogConfigurationBuilder. That builder's build() fills in defaults and checks required
 * values before creating the configuration. Both build methods throw IllegalStateException through
 * error() when a mandatory value is missing, so every check happens at build time rather than in
 * the setters.
 */
package app.ratedialog

import com.zipoapps.premiumhelper.configuration.Configuration.RateDialogType
import com.zipoapps.premiumhelper.ui.rate.RateHelper.RateMode

/**
 * dialogMode is nullable here, but RateDialogConfigurationBuilder always fills it. When built by
 * that builder, emails is non-null exactly when dialogType is not THUMBSUP.
 */
data class RateDialogConfiguration(
    val dialogType: RateDialogType,
    val dialogMode: RateMode?,
    val dialogStyle: RateBarDialogStyle,
    val emails: SupportEmailContainer?,
    val rateSessionStart: Int?,
    val rateDialogLayout: Int?
){
    /**
     * Colors for the rate bar dialog; only buttonColor is required.
     */
    data class RateBarDialogStyle(
        val buttonColor : Int,
        val disabledButtonColor: Int?,
        val pressedButtonColor: Int?,
        val backgroundColor: Int?,
        val textColor: Int?,
        val buttonTextColor: Int?,
    ){
        /**
         * Each setter returns this same builder through apply, so calls chain, and build() reads
         * the fields without clearing them.
         */
        data class RateBarDialogStyleBuilder(
            private var buttonColor : Int?= null,
            private var disabledButtonColor: Int?= null,
            private var pressedButtonColor: Int?= null,
            private var backgroundColor: Int?= null,
            private var textColor: Int?= null,
            private var buttonTextColor: Int?= null,
        ){
            fun setButtonColor(buttonColor: Int) = apply { this.buttonColor = buttonColor }
            fun setDisabledButtonColor(disabledButtonColor: Int) = apply { this.disabledButtonColor = disabledButtonColor }
            fun setPressedButtonColor(pressedButtonColor: Int) = apply { this.pressedButtonColor = pressedButtonColor }
            fun setButtonTextColor(buttonTextColor: Int) = apply { this.buttonTextColor = buttonTextColor }

            /**
             * Throws IllegalStateException when no button color was set; the other colors are
             * copied as they are, null included.
             */
            fun build(): RateBarDialogStyle {
                return RateBarDialogStyle(
                    buttonColor = buttonColor ?: error("Main button color is mandatory"),
                    disabledButtonColor,
                    pressedButtonColor,
                    backgroundColor,
                    textColor,
                    buttonTextColor
                )
            }

            override fun toString(): String {
                return "Builder(buttonColor=$buttonColor, disabledButtonColor=$disabledButtonColor, pressedButtonColor=$pressedButtonColor, backgroundColor=$backgroundColor, textColor=$textColor, buttonTextColor=$buttonTextColor)"
            }
        }

        override fun toString(): String {
            return "RateBarDialogStyle(buttonColor=$buttonColor, disabledButtonColor=$disabledButtonColor, pressedButtonColor=$pressedButtonColor, backgroundColor=$backgroundColor, textColor=$textColor, buttonTextColor=$buttonTextColor)"
        }
    }

    /**
     * When built by RateDialogConfigurationBuilder, both addresses are non-blank.
     */
    data class SupportEmailContainer(
        val supportEmail: String,
        val vipSupportEmail: String,
    ){
        override fun toString(): String {
            return "SupportEmailContainer(supportEmail=$supportEmail, vipSupportEmail=$vipSupportEmail)"
        }
    }




    /**
     * Setters only store values; defaults and checks are applied in build().
     */
    data class RateDialogConfigurationBuilder(
        private var dialogType: RateDialogType?= null,
        private var dialogMode: RateMode?= null,
        private var dialogStyle: RateBarDialogStyle?= null,
        private var supportEmail: String?= null,
        private var supportEmailVip: String?= null,
        private var rateSessionStart: Int?= null,
        private var rateDialogLayout: Int?= null,
    ){
        fun setDialogType(dialogType: RateDialogType) = apply { this.dialogType = dialogType }
        fun setDialogMode(dialogMode: RateMode) = apply { this.dialogMode = dialogMode }
        fun setDialogStyle(dialogStyle: RateBarDialogStyle) = apply { this.dialogStyle = dialogStyle }
        fun setSupportEmail(supportEmail: String) = apply { this.supportEmail = supportEmail }
        fun setSupportEmailVip(supportEmailVip: String) = apply { this.supportEmailVip = supportEmailVip }
        fun setRateSessionStart(rateSessionStart: Int) = apply { this.rateSessionStart = rateSessionStart }

        fun build(): RateDialogConfiguration{
            // An unset type falls back to THUMBSUP and an unset mode to VALIDATE_INTENT, so a
            // builder given only a style still builds.
            val finalType: RateDialogType = dialogType ?: RateDialogType.THUMBSUP
            val finalDialogMode: RateMode = dialogMode ?: RateMode.VALIDATE_INTENT
            // The style has no default, and build() throws here before any email check runs.
            val finalDialogStyle = dialogStyle ?: error("Rate dialog style is mandatory")
            // Declared without a value so the compiler checks that each branch below assigns it
            // exactly once.
            val finalEmails: SupportEmailContainer?

            if(finalType != RateDialogType.THUMBSUP){
                // Any type other than THUMBSUP needs both addresses, and null, empty or
                // whitespace-only strings all fail. For example, THUMBSUP with no emails builds,
                // while another type with only the first address set throws with that type's name
                // in the message.
                if(supportEmail.isNullOrBlank() || supportEmailVip.isNullOrBlank()){
                    error("Support emails are mandatory when rate type is : ${finalType.name}")
                }else{
                    // The non-null assertions cannot fail here, because the isNullOrBlank check
                    // above already excluded null.
                    finalEmails = SupportEmailContainer(
                        supportEmail = supportEmail!!,
                        vipSupportEmail = supportEmailVip!!
                    )
                }
            }else{
                // For THUMBSUP, any emails passed to the setters are dropped, so the result
                // carries null.
                finalEmails = null
            }

            // rateSessionStart and rateDialogLayout pass through unchanged and stay null when
            // never set.
            return RateDialogConfiguration(
                dialogType = finalType,
                dialogMode = finalDialogMode,
                dialogStyle = finalDialogStyle,
                emails = finalEmails,
                rateSessionStart = rateSessionStart,
                rateDialogLayout = rateDialogLayout
            )
        }

        /**
         * Shows the raw builder fields, so unset values print as null and the defaults chosen in
         * build() do not appear.
         */
        override fun toString(): String {
            return "Builder(dialogType=$dialogType, dialogMode=$dialogMode, dialogStyle=$dialogStyle, supportEmail=$supportEmail, supportEmailVip=$supportEmailVip, rateSessionStart=$rateSessionStart, rateDialogLayout=$rateDialogLayout)"
        }
    }

}
