/*
 * Runs one of twenty-nine small operations, picked by an integer kind, on a single captured
 * object, and hands back whatever that operation yields as a no-argument function result. The two
 * constructor values are the only state, so repeated calls run the chosen branch again from
 * scratch. Each branch casts the captured object to the type it needs, so a kind paired with the
 * wrong object fails with a ClassCastException at call time. The secondary constructor fixes the
 * kind at 20, which runs an action.
 */
package app.tasks

import android.content.Context
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import com.cyroria.cherrystudio_app.MainActivity
import com.swmansion.enriched.markdown.parser.MarkdownASTNode
import com.swmansion.enriched.markdown.renderer.MathInlineRenderer
import com.swmansion.enriched.markdown.renderer.NodeRenderer

import expo.modules.appmetrics.storage.SessionSharedObject
import expo.modules.blob.Blob
import expo.modules.kotlin.ExpoBridgeModule

import app.blob.BlobPart
import app.clipboard.ContextHolder
import app.collect.CollectTask
import app.config.ConfigStore
import app.context.ContextOwnerHolder
import app.context.ProvidedContext
import app.core.ResourceHolder
import app.data.DataSourceHolder
import app.filesystem.bindings.BindingTask
import app.flow.Flows
import app.input.InputHolder
import app.input.Provider
import app.input.ViewWrapper
import app.lifecycle.LifecycleCallback
import app.lifecycle.LifecycleObserverHolder
import app.metrics.MetricsCollector
import app.nodes.LoadingState
import app.nodes.PendingState
import app.owner.ActionOwner
import app.profile.ProfileHolder
import app.profile.ProfileState
import app.registry.Registration
import app.richtext.TextStyleHolder
import app.session.SessionWork
import app.slider.SliderMode
import app.slider.SliderState
import app.task.dispatch.StateHolder
import app.task.dispatch.TaskState
import app.text.FontApplier
import app.timing.MetricsTimer
import app.ui.Action
import app.ui.ClipSource
import app.ui.ExpandableItem
import app.ui.ExpansionState
import app.ui.ExpansionValue
import app.ui.TrackHolder
import app.ui.ViewModelHolder
import app.values.ValueHolder

import java.io.BufferedOutputStream
import java.io.File

import kotlinx.coroutines.launch

/**
 * Runs one of several small tasks, chosen by [kind], on the [captured] object.
 */
class TaskDispatcher(val kind: Int, val captured: Any?) : () -> Any? {

    /**
     * Only the action is kept as the captured value; calling the result runs that action and
     * returns true.
     */
    constructor(action: Action, owner: ActionOwner) : this(20, action)

