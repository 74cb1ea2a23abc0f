/*
 * Runs one of four suspend jobs, chosen by the kind each constructor sets, against a log store,
 * metric store or StoreImpl. The three untyped fields hold whatever that constructor was given,
 * and invoke casts them back per kind. The id-list jobs delete pending rows batch by batch, the
 * Ref job fills caller-held holders with stored data and version, and the transform job does a
 * read, transform, check and conditional write and returns the new data.
 */
package app.cache

import app.collections.CollectionUtils
import app.common.MetricStore
import app.concurrency.ContextSwitch
import app.coroutines.ExecutionContext
import app.datastore.CorruptedDataException
import app.datastore.StoreImpl
import app.db.support.SqlPlaceholderBuilder
import app.db.support.TransactionRunner
import kotlin.jvm.internal.Ref
import app.logs.LogStore

/**
 * Suspend block shared by several callers; [kind] selects the work:
 * - 0: deletes the given pending log ids batch by batch
 * - 1: deletes the given pending metric ids batch by batch
 * - 2: reads the stored data and its version, writing the held data back when the stored data is corrupted
 * - else: applies a transform to the current data and writes the result when it changed
 */
class PendingCleanupContinuation : suspend () -> Any? {
    /**
     * Kind decides how invoke casts target, helper and argument, so a kind that doesn't match the
     * constructor's field types fails with ClassCastException.
     */
    private val kind: Int
    private val target: Any?
    private val helper: Any?
    private val argument: Any?

    constructor(newData: Ref.ObjectRef<Any?>, store: StoreImpl, version: Ref.IntRef) {
        // The Refs are caller-owned holders that invoke overwrites, so the caller reads its
        // results through them after the call.
        kind = 2
        target = newData
        helper = store
        argument = version
    }

    /**
     * Only kind 0 with a LogStore owner or kind 1 with a MetricStore owner fits; helper stays null
     * here, so kind 2 would fail its cast.
     */
    constructor(ids: ArrayList<*>, owner: Any?, kind: Int) {
        this.kind = kind
        argument = ids
        target = owner
        helper = null
    }

    constructor(store: StoreImpl, callerContext: ExecutionContext, transform: suspend (Any?) -> Any?) {
        kind = 3
        target = store
        helper = callerContext
        argument = transform
    }

    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val store = target as LogStore
                // Each batch gets one placeholder per id, so a batch of 3 ids builds a DELETE with
                // 3 placeholders bound to exactly those ids; batches run one after another in
                // order.
                for (batch in CollectionUtils.splitIntoBatches(argument as ArrayList<*>)) {
                    val dao = store.database.w()
                    val builder = StringBuilder()
                    builder.append("DELETE FROM pending_logs WHERE logId IN (")
                    SqlPlaceholderBuilder.appendPlaceholders(batch.size, builder)
                    val sql = builder.append(")").toString()
                    TransactionRunner.performSuspending(dao.database, DeleteIdsStatement(sql, batch, 0), false, true)
                }
                return Unit
            }
            1 -> {
                val store = target as MetricStore
                for (batch in CollectionUtils.splitIntoBatches(argument as ArrayList<*>)) {
                    val dao = store.database.x()
                    val builder = StringBuilder()
                    builder.append("DELETE FROM pending_metrics WHERE metricId IN (")
                    SqlPlaceholderBuilder.appendPlaceholders(batch.size, builder)
                    val sql = builder.append(")").toString()
                    TransactionRunner.performSuspending(dao.database, DeleteIdsStatement(sql, batch, 1), false, true)
                }
                return Unit
            }
            2 -> {
                val version = argument as Ref.IntRef
                val newData = target as Ref.ObjectRef<Any?>
                val store = helper as StoreImpl
                try {
                    // If reading throws, newData keeps the value the caller put in it and that
                    // value is written instead.
                    newData.element = store.readFromFileOrDefault()
                    version.element = store.coordinator.getVersion()
                } catch (ignored: CorruptedDataException) {
                    // The stored data is unreadable: persist the held data instead.
                    version.element = store.writeData(newData.element, true)
                }
                return Unit
            }
            else -> {
                val store = target as StoreImpl
                // The result carries both the read value and the hash taken at read time, used
                // below to spot mutation.
                val currentData = StoreImpl.readOrRecover(store, true)
                val callerContext = helper as ExecutionContext
                @Suppress("UNCHECKED_CAST")
                val transform = argument as suspend (Any?) -> Any?
                val newData = ContextSwitch.runIn(callerContext) { transform(currentData.value) }
                val value = currentData.value
                // Null counts as hash 0, so a null read value never trips this check; a changed
                // hash means the transform mutated the read object in place.
                if ((value?.hashCode() ?: 0) != currentData.valueHash) {
                    throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                }
                // Equality, not identity, decides the write: a transform returning an equal value
                // causes no write, yet that value is still returned.
                if (currentData.value != newData) {
                    store.writeData(newData, true)
                }
                return newData
            }
        }
    }
}
