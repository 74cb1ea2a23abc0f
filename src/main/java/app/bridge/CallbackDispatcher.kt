/*
 * Runs one of several unrelated callbacks behind a single Function1 function reference, picking
 * the branch by dispatchId. Each branch casts the bound receiver and the argument p1 to the types
 * it expects, then acts on them. Some branches launch coroutines on the receiver's scope, some
 * mutate lists or maps they are given, and others forward p1 to another object. Most branches
 * return Unit. Branch 6 returns a Boolean, branch 7 returns a new ResultHolder, and branches 4, 5,
 * 14 and the fallback return whatever the call they forward to returns.
 */
package app.bridge

import F.e1_2
import F.g1_2
import F.h1_2
import android.util.Log
import androidx.camera.camera2.pipe.compat.RequestCloseAll
import app.bindings.BindingAction
import app.callbacks.CallbackArgs
import app.camera.CommandJob
import app.camera.FocusCoroutine
import app.closing.CloseCommand
import app.commands.BatchOwner
import app.commands.CommandA
import app.commands.CommandB
import app.db.support.ProviderUri
import app.elements.Element
import app.handlers.Handler
import app.host.HostFragment
import app.host.ReleaseJob
import app.keyboard.KeyHandler
import app.keyboard.TypedKeys
import app.keyevents.KeyCodes
import app.keyevents.KeyHolder
import app.keys.KeyWrapper
import app.listeners.ListenerHolder
import app.nodes.lookup
import app.promises.Resolver
import app.properties.PropertyHolder
import app.registry.LockedMap
import app.results.Producer
import app.results.ResultHolder
import expo.modules.kotlin.records.Record
import app.selection.StateHolder
import app.text.Snapshot
import app.text.TextResult
import app.time.Timestamp
import app.timerkeys.TimerKey
import app.timers.TimerCallback
import app.timers.TimerOwner
import bridge.ImageSource
import com.canhub.cropper.CropImageActivity
import expo.modules.kotlin.jni.JavaCallback
import java.io.File
import kotlin.concurrent.withLock
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import pk.i0_2

