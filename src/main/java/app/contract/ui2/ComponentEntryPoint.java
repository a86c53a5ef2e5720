/*
 * Empty marker interface; HiltSupportFragmentBaseB casts its generated component to it.
 */
package app.contract.ui2;

public interface ComponentEntryPoint {
}
