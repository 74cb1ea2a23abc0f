package expo.modules.systemintegration

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData
import java.io.File
import share.FileModifiedComparator
import share.SharedFileCleaner

/**
 * The share hand-off: each entry that [ShareReceiverActivity] stages, while the app runs or before
 * JavaScript starts observing, reaches JavaScript once, oldest first, as an onShareReceived event
 * with its id and directory path.
 */
class ShareEntriesModule : Module() {
    private val sent = HashSet<String>()
    private val listener: () -> Unit = { sendNewEntries() }

    override fun definition(): ModuleDefinitionData = ModuleDefinition {
        Name("ShareEntries")
        Events("onShareReceived")

        synchronized(SharedFileCleaner) { SharedFileCleaner.listeners.add(listener) }

        // Entries staged before the app started wait until JavaScript listens.
        OnStartObserving("onShareReceived") { sendNewEntries() }

        OnDestroy {
            synchronized(SharedFileCleaner) { SharedFileCleaner.listeners.remove(listener) }
        }
    }

    @Synchronized
    private fun sendNewEntries() {
        val entries = SharedFileCleaner.entriesDir(appContext.reactContext).listFiles { dir -> File(dir, "entry.json").isFile } ?: return
        @Suppress("UNCHECKED_CAST")
        for (entry in entries.sortedWith(FileModifiedComparator() as Comparator<File>)) {
            if (sent.add(entry.name)) sendEvent("onShareReceived", mapOf("id" to entry.name, "path" to entry.path))
        }
    }
}
