package app.contracts.callbacks;

import com.zoho.contracts.authentication.ContractsLandingScreen;

/**
 * Injects the landing screen shown after sign-in.
 */
public interface ContractsCompletion {
    void injectContractsLandingScreen(ContractsLandingScreen screen);
}
