package app.contracts.callbacks;

import com.zoho.contracts.activity.MainActivity;

/**
 * Injects the main screen.
 */
public interface ContractsEvents {
    void inject(MainActivity activity);
}
