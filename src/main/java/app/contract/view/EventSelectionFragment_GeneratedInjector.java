package app.contract.view;

/**
 * Marker type; generatedComponent() is cast to it when EventSelectionFragment first attaches.
 */
public interface EventSelectionFragment_GeneratedInjector {
}
