/*
 * Binds DatabaseManager as ObjectLookup by returning the same instance unchanged.
 */
package app.database;

import app.lookup.ObjectLookup;

public class DatabaseModule {

  ObjectLookup bindDatabase(DatabaseManager db) {
    return db;
  }
}
