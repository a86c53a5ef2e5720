/*
 * Holds one static, mutable DataStore of Preferences, which is null until assigned.
 */
package app.resources;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.core.Preferences;

public final class SignerStore {
    public static DataStore<Preferences> dataStore;
}