// Bound function references, told apart by dispatchId
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    flags2: Int,
    val dispatchId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * A dispatchId paired with a receiver or argument of the wrong type fails with
     * ClassCastException at the first cast; no branch checks types beforehand.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(p1: Any?): Any? {
        return when (dispatchId) {
            // Branch 0 handles the choice of image source for the crop activity; the `when` over
            // ImageSource lists exactly two sources, CAMERA and GALLERY.
            0 -> {
                val mode = p1 as ImageSource
                val activity = receiver as CropImageActivity
                when (mode) {
                    ImageSource.CAMERA -> {
                        // The temporary PNG goes in the activity's cache directory and is marked
                        // for deletion when the VM exits; its content URI comes from ProviderUri.
                        val tmpFile = File.createTempFile("tmp_image_file", ".png", activity.cacheDir
                        )
                        tmpFile.createNewFile()
                        tmpFile.deleteOnExit()
                        val uri = ProviderUri.get(activity, tmpFile)
                        activity.M0 = uri
                        activity.O0.launch(uri)
                    }
                    ImageSource.GALLERY -> activity.N0.launch("image/*")
                }
                Unit
            }


            // Branch 1 reacts to a permission result: granted enables the fragment, and denial
            // releases pending work and disables it.
            1 -> {
                val isGranted = p1 as Boolean
                val activity = receiver as HostFragment
                val launchers = activity.pending
                if (isGranted) activity.enable()
                else {
                    if (activity.source != null) {
                        // Release jobs start only when source is non-null; pending entries are
                        // launched with tag 0 and current with tag 1.
                        launchers.forEach { p -> activity.scope().launch(block = ReleaseJob(activity, p, null, 0)) }
                        val js = activity.current
                        if (js != null) activity.scope().launch(block = ReleaseJob(activity, js, null, 1))
                    }
                    // Clearing pending and nulling current happen whether or not source was null,
                    // so a denial always leaves nothing queued.
                    launchers.clear()
                    activity.current = null
                    activity.disable()
                }
                Unit
            }


            // Branch 2 reorders and prunes the given list in place and returns Unit.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = p1 as MutableList<Any>

                // Move the e1_2 entries to the front, keeping their order
                val admitted = entries.filter { it is e1_2 }
                entries.removeAll(admitted)
                // Inserting the reversed list at index 0 restores the original order: for admitted
                // [x, y], y is inserted, then x, giving [x, y, ...].
                for (a in admitted.reversed()) entries.add(0, a)

                var counter = -1
                // The iterator starts past the end and walks backwards, so it finds the last
                // RequestCloseAll; nextIndex() after previous() is that entry's index.
                val iterator = entries.listIterator(entries.size)
                while (iterator.hasPrevious()) {
                    if (iterator.previous() is RequestCloseAll) {
                        counter = iterator.nextIndex()
                        break
                    }
                }
                // Everything before the last close-all entry is dropped
                if (counter > 0) {
                    // counter stays -1 when no close-all exists, and 0 means nothing precedes it;
                    // in both cases nothing is dropped.
                    val counterEntry = entries[counter] as RequestCloseAll
                    // Each pass removes index 0, so a close-all at index 3 takes three removals
                    // and then sits at the front.
                    repeat(counter) {
                        val removed = entries.removeAt(0)
                        val resultId = when (removed) {
                            is g1_2 -> removed.b
                            is RequestCloseAll -> removed.a
                            else -> null
                        }
                        // The id of each removed g1_2 or RequestCloseAll is bound into a
                        // CloseCommand registered through invokeOnCompletion on the kept
                        // close-all; removed h1_2 entries are also called with null.
                        if (resultId != null) counterEntry.a.invokeOnCompletion(CloseCommand(11, resultId))
                        if (removed is h1_2) removed.a.a(null)
                    }
                }

                // Drop entries that a later entry supersedes
                val toRemove = mutableSetOf<Int>()
                // Indices are only collected during the scan, because removing entries while
                // iterating would shift the indices still being compared.
                entries.forEachIndexed { idx, front ->
                    var peer: Int? = null
                    when (front) {
                        is h1_2 -> {
                            val cls = front.a.a
                            // The front h1_2 is compared through a set made of its b entries plus
                            // its wrapped class.
                            val frontTypes = (front.b + KeyWrapper(cls)).toSet()
                            for (j in idx + 1 until entries.size) {
                                val candidate = entries[j]
                                // The first later entry that counts as covering is recorded as
                                // peer, and the inner loop stops there.
                                val covered = when (candidate) {
                                    is g1_2 -> KeyWrapper(candidate.a) in frontTypes
                                    is h1_2 -> {
                                        val otherCls = candidate.a.a
                                        val otherTypes = (candidate.b + KeyWrapper(otherCls)).toSet()
                                        cls == otherCls || otherTypes != frontTypes
                                    }
                                    else -> false
                                }
                                if (covered) {
                                    peer = j
                                    break
                                }
                            }
                        }
                        is g1_2 -> {
                            // A g1_2 is superseded by the first later g1_2 whose a is equal.
                            for (j in idx + 1 until entries.size) {
                                val candidate = entries[j]
                                if (candidate is g1_2 && candidate.a == front.a) {
                                    peer = j
                                    break
                                }
                            }
                        }
                        else -> { }
                    }
                    // When a g1_2 is superseded by another g1_2, a CloseCommand carrying the
                    // superseded entry is registered for completion on the later one.
                    if (peer != null) {
                        val source = entries[peer]
                        Log.d("CXCP", "$front is pruned by $source")
                        toRemove.add(idx)
                        if (front is g1_2 && source is g1_2) {
                            source.b.invokeOnCompletion(CloseCommand(12, front))
                        }
                    }
                }

                val taken = mutableListOf<Any>()
                // Removal runs in ascending order and subtracts the count already taken: for {1,
                // 3}, index 1 is removed, then index 3 - 1 = 2.
                for (i in toRemove.sorted()) taken.add(entries.removeAt(i - taken.size))
                // Pruned h1_2 entries are called with null only after every removal is done.
                for (t in taken) if (t is h1_2) t.a.a(null)
                Unit
            }


            // Branch 3 runs the commands in list order: each CommandA is handled inline and each
            // CommandB is launched as a coroutine.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val commands = p1 as List<Any>
                val owner = receiver as BatchOwner
                for (c in commands) when (c) {
                    is CommandA -> owner.handle(c.value)
                    is CommandB -> owner.scope.launch(start = CoroutineStart.UNDISPATCHED, block = CommandJob(c, null, 16))
                }
                Unit
            }


            // Branches 4 and 5 read the holder's key from the given Record and return the value.
            4 -> (receiver as PropertyHolder).let { it.target.`__pika$PropertyGet`(p1 as Record, it.key) }
            5 -> (receiver as PropertyHolder).let { it.target.`__pika$PropertyGet`(p1 as Record, it.key) }


            // Branch 6 handles a key event and returns true when the event was consumed.
            6 -> {
                val keyEvent = (p1 as KeyHolder).event
                val handler = receiver as KeyHandler
                val state = handler.selectionState
                val active = handler.editable
                // Only typed keys yield a code point, which becomes a one-character TextResult.
                val commit = if (TypedKeys.isTyped(keyEvent)) handler.typedKeys.codePoint(keyEvent) else null
                val event = commit?.let { TextResult(StringBuilder().appendCodePoint(it).toString(), 1) }
                if (event != null) {
                    if (active) {
                        handler.applyCommands(listOf(event))
                        state.cachedValue = null
                        // The cached value is cleared after the text is applied; a typed key that
                        // arrives while not editable falls through to false.
                        return true
                    }
                } else if (KeyCodes.type(keyEvent) == 2) {
                    val binding = handler.keyMapping.map(keyEvent)
                    if (binding != null && (!binding.requiresEditable || active)) {
                        val fired = Ref.BooleanRef()
                        fired.element = true
                        val wrapped = BindingAction(binding, handler, fired, 14)
                        val state0 = handler.value
                        val holder = StateHolder(state0, handler.layout, handler.textState.current(), state)
                        // The action mutates a StateHolder built from the current value, layout
                        // and text state.
                        wrapped(holder)
                        val unchanged = holder.selection == state0.selection &&
                            holder.text == state0.text
                        // onValueChange fires only if the text or selection differs from the
                        // starting value.
                        if (!unchanged) {
                            holder.text.let { x ->
                                handler.onValueChange(Snapshot.copy(state0, x, holder.selection, 4))
                            }
                        }
                        handler.history?.let { it.dirty = true }
                        // The result is the fired flag, which starts as true and may be changed by
                        // the action.
                        return fired.element
                    }
                }
                false
            }


            // Branch 7 returns a new ResultHolder instead of Unit.
            7 -> ResultHolder(receiver as Producer, p1 as CallbackArgs)


            8 -> {
                val time = (p1 as Timestamp).value
                val owner = receiver as TimerOwner
                // Nothing is launched when the owner has no TimerKey entry.
                owner.lookup(TimerKey)?.let { cb ->
                    val action = TimerCallback(owner, time)
                    owner.scope().launch(block = FocusCoroutine(owner, time, cb, action, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                Unit
            }


            9 -> {
                (receiver as ListenerHolder).listeners.add(p1 as Function1<Any?, Any?>)
                Unit
            }


            10 -> {
                val map = (receiver as LockedMap)
                // The values are copied and the map cleared under the lock, and the loop runs after
                // the lock is released.
                val cleared = map.lock.withLock { map.entries.values.toList().also { map.entries.clear() } }
                for (disposable in cleared) {
                    (disposable as DisposableHandle?)?.dispose()
                }
                Unit
            }


            11 -> {
                (receiver as JavaCallback).f(p1)
                Unit
            }
            12 -> {
                (receiver as Resolver).resolve(p1)
                Unit
            }
            13 -> {
                (receiver as i0_2).l(p1 as Throwable)
                Unit
            }


            // Branch 14 evaluates the Element; every other dispatchId, including negative ones,
            // converts it.
            14-> ((receiver as Handler)).evaluate(p1 as Element)
            else -> ((receiver as Handler)).convert(p1 as Element)
        }
    }
}
