/*
 * Shared delete statement that removes ANR rows whose syncFailedCounter has reached a bound
 * threshold.
 */
package zennonix.crash;

import room.Database;
import room.SharedStatement;

public final class DeleteAnrSyncFailedAtLeastStatement extends SharedStatement {
    @Override
    public String createQuery() {
        // The test is >=, so a threshold of 3 removes rows with 3 or 4 failures.
        return "DELETE FROM ANRStats WHERE syncFailedCounter >=?";
    }

    public DeleteAnrSyncFailedAtLeastStatement(Database database) {
        super(database);
    }
}
