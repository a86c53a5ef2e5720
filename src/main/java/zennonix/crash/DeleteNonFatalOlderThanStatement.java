/*
 * Shared delete statement that removes non-fatal rows whose session started before a bound cutoff.
 */
package zennonix.crash;

import room.Database;
import room.SharedStatement;

public final class DeleteNonFatalOlderThanStatement extends SharedStatement {
    @Override
    public String createQuery() {
        // Rows with sessionStartTime 0 survive any cutoff; a cutoff of 1000 deletes 999 but not 0.
        return "DELETE FROM NonFatalStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
    }

    public DeleteNonFatalOlderThanStatement(Database database) {
        super(database);
    }
}
