/*
 * Declares a single operation that turns a Request into a result of any Object type.
 */
package analytics.db;

public interface Mapper {
    Object map(Request request);
}
