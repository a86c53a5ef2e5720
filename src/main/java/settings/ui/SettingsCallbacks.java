package settings.ui;

/**
 * Activity-component entry point of a settings screen whose inject method the component no longer declares.
 */
public interface SettingsCallbacks {}
