/*
 * Provides an options object that holds no settings, with a shared DEFAULT instance; its hash code
 * comes from a fixed array, so every instance hashes alike.
 */
package auth;

import com.google.android.gms.common.internal.o_2;

import java.util.Arrays;

/** An implementation of {@link com.google.android.gms.common.api.a_2.d_2} that represents an absence of options. */
public final class NoOptions implements com.google.android.gms.common.api.a_2.d_2
{
    /** The default instance of {@link NoOptions}. */
    public static final NoOptions DEFAULT = new NoOptions(0);

    public NoOptions()
    {
    }

    /**
     * The int argument is ignored; DEFAULT is built through this constructor.
     */
    public NoOptions(int i)
    {
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
            return true;

        // Null and objects of any other type are unequal.
        if (!(obj instanceof NoOptions))
            return false;

        return o_2.a(null, null)
                && o_2.a(null, null)
                && o_2.a(null, null)
                && o_2.a(null, null)
                && o_2.a(null, null);
    }

    @Override
    public final int hashCode()
    {
        // The array holds only constants, so the value is the same on every call and for every
        // instance.
        return Arrays.hashCode(
                new Object[] {
                        Boolean.FALSE,
                        Boolean.FALSE,
                        null,
                        Boolean.FALSE,
                        Boolean.FALSE,
                        null,
                        null,
                        null,
                        null
                });
    }
}
