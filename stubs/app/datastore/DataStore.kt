/* Stand-ins for androidx.datastore's DataStoreImpl (read, write, version coordinator) and CorruptionException, under renamed names. */
package app.datastore

import java.io.IOException

class CorruptedDataException(message: String, cause: Throwable? = null) : IOException(message, cause)

/** The version of the stored data, bumped on each write. */
class VersionCoordinator {
    @Volatile private var version = 0

    fun getVersion(): Int = version

    internal fun bump(): Int = ++version
}

/** Data read with the hash it had when read. */
class ReadData(@JvmField val value: Any?, @JvmField val valueHash: Int)

/** A store of one value in memory; [read] throws [CorruptedDataException] when the stored value can't be read. */
class StoreImpl(private val read: () -> Any?) {
    @JvmField val coordinator = VersionCoordinator()
    @Volatile private var written: Any? = null
    @Volatile private var hasWritten = false

    fun readFromFileOrDefault(): Any? = if (hasWritten) written else read()

    fun writeData(value: Any?, updateCache: Boolean): Int {
        written = value
        hasWritten = true
        return coordinator.bump()
    }

    companion object {
        @JvmStatic
        fun readOrRecover(store: StoreImpl, requireLock: Boolean): ReadData {
            val value = try { store.readFromFileOrDefault() } catch (e: CorruptedDataException) { null }
            return ReadData(value, value?.hashCode() ?: 0)
        }
    }
}
