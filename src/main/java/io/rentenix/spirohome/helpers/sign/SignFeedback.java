/*
 * Result codes for credential validation; Check.sign returns a subset of them.
 */
package io.rentenix.spirohome.helpers.sign;

public enum SignFeedback{
  userNameEmpty,
  passwordEmpty,
  userNameShort,
  invalidUser,
  currentUser,
  invalidPassword,
  notConfirmPassword,
  passwordShort,
  success,
  notMailAddress,
  error
}
