// Stands in for react-native-enriched-markdown's renderer factory, config, node renderers and image span (R8-renamed into app.tasks): each writes its node into a SpannableStringBuilder with the app's markdown spans.
package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.QuoteSpan
import android.text.style.ReplacementSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.util.Log
import app.client.ReactClient
import app.network.ClientProvider
import app.richtext.ExtraLineHeightSpan
import app.richtext.FontFamilySpan
import app.richtext.FontSpan
import app.richtext.ImageCacheKey
import app.richtext.InlineBackgroundSpan
import app.richtext.LinkSpan
import app.richtext.ScaledImageCacheTask
import app.richtext.StrikethroughSpan2
import app.richtext.StyleCacheSpan
import app.richtext.StyledTextSpan
import app.richtext.TextStyleSpan
import app.richtext.ThemeColorSpan
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.swmansion.enriched.markdown.parser.MarkdownASTNode
import com.swmansion.enriched.markdown.renderer.NodeRenderer
import elsatro.ElsatroDataFetcher
import markdown.spans.HeadingRenderer
import markup.BlockRange
import markup.Style
import okhttp3.OkHttpClient
import okhttp3.Request
import style.ColorScheme
import style.FontStyle
import style.StyleConfig
import ui.text.ImageCache
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/** The styles the spans are built with: the base text, bold/emphasis/code/highlight/link settings, heading levels and code boxes. */
class RenderConfig(
    @JvmField val defaults: TextDefaults = TextDefaults(16f, "", "normal", Color.BLACK),
    @JvmField val styleCache: StyleCache = StyleCache().apply {
        codeColor = defaults.color
        highlightBackground = 0x66FFEB3B
        linkColor = 0xFF1E88E5.toInt()
        linkUnderline = true
    },
    /** Per heading level 0 to 6: the size and color StyledTextSpan sets before HeadingSpan scales it. */
    @JvmField val styleConfig: StyleConfig = StyleConfig(ColorScheme(0x1F808080, 0x40808080),
        Array(7) { FontStyle(defaults.fontSize, defaults.color) }) { arrayOfNulls<Typeface>(7) },
    @JvmField val style: Style = Style(),
    /** Extra pixels after each paragraph. */
    @JvmField val paragraphSpacing: Float = 16f,
    /** The height in pixels images are scaled to, keeping their aspect ratio. */
    @JvmField val imageHeight: Int = 200,
)

/** Renders a node tree with the renderer table that TaskDispatcher kind 0 builds. */
class MarkdownRenderers(
    @JvmField val config: RenderConfig,
    @JvmField val context: Context,
    @JvmField val textRenderer: NodeRenderer = NodeRenderer { node, builder, _ -> builder.append(node.content) },
    @JvmField val lineBreakRenderer: NodeRenderer = NodeRenderer { _, builder, _ -> builder.append('\n') },
    @JvmField val softBreakRenderer: NodeRenderer = NodeRenderer { _, builder, _ -> builder.append(' ') },
) {
    @Suppress("UNCHECKED_CAST")
    val renderers: Map<MarkdownASTNode.NodeType, NodeRenderer> by lazy { TaskDispatcher(0, this).invoke() as Map<MarkdownASTNode.NodeType, NodeRenderer> }

    /** How many lists the node being rendered is inside. */
    var listDepth = 0

    fun render(node: MarkdownASTNode): SpannableStringBuilder = SpannableStringBuilder().also { renderNode(node, it) }

    fun renderNode(node: MarkdownASTNode, builder: SpannableStringBuilder) {
        renderers[node.type]?.render(node, builder, this)
    }

    fun renderChildren(node: MarkdownASTNode, builder: SpannableStringBuilder) {
        for (child in node.children) renderNode(child, builder)
    }
}

