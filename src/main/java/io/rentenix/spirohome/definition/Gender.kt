/*
 * Two-value gender choice; there is no unknown or unspecified constant.
 */
package io.rentenix.spirohome.definition

enum class Gender {
    MALE,
    FEMALE
}
