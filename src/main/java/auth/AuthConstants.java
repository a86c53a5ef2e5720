/*
 * Builds one shared SignInOptions when the class loads and exposes it as defaultSignInOptions; the
 * other objects made in the static block are not kept.
 */
package auth;

import com.google.android.gms.common.api.Scope;

public final class AuthConstants {
    public static final SignInOptions defaultSignInOptions;

    static {
        new com.google.android.gms.common.api.a_2.g_2<>();
        new com.google.android.gms.common.api.a_2.g_2<>();
        defaultSignInOptions = new SignInOptions();
        new ClientBuilder();
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
