/*
 * Fixed set of four-letter diagnosis codes; the constants carry no extra data.
 */
package io.rentenix.spirohome.definition

enum class Diagnosis {
    ACBR, ALRH, ARDS, ASTH, BRCT, BRCH, CHBR, COPD, CYST, EMPH, ESPN, IIPN, IPFB, LNTR, LYMP, PNMS, PNMN, PEDM, PEMB, PFBS,
    PCVD, SRCD, OTDI, NODI
}
