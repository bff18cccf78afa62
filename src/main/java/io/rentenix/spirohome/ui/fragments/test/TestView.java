/*
 * Declares three callback interfaces for test screens to report user actions and animation events
 * to their owner; TestingFragment reports through AnimationViewListener.
 */
package io.rentenix.spirohome.ui.fragments.test;

public class TestView {

    public interface ResultViewListener {

        void onSaveTest();

        void onStartTest();
        void onShowPredictedCurve(boolean isShow);

        void deletedTest(int position);

    }

    public interface PrepareDeviceViewListener {

        void onClickStartTest();

        void onPressedCancelButton();

    }

    public interface AnimationViewListener {

        void onTestCompletedAnimationEnd();

        void onPressedCancelButton();
    }
}
