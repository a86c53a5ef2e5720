/*
 * Declares an empty interface with no methods or constants.
 */
package app.contract.view;

public interface EventDateFragment_GeneratedInjector {
}
