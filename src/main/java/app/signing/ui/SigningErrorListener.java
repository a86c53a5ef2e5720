package app.signing.ui;

import com.zoho.sign.sdk.exception.ZSSDKFailureException;

/**
 * Three outcomes: success with a string, failure with an exception, or cancellation.
 */
public interface SigningErrorListener {
    void onSuccess(String str);

    void onFailure(ZSSDKFailureException f);

    void onCancelled();

    /** A failure known only by its text goes to onFailure. */
    default void showError(String message) {
        onFailure(new ZSSDKFailureException(-1, message, false, false));
    }
}
