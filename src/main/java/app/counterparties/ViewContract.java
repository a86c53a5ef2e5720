/*
 * Empty marker interface that HiltFragmentBaseNav casts its component to during attach.
 */
package app.counterparties;

public interface ViewContract {
}
