/*
 * Declares no members; HiltActivityBase casts its generated component to this type.
 */
package app.contract.ui;

public interface ComponentMarker {
}
