/*
 * Shared delete statement that removes crash rows whose session started before a bound cutoff.
 */
package zennonix.crash;

import room.Database;
import room.SharedStatement;

public final class DeleteCrashOlderThanStatement extends SharedStatement {
    @Override
    public String createQuery() {
        // Rows with sessionStartTime 0 are never removed; a cutoff of 1000 deletes 999 but not 0.
        return "DELETE FROM CrashStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
    }

    public DeleteCrashOlderThanStatement(Database database) {
        super(database);
    }
}
