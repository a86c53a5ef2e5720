/*
 * Holds a mutable static instance slot and one shared, empty Holder.
 */
package com.zoho.sign.sdk.util;

public final class SignUtils {

    public static SignUtils instance;

    public static final SignUtils.Holder shared = new SignUtils.Holder();

    public static final class Holder {
    }
}
