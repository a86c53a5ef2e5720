/*
 * Pairs a device row id with a user row id; the row-pair queries fill one pair from each result
 * row.
 */
package zennonix.crash;

public final class RowIdPair {
    public final int deviceRowId;
    public final int userRowId;

    public RowIdPair(int i, int i2) {
        this.deviceRowId = i;
        this.userRowId = i2;
    }
}
