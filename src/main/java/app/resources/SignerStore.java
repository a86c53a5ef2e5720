package app.resources;

import e2.k_2;

import i2.g_2;

public final class SignerStore {
    /**
     * Static and non-final, so any code can replace it; holds null until assigned.
     */
    public static k_2<g_2> signerCache;
}
