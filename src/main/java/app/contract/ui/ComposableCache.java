/*
 * Holds one shared l0.a_2 built around ErrorBannerContent.INSTANCE, which ComposeButtonWrapper
 * hands to p3_2.a.
 */
package app.contract.ui;

public final class ComposableCache {
    public static final l0.a_2 contentLambda = new l0.a_2(949590974,
            false, ErrorBannerContent.INSTANCE);
}
