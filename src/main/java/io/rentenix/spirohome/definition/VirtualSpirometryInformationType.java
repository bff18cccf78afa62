/*
 * Four kinds of virtual spirometry information, in declaration order.
 */
package io.rentenix.spirohome.definition;

public enum VirtualSpirometryInformationType {
    HOW_TO_TEST,
    WHAT_IS_VIRTUAL_SPIROMETRY,
    BEFORE_VIRTUAL_SPIROMETRY,
    VIRTUAL_SPIROMETRY_REMINDER;
}
