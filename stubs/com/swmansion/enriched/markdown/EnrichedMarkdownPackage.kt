// Stands in for react-native-enriched-markdown's package and its markdown text view (native rendering): the view parses its markdown prop, renders it through the renderer table, takes taps with SpanClickMovement (links, long presses, spoilers) and fades in text added while streaming.
package com.swmansion.enriched.markdown

import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.Spanned
import app.core.TextHolder
import app.richtext.AlphaSpan
import app.tasks.MarkdownImageSpan
import app.tasks.MarkdownRenderers
import app.tasks.RenderConfig
import app.tasks.TextDefaults
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.swmansion.enriched.markdown.parser.Parser
import spoiler.SpoilerTextView
import ui.selection.SpanClickMovement
import ui.text.AlphaSpanUpdater

class EnrichedMarkdownPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<*> = listOf(EnrichedMarkdownTextManager())
}

class EnrichedMarkdownTextManager : SimpleViewManager<EnrichedMarkdownText>() {
    override fun getName() = "EnrichedMarkdownText"

    override fun createViewInstance(reactContext: ThemedReactContext) = EnrichedMarkdownText(reactContext)

    @ReactProp(name = "markdown")
    fun setMarkdown(view: EnrichedMarkdownText, markdown: String?) = view.setMarkdown(markdown ?: "")
}

class EnrichedMarkdownText(context: Context) : SpoilerTextView(context) {
    init {
        movementMethod = SpanClickMovement()
    }

    fun setMarkdown(markdown: String) {
        val previous = text.toString()
        val config = RenderConfig(TextDefaults(textSize, "", "normal", currentTextColor))
        val rendered = MarkdownRenderers(config, context).render(Parser.parseMarkdown(markdown))
        setText(rendered, BufferType.SPANNABLE)
        // An image that comes in later is laid out anew.
        for (image in rendered.getSpans(0, rendered.length, MarkdownImageSpan::class.java)) image.onLoad = { setText(text, BufferType.SPANNABLE) }
        val kept = previous.commonPrefixWith(rendered).length
        if (previous.isNotEmpty() && kept < rendered.length) fadeIn(kept, rendered.length)
    }

    /** Text added to what was shown fades in. */
    private fun fadeIn(start: Int, end: Int) {
        val span = AlphaSpan()
        (text as Spannable).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ValueAnimator.ofFloat(0f, 1f).setDuration(FADE_IN_MS).apply {
            addUpdateListener(AlphaSpanUpdater(span, TextHolder(this@EnrichedMarkdownText), end, start))
            start()
        }
    }

    companion object {
        const val FADE_IN_MS = 250L
    }
}