    /**
     * Side-effect branches return Unit or true, and the others return the value they build, so
     * callers must know which kind they created to use the result.
     */
    override operator fun invoke(): Any? {
        when (this.kind) {
            0 -> {

                // Renderer for each Markdown node type
                val y = captured as MarkdownRenderers
                // A new map is built on every call. Text, LineBreak and SoftBreak reuse renderer
                // instances held by the captured object, while every other entry gets a fresh
                // renderer.
                return buildMap<MarkdownASTNode.NodeType, NodeRenderer> {

                    this[MarkdownASTNode.NodeType.Document] = ConstRenderer(0)
                    // Every BlockRenderer shares the same config, and only its integer argument
                    // differs between node types, including inline Code below.
                    this[MarkdownASTNode.NodeType.Paragraph] = BlockRenderer(y.config, 5)
                    this[MarkdownASTNode.NodeType.Heading] = BlockRenderer(y.config, 3)
                    this[MarkdownASTNode.NodeType.Blockquote] = BlockRenderer(y.config, 0)
                    this[MarkdownASTNode.NodeType.CodeBlock] = BlockRenderer(y.config, 1)
                    // The boolean is the only difference between the two list renderers: true for
                    // ordered lists and false for unordered ones.
                    this[MarkdownASTNode.NodeType.UnorderedList] = ListRenderer(y.config, false)
                    this[MarkdownASTNode.NodeType.OrderedList] = ListRenderer(y.config, true)
                    this[MarkdownASTNode.NodeType.ListItem] = BlockRenderer(y.config, 4)
                    this[MarkdownASTNode.NodeType.Text] = y.textRenderer

                    this[MarkdownASTNode.NodeType.Link] = ConstRenderer(5)
                    this[MarkdownASTNode.NodeType.Strong] = ConstRenderer(9)
                    this[MarkdownASTNode.NodeType.Emphasis] = ConstRenderer(1)
                    this[MarkdownASTNode.NodeType.Strikethrough] = ConstRenderer(8)
                    this[MarkdownASTNode.NodeType.Underline] = ConstRenderer(11)
                    // Superscript and Subscript use the same renderer class and differ only by the
                    // argument, 1 versus 0.
                    this[MarkdownASTNode.NodeType.Superscript] = ScriptRenderer(1)
                    this[MarkdownASTNode.NodeType.Subscript] = ScriptRenderer(0)
                    this[MarkdownASTNode.NodeType.Highlight] = ConstRenderer(2)
                    this[MarkdownASTNode.NodeType.Code] = BlockRenderer(y.config, 2)

                    this[MarkdownASTNode.NodeType.Image] = ConstRenderer(3)

                    this[MarkdownASTNode.NodeType.LineBreak] = y.lineBreakRenderer
                    this[MarkdownASTNode.NodeType.SoftBreak] = y.softBreakRenderer
                    this[MarkdownASTNode.NodeType.ThematicBreak] = BlockRenderer(y.config, 6)
                    this[MarkdownASTNode.NodeType.Spoiler] = ConstRenderer(7)

                    // The math renderer constructor is found at runtime by its (RenderConfig,
                    // Context) parameter types. If the lookup or the construction throws, the
                    // catch leaves the map without math entries, and both math node types share
                    // one instance.
                    try {
                        val mathConstructor = MathInlineRenderer::class.java
                            .getConstructor(RenderConfig::class.java, Context::class.java)
                        val mathRenderer = mathConstructor.newInstance(y.config, y.context) as NodeRenderer
                        this[MarkdownASTNode.NodeType.LatexMathInline] = mathRenderer
                        this[MarkdownASTNode.NodeType.LatexMathDisplay] = mathRenderer
                    } catch (e: Exception) {
                        // Math nodes are left without a renderer if it cannot be created
                    }
                }
            }
            1 -> {
                return (captured as Provider).get()
            }
            2 -> {
                val y = captured as ViewWrapper
                // The service is taken from the wrapped view's own context. A null result makes
                // the non-null cast throw.
                val v = y.view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                return v as InputMethodManager
            }
            3 -> {
                val y = captured as InputHolder
                // Passing false marks the view as not being a full text editor for this input
                // connection.
                return BaseInputConnection(y.view, false)
            }
            4 -> {
                val y = captured as TextStyleHolder
                val metrics = TextPaint()
                FontApplier.apply(metrics, y.textSize, y.typeface)
                // The size is set after FontApplier.apply, so the explicit text size wins over any
                // size that apply set. The returned metrics reflect both the typeface and this
                // size.
                metrics.textSize = y.textSize.value
                return metrics.fontMetrics
            }
            5 -> {
                val y = captured as SliderState
                val packedOffset =
                    if (y.locked || (y.modeHolder.current.value as SliderMode) == SliderMode.Touch) {
                        val trackPositionPx = io.sentry.config.a.a(y.track, y.modeHolder, y.range, (y.valueState.value as ValueHolder).value)
                        O1.a(trackPositionPx)
                    } else {
                        // Unspecified: both coordinates packed as NaN
                        O1.a(9205357640488583168L)
                    }
                return packedOffset
            }
            6 -> {
                val y = captured as ResourceHolder
                val result = y.openDatabase(":memory:")
                return result
            }
            7 -> {
                val y = captured as DataSourceHolder
                // The key held alongside the source picks what is opened, and the opened result
                // goes straight back to the caller.
                val result = y.source.open(y.key)
                return result
            }
            8 -> {
                val y = captured as MetricsCollector
                // observe() is called on every invoke, so each returned wrapper is built around
                // its own call result.
                return Flows.wrap(CollectTask(y, y.source.observe(), 2))
            }
            9 -> {
                val y = captured as LoadingState
                // The pending value is cleared before persisting, so the persisted state no longer
                // carries it. Kind 10 runs the same persist, refresh and register steps for a
                // different state type.
                y.pending = null
                ConfigStore.persist(y)
                ConfigStore.refresh(y)
                ConfigStore.register(y)
                return true
            }
            10 -> {
                val y = captured as PendingState
                y.pending = null
                ConfigStore.persist(y)
                ConfigStore.refresh(y)
                ConfigStore.register(y)
                return true
            }
            11 -> {
                val y = captured as ResourceHolder
                val layoutId = 2131494151
                // The holder must be a MainActivity or the cast throws. With a null root the
                // inflated view is not attached and gets no parent layout params.
                return View.inflate(y.holder as MainActivity, layoutId, null) as ViewGroup
            }
            12 -> {
                val y = captured as SessionSharedObject
                // The Job from launch is returned so the caller can cancel or join the session
                // work.
                return y.Y.launch(block = SessionWork(y, null, 7))
            }
            13 -> {
                return captured
            }
            14 -> {
                val y = captured as Registration
                ConfigStore.register(y)
                // Registration runs for its side effect, and the call reports only Unit.
                return Unit
            }
            15 -> {
                val y = captured as LifecycleObserverHolder
                y.g().a(LifecycleCallback(0, y))
                return Unit
            }
            16 -> {
                val y = captured as BufferedOutputStream
                // The stream is flushed but not closed, so it stays usable afterwards.
                y.flush()
                return Unit
            }
            17 -> {
                val y = captured as ContextHolder
                val dir = File(y.context().cacheDir, ".clipboard")
                // The result of mkdirs is ignored, so a directory that already exists is fine. The
                // File is returned whether or not creation succeeded.
                dir.mkdirs()
                return dir
            }
            18 -> {
                var y = captured as ViewModelHolder
                // Unlike kind 12, the launched Job is discarded and only Unit comes back.
                y.scope().launch(block = SessionWork(y, null, 8))
                return Unit
            }
            19 -> {
                val y = captured as TrackHolder
                val trackRef = y.track
                val clip = trackRef?.clip
                // A missing track or a missing clip counts as position 0. For example, progress
                // 0.5 gives false, and no clip gives true.
                val playbackPosition =
                    if (trackRef != null && clip != null) (clip as ClipSource).progress.value() else 0.0f
                return playbackPosition == 0.0f
            }
            20 -> {
                (captured as Action).invoke()
                return true
            }
            21 -> {
                val y = captured as StateHolder
                // The state value must be a TaskState, or the cast throws.
                return y.state.value as TaskState
            }
            22 -> {
                val summaryProgress = (captured as ExpansionState).fraction.current()
                    .let {
                        (it as Number).toFloat().let {
                            // The threshold is inclusive. A fraction of 0.02 or any negative value
                            // gives Collapsed, and 0.03 gives Expanded.
                            if (it <= 0.02f)
                                ExpansionValue.Collapsed
                            else
                                ExpansionValue.Expanded
                        }
                    }
                return summaryProgress
            }
            23 -> {
                val y = captured as ExpandableItem
                // The callback runs only while the item is collapsed, and a null callback is
                // skipped.
                if (!(y.expanded.value as Boolean)) {
                    y.callback?.invoke()
                }
                return Unit
            }
            24 -> {
                val y = captured as MetricsTimer
                // The argument order differs from kind 8, with the observed source first and the
                // timer second.
                return Flows.wrap(BindingTask(y.source.observe(), y, 1))
            }
            25 -> {
                val y = captured as ProfileHolder
                return y.profile.value as ProfileState
            }
            26 -> {
                val y = captured as ContextOwnerHolder
                // A new ProvidedContext wraps the app context on every call.
                return ProvidedContext(y.appContext)
            }
            27 -> {
                val y = captured as Blob
                val blobList = y.X as List<BlobPart>
                var totalSize = 0
                // The part sizes are summed. An empty list gives 0, and because the sum is an Int,
                // totals above Int.MAX_VALUE wrap to negative.
                for (blobData in blobList) {
                    totalSize += blobData.size()
                }
                return totalSize
            }
            28 -> {
                val y = captured as String
                // UTF-8 encoding means "abc" gives 3 bytes and "é" gives 2.
                return y.toByteArray(Charsets.UTF_8)
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, lands here and needs an
                // ExpoBridgeModule as the captured value.
                return ExpoBridgeModule.a(captured as ExpoBridgeModule)
            }
        }
    }
}