private fun SpannableStringBuilder.spanFrom(start: Int, span: Any?) {
    if (span != null && length > start) setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

private fun SpannableStringBuilder.endLine() {
    if (isNotEmpty() && last() != '\n') append('\n')
}

/** Inline styles by kind: 0 document, 1 emphasis, 2 highlight, 3 image, 5 link, 7 spoiler, 8 strikethrough, 9 strong, 11 underline. */
class ConstRenderer(private val kind: Int) : NodeRenderer {
    override fun render(node: MarkdownASTNode, builder: SpannableStringBuilder, factory: MarkdownRenderers) {
        val start = builder.length
        if (kind == 3) builder.append('\uFFFC') else factory.renderChildren(node, builder)
        val config = factory.config
        builder.spanFrom(start, when (kind) {
            1 -> FontFamilySpan(config.styleCache, config.defaults)
            2 -> ThemeColorSpan(config.styleCache, config.defaults)
            3 -> MarkdownImageSpan(node.attributes["url"] ?: "", config.imageHeight, factory.context)
            5 -> LinkSpan(node.attributes["url"], null, null, config.styleCache, config.defaults, factory.context)
            7 -> StyleCacheSpan(config.styleCache, config.defaults)
            8 -> StrikethroughSpan2()
            9 -> FontSpan(config.styleCache, config.defaults)
            11 -> UnderlineSpan()
            else -> null
        })
    }
}

/** Kind 1 superscript, 0 subscript. */
class ScriptRenderer(private val kind: Int) : NodeRenderer {
    override fun render(node: MarkdownASTNode, builder: SpannableStringBuilder, factory: MarkdownRenderers) {
        val start = builder.length
        factory.renderChildren(node, builder)
        builder.spanFrom(start, if (kind == 1) SuperscriptSpan() else SubscriptSpan())
    }
}

/** Blocks by kind: 0 quote, 1 code block, 2 inline code, 3 heading, 4 list item, 5 paragraph, 6 thematic break. */
class BlockRenderer(private val config: RenderConfig, private val kind: Int) : NodeRenderer {
    override fun render(node: MarkdownASTNode, builder: SpannableStringBuilder, factory: MarkdownRenderers) {
        if (kind == 0 || kind == 1 || kind == 3 || kind == 6) builder.endLine()
        val start = builder.length
        when (kind) {
            1, 2 -> builder.append(node.content)
            6 -> builder.append("\u2014\u2014\u2014")
            else -> factory.renderChildren(node, builder)
        }
        when (kind) {
            0 -> builder.spanFrom(start, QuoteSpan())
            1 -> builder.spanFrom(start, TextStyleSpan(config.styleCache, config.defaults))
            2 -> {
                builder.spanFrom(start, TextStyleSpan(config.styleCache, config.defaults))
                builder.spanFrom(start, InlineBackgroundSpan(config.styleConfig))
            }
            3 -> {
                val level = (node.attributes["level"]?.toIntOrNull() ?: 1).coerceIn(1, 6)
                builder.spanFrom(start, StyledTextSpan(level, config.styleConfig))
                for (span in HeadingRenderer().createSpans(BlockRange(level, 0), config.style)) builder.spanFrom(start, span)
            }
            // The span takes in the line's end, so its last line gets the spacing.
            5 -> if (factory.listDepth == 0) builder.apply { endLine() }.spanFrom(start, ExtraLineHeightSpan(config.paragraphSpacing, 0))
        }
        if (kind != 2) builder.endLine()
    }
}

/** Writes each item with the list spans of its nesting level: a number (ordered) or a bullet drawn in its margin. */
class ListRenderer(private val config: RenderConfig, private val ordered: Boolean) : NodeRenderer {
    override fun render(node: MarkdownASTNode, builder: SpannableStringBuilder, factory: MarkdownRenderers) {
        builder.endLine()
        val first = node.attributes["start"]?.toIntOrNull() ?: 1
        val spans = markdown.spans.ListRenderer(1f, if (ordered) 0 else 1)
        val level = factory.listDepth++
        node.children.forEachIndexed { index, item ->
            val start = builder.length
            factory.renderNode(item, builder)
            for (span in spans.createSpans(BlockRange(level, first + index), config.style)) builder.spanFrom(start, span)
        }
        factory.listDepth--
    }
}

/**
 * An image node's picture in its placeholder: loaded from its URL as the app loads images (data: URIs decoded in
 * memory, http(s) through the app's client, file and content URIs through the content resolver), scaled to [height]
 * keeping its aspect ratio and cached through ScaledImageCacheTask. Until it is in, the placeholder takes no room;
 * then [onLoad] runs on the main thread.
 */
class MarkdownImageSpan(private val url: String, private val height: Int, context: Context) : ReplacementSpan() {
    var onLoad: () -> Unit = {}

    /** The ImageCache key of the scaled picture, once it is cached. */
    @Volatile private var cached: String? = keys["$height|$url"]?.takeIf(ImageCache.bitmaps::containsKey)

    init {
        val app = context.applicationContext
        if (cached == null) thread {
            val bitmap = try {
                load(app)
            } catch (e: Exception) {
                null.also { Log.w("MarkdownImage", "Cannot load $url", e) }
            } ?: return@thread
            val width = maxOf(1, bitmap.width * height / bitmap.height)
            val drawable = BitmapDrawable(app.resources, Bitmap.createScaledBitmap(bitmap, width, height, true)).apply { setBounds(0, 0, width, height) }
            ScaledImageCacheTask(width, height, null, drawable, ImageCacheKey(width, height, 0, url, "contain")).run()
            val key = ImageCache.keyFor(width, height, 0, url, "contain").also { keys["$height|$url"] = it }
            Handler(Looper.getMainLooper()).post { cached = key; onLoad() }
        }
    }

    private fun load(context: Context): Bitmap? = when {
        url.startsWith("data:") -> {
            var data: ByteBuffer? = null
            ElsatroDataFetcher(url, 0).loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Any?> {
                override fun onDataReady(ready: Any?) { data = ready as ByteBuffer }
                override fun onLoadFailed(e: Exception) { throw e }
            })
            data?.let { BitmapFactory.decodeByteArray(it.array(), 0, it.limit()) }
        }
        url.startsWith("http://") || url.startsWith("https://") -> client(context).newCall(Request.Builder().url(url).build()).execute()
            .use { response -> if (response.isSuccessful) response.body?.byteStream()?.let(BitmapFactory::decodeStream) else null }
        else -> context.contentResolver.openInputStream(Uri.parse(url).let { if (it.scheme == null) Uri.fromFile(File(url)) else it })
            ?.use(BitmapFactory::decodeStream)
    }

    private fun bitmap(): Bitmap? = cached?.let(ImageCache.bitmaps::get)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bitmap = bitmap() ?: return 0
        if (fm != null) {
            paint.getFontMetricsInt(fm)
            fm.ascent = minOf(fm.ascent, -bitmap.height)
            fm.top = minOf(fm.top, fm.ascent)
        }
        return bitmap.width
    }

    /** Drawn at its own size, standing on the baseline. */
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        bitmap()?.let { canvas.drawBitmap(it, x, (y - it.height).toFloat(), paint) }
    }

    companion object {
        /** The cache keys of the pictures scaled so far, by height and URL. */
        private val keys = ConcurrentHashMap<String, String>()

        /** The app's HTTP client, made on the first http(s) image. */
        @Volatile private var client: OkHttpClient? = null

        private fun client(context: Context) = client ?: ReactClient(ClientProvider.forContext(context).builder()).client.also { client = it }
    }
}
