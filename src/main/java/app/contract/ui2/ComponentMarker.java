package app.contract.ui2;

/**
 * Empty marker interface. It declares no members, so implementing it adds no obligations.
 */
public interface ComponentMarker {
}
