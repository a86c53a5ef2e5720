/*
 * Abstract RoomDatabase subclass whose generated implementation supplies a TokenDao and an
 * AppUserDao.
 */
package com.zoho.accounts.zohoaccounts.database;

import I2.RoomDatabase;

import app.auth.storage.AppUserDao;
import app.auth.storage.TokenDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract TokenDao getAccountDao();
    public abstract AppUserDao getTokenDao();
}
