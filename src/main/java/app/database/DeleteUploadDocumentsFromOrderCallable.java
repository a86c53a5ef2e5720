package app.database;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteUploadDocumentsFromOrderCallable implements Callable {
    public final UploadDocumentDaoImpl dao;
    public final int fromOrder;

    public DeleteUploadDocumentsFromOrderCallable(UploadDocumentDaoImpl uploadDocumentDaoImpl, int i) {
        this.dao = uploadDocumentDaoImpl;
        this.fromOrder = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        I2.E_2 sharedStatement = dao.deleteUploadDocumentsFromOrderStatement;
        I2.u_2 roomDatabase = dao.database;
        // The shared statement is acquired before the transaction. The outer finally hands it back
        // even if execution throws.
        c3.f_2 statement = sharedStatement.a();
        // Bound as an integer. Every row with documentOrder greater than or equal to fromOrder is
        // removed.
        statement.x(1, this.fromOrder);
        try {
            roomDatabase.c();
            try {
                // If execution throws, r() is skipped, but m() still runs in the inner finally.
                statement.n();
                roomDatabase.r();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.m();
            }
        } finally {
            sharedStatement.c(statement);
        }
    }
}
