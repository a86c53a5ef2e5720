/*
 * Empty interface that declares no methods.
 */
package app.contract.ui2;

public interface ApprovalCallbacks {
}
