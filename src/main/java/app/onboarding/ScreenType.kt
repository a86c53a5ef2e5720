package app.onboarding

/**
 * Which create-or-join screen is on show; the back handler reads it (by declaration order): on
 * the create form back asks first, on the others it leaves the flow.
 */
enum class ScreenType {
    CREATE_ORG,
    ZOHO_ONE_ERROR,
    OTHER,
}
