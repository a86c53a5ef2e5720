package com.zoho.contract.activity.manageSigners.signerComposableComponents;

public final class SignerLabelResolver {
    public static String resolveLabel(d0.m_2 composer, int extraGroup, int stringRes, d0.m_2 resourceComposer) {
        // K and C wrap the string lookup. Keep them paired, with no early return in between.
        composer.K(extraGroup);
        String stringResource = U0.g_2.a(stringRes, resourceComposer);
        composer.C();
        return stringResource;
    }
}
