/*
 * Shared delete statement that removes non-fatal rows whose syncFailedCounter is strictly greater
 * than a bound value.
 */
package zennonix.crash;

import room.Database;
import room.SharedStatement;

public final class DeleteNonFatalSyncFailedAboveStatement extends SharedStatement {
    @Override
    public String createQuery() {
        // Strict >, unlike the >= in the crash and ANR statements; a value of 3 keeps rows with
        // exactly 3 failures.
        return "DELETE FROM NonFatalStats WHERE syncFailedCounter > ?";
    }

    public DeleteNonFatalSyncFailedAboveStatement(Database database) {
        super(database);
    }
}
