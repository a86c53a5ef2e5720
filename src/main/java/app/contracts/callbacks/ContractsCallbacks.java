package app.contracts.callbacks;

import com.zoho.contracts.authentication.ContractsLandingScreen;

/**
 * Injects the landing screen's fields; the activity component implements it.
 */
public interface ContractsCallbacks {
    void injectContractsLandingScreen(ContractsLandingScreen screen);
}
