package registration;

import app.contract.detail.ActivitiesLoadCoroutine;

public interface RegistrationService {

    /**
     * Takes a continuation as the last argument and returns Object, following the Kotlin
     * suspend-function calling convention.
     */
    Object submitRegistration(
            boolean newsletterOptIn,
            boolean termsOptIn,
            String organization,
            String firstName,
            String lastName,
            String countryCode,
            String countryName,
            String currency,
            String phone,
            String email,
            String password,
            Integer loginMode,
            String redirectUri,
            String extra1,
            String extra2,
            ActivitiesLoadCoroutine cont
    );
}
