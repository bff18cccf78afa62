/*
 * Screen identifiers; OpenFragmentOnActivityForKotlin maps every constant except STORE to a
 * fragment.
 */
package io.rentenix.spirohome.definition

enum class ScreenType {
    PROFILE,
    CLINICS,

    HOW_TO_TEST,
    REMINDER,
    STORE,
    USER_MANUAL,
    HELP,
    SETTINGS,
    PREDICTED_REFERENCES,
    FIRMWARE_UPDATE,
    ADD_REMINDER,
    WHAT_IS_VIRTUAL_SPIROMETRY,
    BEFORE_VIRTUAL_SPIROMETRY
}
