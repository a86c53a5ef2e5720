/*
 * Overrides buildClient of the builder base class so that the method never returns a client
 * object.
 */
package auth;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends com.google.android.gms.common.api.a_2.a_3
{
    @Override
    public com.google.android.gms.common.api.a_2.f_2 buildClient(Context context, Looper looper,
                           com.google.android.gms.common.internal.d_2 clientSettings,
                           Object options, com.google.android.gms.common.api.e_2.a_2 connectionCallbacks,
                           com.google.android.gms.common.api.e_2.b_2 onConnectionFailedListener)
    {
        // The cast runs first, so options of any other type raise ClassCastException; a null
        // options value passes the cast.
        ClientOptions input = (ClientOptions) options;
        // Always fails with a NullPointerException
        throw null;
    }
}
