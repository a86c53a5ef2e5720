/*
 * Value holder for one token string. Its equality, hash code and text form all depend only on that
 * field.
 */
package app.firebase;

import com.google.android.gms.common.internal.o_2;

import java.util.Arrays;

public final class AuthToken {
    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken authToken = (AuthToken) obj;
        return o_2.a(this.token, authToken.token);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 plus the token's hash, or 31 for a
        // null token.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        o_2.a_2 helper = new o_2.a_2(this);
        helper.a(this.token, "token");
        return helper.toString();
    }
}
