/*
 * Deletes the NonFatalStats rows whose rowId is in the given list. The SQL is built for this call,
 * with one placeholder per id, and the delete runs inside a transaction.
 */
package zennonix.crash;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import db.SqlStatement;
import kotlin.Unit;
import room.Database;
import text.StringBuilderFactory;
import util.StatementUtil;

public final class DeleteNonFatalStatsByIdsCallable implements Callable {
    public final List ids;
    public final NonFatalStatsDaoImpl dao;

    public DeleteNonFatalStatsByIdsCallable(NonFatalStatsDaoImpl nonFatalStatsDaoImpl, List list) {
        this.dao = nonFatalStatsDaoImpl;
        this.ids = list;
    }

    @Override
    public Object call() {
        StringBuilder builder = StringBuilderFactory.create("DELETE FROM NonFatalStats WHERE rowId IN (");
        // Each list size needs its own SQL text, so the statement is compiled here for every call
        // and never shared.
        StatementUtil.appendPlaceholders(this.ids.size(), builder); builder.append(")");
        SqlStatement compileStatement = this.dao.__db.compileStatement(builder.toString());
        Iterator it = this.ids.iterator();
        int i = 1;
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            // Parameter indexes start at 1 and follow the list's iteration order. A null id binds
            // NULL, which no rowId in the IN list matches, so that entry deletes no row.
            if (num == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, num.intValue());
            }
            i++;
        }
        Database roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            // The delete is committed only after this flag is set. If the update throws,
            // endTransaction in finally ends the transaction without committing.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
