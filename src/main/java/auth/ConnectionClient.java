/*
 * Extends the client interface with a disconnect call and a registerListener call that takes an
 * a0_2.
 */
package auth;

import com.google.android.gms.common.api.internal.a0_2;

public interface ConnectionClient extends com.google.android.gms.common.api.a_2.f_2
{
    public void disconnect();

    public void registerListener(a0_2 apiClient);
}
