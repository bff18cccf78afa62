/*
 * Selects whether Check.sign also requires the user name to be an email address.
 */
package io.rentenix.spirohome.helpers.sign;

public enum SignType {
   mailAddress,
   none
}
