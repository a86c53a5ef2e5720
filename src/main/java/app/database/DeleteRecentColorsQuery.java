package app.database;

/**
 * Removes every row from recentcolors, since there is no WHERE clause.
 */
public final class DeleteRecentColorsQuery extends I2.E_2 {
    @Override
    public String b() {
        String _query = "DELETE FROM recentcolors";
        return _query;
    }

    public DeleteRecentColorsQuery(final I2.u_2 database) {
        super(database);
    }
}
