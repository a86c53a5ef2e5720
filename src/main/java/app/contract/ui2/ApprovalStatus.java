/*
 * Empty final class with no fields or methods.
 */
package app.contract.ui2;

public final class ApprovalStatus {
}
