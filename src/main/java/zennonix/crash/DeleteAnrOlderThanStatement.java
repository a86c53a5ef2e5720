/*
 * Shared delete statement that removes ANR rows whose session started before a bound cutoff.
 */
package zennonix.crash;

import room.Database;
import room.SharedStatement;

public final class DeleteAnrOlderThanStatement extends SharedStatement {
    @Override
    public String createQuery() {
        // A cutoff of 1000 deletes a row with 500 but keeps rows whose sessionStartTime is 0.
        return "DELETE FROM ANRStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
    }

    public DeleteAnrOlderThanStatement(Database database) {
        super(database);
    }
}
