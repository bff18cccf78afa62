/*
 * One step in a list of testing steps; only the current-step flag can change after construction.
 */
package io.rentenix.spirohome.models.viewModels;

public class TestingStepViewModel {
    private boolean isCurrentStep;
    private String title;

    public TestingStepViewModel(boolean isCurrentStep, String title) {
        this.isCurrentStep = isCurrentStep;
        this.title = title;
    }

    public boolean isCurrentStep() {
        return isCurrentStep;
    }

    /**
     * The caller that moves to another step sets this on both the old and the new step.
     */
    public void setCurrentStep(boolean currentStep) {
        isCurrentStep = currentStep;
    }

    public String getTitle() {
        return title;
    }
}
