/*
 * Empty marker interface that HiltDialogFragmentBase casts its component to during attach.
 */
package app.counterparties;

public interface ScreenContract {
}
