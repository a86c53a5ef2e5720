/*
 * Shared delete statement that removes crash rows whose syncFailedCounter is at or above a bound
 * threshold.
 */
package zennonix.crash;

import room.Database;
import room.SharedStatement;

public final class DeleteCrashSyncFailedAtLeastStatement extends SharedStatement {
    @Override
    public String createQuery() {
        // The test is >=, which differs from the non-fatal table, where the test is a strict >.
        return "DELETE FROM CrashStats WHERE syncFailedCounter >= ?";
    }

    public DeleteCrashSyncFailedAtLeastStatement(Database database) {
        super(database);
    }
}
