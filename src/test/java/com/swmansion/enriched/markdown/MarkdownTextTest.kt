package com.swmansion.enriched.markdown

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.richtext.AlphaSpan
import app.richtext.ExtraLineHeightSpan
import app.richtext.FontSpan
import app.richtext.InlineBackgroundSpan
import app.richtext.LinkSpan
import app.richtext.StyleCacheSpan
import app.richtext.StyledTextSpan
import app.richtext.TextStyleSpan
import blocks.BulletListSpan
import blocks.HeadingSpan
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.Q_2
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.events.Event
import events.LinkEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MarkdownTextTest {
  @Test
  @Suppress("UNCHECKED_CAST")
  fun markdownViewLaysOutTheSpansAndSendsLinkTaps() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.reactHost as ReactHostImpl
    val context = ThemedReactContext(host.currentReactContext as ReactApplicationContext, activity, "main", 3)
    val manager = host.viewManagers.map { it as ViewManager<View, Any> }.single { it.getName() == "EnrichedMarkdownText" }
    val markdown = "**[docs](https://a.b/docs)** and `code()` ||secret||\n# Title\n\n- one\n- two"
    val view = manager.createView(7, context, ReactStylesDiffMap(mapOf("markdown" to markdown)), null) as TextView
    activity.setContentView(view, ViewGroup.LayoutParams(1000, 1000))
    view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1000, 1000)
    val text = view.text as Spanned
    assertEquals("docs and code() secret\nTitle\none\ntwo\n", text.toString())
    fun covered(type: Class<*>) = text.getSpans(0, text.length, type).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
    assertEquals(listOf("Title"), covered(HeadingSpan::class.java))
    assertEquals(listOf("one\n", "two\n"), covered(BulletListSpan::class.java))
    assertEquals(listOf("docs"), covered(LinkSpan::class.java))
    assertEquals(listOf("docs"), covered(FontSpan::class.java))
    assertEquals(listOf("code()"), covered(TextStyleSpan::class.java))
    assertEquals(listOf("code()"), covered(InlineBackgroundSpan::class.java))
    assertEquals(listOf("secret"), covered(StyleCacheSpan::class.java))
    assertEquals(listOf("docs and code() secret"), covered(ExtraLineHeightSpan::class.java))
    // The heading's spans size it: the level's style, then twice that for level 1.
    val paint = TextPaint().apply { textSize = 10f }
    val title = text.indexOf("Title")
    text.getSpans(title, title + 5, MetricAffectingSpan::class.java).forEach { it.updateMeasureState(paint) }
    assertTrue(text.getSpans(title, title + 5, StyledTextSpan::class.java).isNotEmpty())
    assertEquals(view.textSize * 2, paint.textSize, 0.01f)
    // List items are indented, and their bullets drawn in the margin.
    val layout = view.layout
    assertTrue(layout.getParagraphLeft(layout.getLineForOffset(text.indexOf("one"))) > 0)
    var bullets = 0
    view.draw(object : Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)) {
      override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { bullets++ }
    })
    assertEquals(2, bullets)
    val events = ArrayList<Event<*>>()
    Q_2.f(context).addListener { events.add(it) }
    // A tap on the link, which starts the text.
    val y = layout.getLineBottom(0) / 2f
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, y, 0))
    val event = events.single() as LinkEvent
    assertEquals(listOf("onLinkPress", "https://a.b/docs", 3, 7), listOf(event.getEventName(), event.url, event.surfaceId, event.viewTag))
    // Markdown streamed on: only the added text fades in.
    manager.updateProperties(view, ReactStylesDiffMap(mapOf("markdown" to "$markdown\n- three")))
    val streamed = view.text as Spanned
    val fade = streamed.getSpans(0, streamed.length, AlphaSpan::class.java).single()
    assertEquals("three\n", streamed.substring(streamed.getSpanStart(fade), streamed.getSpanEnd(fade)))
    ShadowLooper.idleMainLooper(EnrichedMarkdownText.FADE_IN_MS + 50, TimeUnit.MILLISECONDS)
    assertEquals(1f, fade.alpha, 0f)
  }
}
