/*
 * Single-method interface that hands a CreateOrJoinOrganizationActivityRevamp instance to its
 * implementer.
 */
package app.onboarding;

import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp;

public interface CreateOrJoinRevampListener {
    void onCreateOrJoinRevampActivity(CreateOrJoinOrganizationActivityRevamp createOrJoinOrganizationActivityRevamp);
}
