/*
 * Lets the presenter send one feedback message back to the screen.
 */
package io.rentenix.spirohome.ui.fragments.changePassword;

interface ChangePasswordView {
    void showChangedFeedback(String feedbackMessage);
}
