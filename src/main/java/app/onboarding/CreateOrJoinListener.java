/*
 * Receives the CreateOrJoinOrganizationActivity that CreateOrJoinBaseActivity.inject() passes from
 * its generated component.
 */
package app.onboarding;

import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivity;

public interface CreateOrJoinListener {
    void onCreateOrJoinActivity(CreateOrJoinOrganizationActivity createOrJoinOrganizationActivity);
}
