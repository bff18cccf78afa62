/*
 * Robolectric test that builds a SpirohomeAlertDialog on a plain AppCompatActivity, sets a
 * description and a positive button, shows it, and checks both views are visible and the
 * description matches.
 */
package io.rentenix.spirohome.ui.customView.spirohomeAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.rentenix.spirohome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The alert shows its own layout with what its setters put in. */
@RunWith(RobolectricTestRunner.class)
public class SpirohomeAlertDialogTest {
    @Test
    public void theShownDialogHoldsItsDescriptionAndButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SpirohomeAlertDialog dialog = new SpirohomeAlertDialog(activity);
        dialog.setDescription("The device is not connected");
        // The listener dismisses the dialog, though the test checks only that the button is shown.
        dialog.setPositiveButton("OK", view -> dialog.dismiss());
        dialog.show();

        // The views are looked up by id in the dialog's own layout after show.
        TextView description = dialog.findViewById(R.id.tvDescription);
        assertTrue(description.isShown());
        assertEquals("The device is not connected", description.getText().toString());
        assertTrue(dialog.findViewById(R.id.btnPositive).isShown());
    }
}
