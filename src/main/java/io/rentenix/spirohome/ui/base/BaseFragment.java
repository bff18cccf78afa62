/*
 * Base fragment with empty hooks for subclasses and a back-press hook that BaseActivity polls. It
 * also offers a UI-thread runner that checks for a host activity and a helper that launches
 * OpenFragmentOnActivity with a ScreenType code in the intent.
 */
package io.rentenix.spirohome.ui.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivity;

public class BaseFragment extends Fragment {

    /**
     * This is the intent extra name under which openFragmentOnActivity stores the ScreenType code.
     */
    public static String FRAGMENT_INDEX_INTENT_KEY = "fragmentIndex";

    public void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    public void onResumeVisibility(){

    }

    public void onPauseVisibility(){

    }

    public void runOnUiThread(Runnable runnable){
        // When the fragment is detached the runnable is dropped without running and nothing is
        // thrown.
        if(getActivity() != null)
            getActivity().runOnUiThread(runnable);
    }

    protected void openFragmentOnActivity(Context context, int fragmentScreenType){
        if(getActivity() != null) {
            Intent intent = new Intent(context, OpenFragmentOnActivity.class);
            intent.putExtra(FRAGMENT_INDEX_INTENT_KEY, fragmentScreenType);
            startActivity(intent);
            // This slide direction is the reverse of the one BaseActivity plays on back.
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public boolean onBackPressed() {
        // Returning false by default lets BaseActivity keep asking other fragments and then fall
        // back to normal back navigation.
        return false;
    }

    public void stoppedSending() {

    }

    public void startedSending() {

    }

    /**
     * These are integer screen codes passed under FRAGMENT_INDEX_INTENT_KEY. The values are not
     * contiguous (for example, ADD_REMINDER is 300 and FIRMWARE_UPDATE is 100), so they cannot
     * serve as array indices.
     */
    public static class ScreenType
    {
        public static final int PROFILE = 0;
        public static final int CLINICS = 1;
        public static final int HOW_TO_TEST = 2;
        public static final int REMINDER = 3;
        public static final int STORE = 4;
        public static final int USER_MANUAL = 5;
        public static final int HELP = 6;
        public static final int SETTINGS = 7;
        public static final int PREDICTED_REFERENCES = 8;
        public static final int ADD_REMINDER = 300;
        public static final int FIRMWARE_UPDATE = 100;
        public static final int WHAT_IS_VIRTUAL_SPIROMETRY = 400;
        public static final int BEFORE_VIRTUAL_SPIROMETRY = 500;

        /**
         * The private constructor keeps this a holder of constants only.
         */
        private ScreenType() {
        }
    }
}
