/*
 * Fixed set of ethnicity codes, each a bare constant without fields.
 */
package io.rentenix.spirohome.definition

enum class Ethnicity {
    CAUC,  // White-Caucasian
    AFRI,
    SOAS,
    NOAS,
    OTHE
}
