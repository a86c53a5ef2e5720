package com.zoho.contract.activity.manageSigners.signerComposableComponents;

public final class ResourceStringHelper {

    // Looks up a string resource inside its own composer group
    public static String resolveString(d0.q_2 composerImpl, int groupKey, int stringId, d0.q_2 stringComposer, boolean flag) {
        composerImpl.K(groupKey);
        String resolvedString = U0.g_2.a(stringId, stringComposer);
        composerImpl.V(flag);
        return resolvedString;
    }

}
