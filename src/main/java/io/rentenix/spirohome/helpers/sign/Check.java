/*
 * Validates sign-in input. Small static helpers test one string at a time. The two sign overloads
 * run ordered checks on a user name and password and return the first failure as a SignFeedback.
 * SignType decides whether the user name must also be an email address.
 */
package io.rentenix.spirohome.helpers.sign;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Check {

  /**
   * True for any non-null string with at least one character, so whitespace-only text still
   * counts.
   */
  public static boolean isText(String text){
    if (!TextUtils.isEmpty(text))
      return true;
    else
      return false;
  }

  public static boolean isMail(String mail){
    if (Patterns.EMAIL_ADDRESS.matcher(mail).matches())
      return true;
    else
      return false;
  }

  /**
   * Accepts 4 to 24 characters with no space anywhere. For example, "abcd" passes while "abc" and
   * "ab cd" fail. A null password throws.
   */
  public static boolean checkPassword(String password){
    Pattern pattern = Pattern.compile("^(?!.* ).{4,24}$");
    Matcher matcher = pattern.matcher(password);

    return  matcher.matches();
  }

  //basic checker
  public static SignFeedback sign(String userName, String pass, SignType signType){
    // Both arguments must be non-null. A null signType skips the format check and yields success.
    if (userName.equals(""))
      return SignFeedback.userNameEmpty;
    else if (pass.equals(""))
      return SignFeedback.passwordEmpty;

    if (signType != null){
      switch (signType) {
        case none:
          return SignFeedback.success;

        case mailAddress:
          if (Patterns.EMAIL_ADDRESS.matcher(userName).matches())
            return SignFeedback.success;
          else
            return SignFeedback.notMailAddress;

        default:
          return SignFeedback.error;

      }
    }

    return SignFeedback.success;
  }

  /**
   * Checks stop at the first failure, so emptiness outranks length. For example, user name "ab"
   * with userNameLimit 3 gives userNameShort even if the password is also short.
   */
  public static SignFeedback sign(String userName, String pass, int userNameLimit, int passwordLimit, SignType signType){
    if (userName.equals(""))
      return SignFeedback.userNameEmpty;
    else if (pass.equals(""))
      return SignFeedback.passwordEmpty;
    else if (userName.length() < userNameLimit)
      return SignFeedback.userNameShort;
    else if (pass.length() < passwordLimit)
      return SignFeedback.passwordShort;

    if (signType == null)
      return SignFeedback.success;

    switch (signType) {
      case mailAddress:
        if (!Patterns.EMAIL_ADDRESS.matcher(userName).matches())
          return SignFeedback.notMailAddress;
        // A valid address breaks out to the final success return.
        break;

      case none:
        return SignFeedback.success;

      default:
        return SignFeedback.error;
    }

    return SignFeedback.success;
  }
}
