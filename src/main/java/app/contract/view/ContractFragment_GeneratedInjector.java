package app.contract.view;

/**
 * Marker type; generatedComponent() is cast to it when ContractFragment first attaches.
 */
public interface ContractFragment_GeneratedInjector {
}
