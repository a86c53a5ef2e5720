package app.contract.view;

/**
 * Marker type; generatedComponent() is cast to it when SignerFragment first attaches.
 */
public interface SignerFragment_GeneratedInjector {
}
