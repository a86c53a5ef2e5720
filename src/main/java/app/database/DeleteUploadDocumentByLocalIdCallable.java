package app.database;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteUploadDocumentByLocalIdCallable implements Callable {
    public final UploadDocumentDaoImpl dao;
    public final String localId;

    public DeleteUploadDocumentByLocalIdCallable(UploadDocumentDaoImpl uploadDocumentDaoImpl, String str) {
        this.dao = uploadDocumentDaoImpl;
        this.localId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        I2.E_2 sharedStatement = dao.deleteUploadDocumentByLocalIdStatement;
        I2.u_2 roomDatabase = dao.database;
        // The shared statement is acquired before the transaction. The outer finally hands it back
        // even if execution throws.
        c3.f_2 statement = sharedStatement.a();
        statement.l(1, this.localId);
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
