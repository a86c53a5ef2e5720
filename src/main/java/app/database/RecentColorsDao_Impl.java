package app.database;

import app.converter.RecentColorsConverter;

import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl;
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors;

public final class RecentColorsDao_Impl implements RecentColorsDao {
    public final RecentColorsConverter converter = new RecentColorsConverter();
    public final ZSSDKDatabase_Impl database;
    public final RecentColorsInsertionAdapter insertionAdapter;

    public RecentColorsDao_Impl(ZSSDKDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new RecentColorsInsertionAdapter(this, database);
        new DeleteRecentColorsQuery(database);
    }

    @Override
    public final void insert(DatabaseRecentColors recentColors) {
        // The insert sits between c() and m(). r() is reached only if the insert returns; a
        // throwing insert skips r() and still reaches m().
        I2.u_2 db = this.database;
        db.b();
        db.c();
        try {
            this.insertionAdapter.e(recentColors);
            db.r();
        } finally {
            db.m();
        }
    }

    @Override
    public final I2.C_2 getAll() {
        I2.y_2 _statement = I2.y_2.a_2.a(0, "SELECT * FROM recentcolors");
        I2.u_2 db = this.database;
        // The callable is registered under the recentcolors table name, and its statement has zero
        // bound arguments.
        return db.e.b(new String[]{"recentcolors"}, new RecentColorsCallable(this, _statement));
    }
}
