/*
 * Identifies profile rows; NULL is an ordinary constant, distinct from a Kotlin null.
 */
package io.rentenix.spirohome.definition

enum class ProfileTabs {
    NAME,
    GENDER,
    BIRTHDAY,
    HEIGHT,
    WEIGHT,
    ETHNICITY,
    DIAGNOSIS,
    E_MAIL,
    PASSWORD,
    LOGOUT,
    NULL
}
