// Stands in for WorkManager's androidx.work.impl.WorkDatabase: the Room database of work specs, here handing out its WorkSpecDao.
package androidx.work.impl

import app.core.WorkSpecDao

open class WorkDatabase(private val workSpecDao: WorkSpecDao) {
    open fun workSpecDao(): WorkSpecDao = workSpecDao
}
