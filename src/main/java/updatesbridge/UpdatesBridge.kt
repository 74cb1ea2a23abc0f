package updatesbridge

import expo.modules.updates.db.UpdatesDatabase

/**
 * What the updates functions need: the database (in [databaseHolder]) and the scope key that
 * this app's stored values are kept under.
 */
class UpdatesBridge(val databaseHolder: DatabaseHolder, val storageKey: String) {
    class DatabaseHolder(val database: UpdatesDatabase)
}
