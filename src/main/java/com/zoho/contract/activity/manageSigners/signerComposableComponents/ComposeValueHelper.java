package com.zoho.contract.activity.manageSigners.signerComposableComponents;

public final class ComposeValueHelper {
    // Closes the current group, opens the group with the given key and returns its stored value
    public static Object currentValueOf(int marker, d0.m_2 $composer) {
        // Order matters: C runs before K, and f is read only after K
        $composer.C();
        $composer.K(marker);
        return $composer.f();
    }
}
