package eb

/**
 * The sign-in environments the app can be set up for. Stored by name (SetupNames, the
 * configuration_setup extra), so the names must not change.
 */
enum class ConfigurationSetup {
    IDC,
    PRE,
    LOCAL_ACME,
    CSEZ,
}
