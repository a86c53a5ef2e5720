// Stand-in for the accounts SDK's error enum (app.accounts.AuthError): the errors the app's code
// names, each with a readable description.
package app.accounts

enum class AuthError(val description: String) {
    OK("Success"),
    NETWORK_ERROR("No network connection"),
    SSL_ERROR("Secure connection failed"),
    UNAUTHORISED_USER("The user is not authorised"),
    user_not_signed_in("No user is signed in"),
    no_user("No such user"),
    user_cancelled("Sign-in was cancelled"),
    user_feedback("The user sent feedback instead of signing in"),
    user_change_dc("The user changed the data centre"),
    chrome_tab_dismissed("The sign-in page was closed"),
    rooted_device("The device is rooted"),
    device_lock_authentication_failed("Device lock authentication failed"),
    invalid_json_response("The server answered with invalid JSON"),
    null_pointer_exception("Missing value"),
    illegal_State_Exception("Illegal state"),
    general_error("Something went wrong"),
    ;

    /** The error's code as the SDK reports it: its name in lower case. */
    val code: String
        get() = name.lowercase()
}
