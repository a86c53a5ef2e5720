/*
 * Callback contract invoked with the OnboardingActivity chosen as the selected step.
 */
package app.onboarding;

import com.zoho.contracts.onboarding.OnboardingActivity;

public interface OnboardingStepListener {
    void onStepSelected(OnboardingActivity step);
}
