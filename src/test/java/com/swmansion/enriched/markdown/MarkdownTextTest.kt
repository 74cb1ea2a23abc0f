/*
 * Robolectric tests of the EnrichedMarkdownText view manager from the app's React host. Each test
 * creates the view with tag 7 on surface 3 from a markdown prop and lays it out at 1000 x 1000. It
 * then inspects the spans of the resulting text, its layout and what it draws. Covered are block
 * and inline styles, heading size, bullets, link taps sent as events, a fade on streamed-in text,
 * paragraph spacing, and images loaded from a data URI and a local server.
 */
package com.swmansion.enriched.markdown

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Spanned
import android.text.TextPaint
import android.util.Base64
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
import app.tasks.MarkdownImageSpan
import blocks.BulletListSpan
import blocks.HeadingSpan
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.events.Event
import events.LinkEvent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.net.InetAddress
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
    // A bold link, inline code, a ||spoiler||, a level-1 heading and a two-item list; the markup
    // itself must not appear in the text.
    val markdown = "**[docs](https://a.b/docs)** and `code()` ||secret||\n# Title\n\n- one\n- two"
    val view = manager.createView(7, context, ReactStylesDiffMap(mapOf("markdown" to markdown)), null) as TextView
    activity.setContentView(view, ViewGroup.LayoutParams(1000, 1000))
    view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1000, 1000)
    val text = view.text as Spanned
    // Each block ends with a newline, including the last list item.
    assertEquals("docs and code() secret\nTitle\none\ntwo\n", text.toString())
    // Lists, for every span of the type, the text it covers.
    fun covered(type: Class<*>) = text.getSpans(0, text.length, type).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
    assertEquals(listOf("Title"), covered(HeadingSpan::class.java))
    // List spans include each item's trailing newline.
    assertEquals(listOf("one\n", "two\n"), covered(BulletListSpan::class.java))
    assertEquals(listOf("docs"), covered(LinkSpan::class.java))
    assertEquals(listOf("docs"), covered(FontSpan::class.java))
    assertEquals(listOf("code()"), covered(TextStyleSpan::class.java))
    assertEquals(listOf("code()"), covered(InlineBackgroundSpan::class.java))
    assertEquals(listOf("secret"), covered(StyleCacheSpan::class.java))
    // This span covers the whole first paragraph, newline included.
    assertEquals(listOf("docs and code() secret\n"), covered(ExtraLineHeightSpan::class.java))
    // The heading's spans size it: the level's style, then twice that for level 1.
    val paint = TextPaint().apply { textSize = 10f }
    val title = text.indexOf("Title")
    // Applies every size-affecting span to a paint that starts at 10 px; ending at twice the
    // view's text size shows the spans set the size outright.
    text.getSpans(title, title + 5, MetricAffectingSpan::class.java).forEach { it.updateMeasureState(paint) }
    assertTrue(text.getSpans(title, title + 5, StyledTextSpan::class.java).isNotEmpty())
    assertEquals(view.textSize * 2, paint.textSize, 0.01f)
    // List items are indented, and their bullets drawn in the margin.
    val layout = view.layout
    // A positive paragraph left on the first item's line is its indent.
    assertTrue(layout.getParagraphLeft(layout.getLineForOffset(text.indexOf("one"))) > 0)
    var bullets = 0
    // Counts drawCircle calls: one bullet per item gives 2.
    view.draw(object : Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)) {
      override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { bullets++ }
    })
    assertEquals(2, bullets)
    val events = ArrayList<Event<*>>()
    UIManagerHelper.f(context).addListener { events.add(it) }
    // A tap on the link, which starts the text.
    val y = layout.getLineBottom(0) / 2f
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, y, 0))
    val event = events.single() as LinkEvent
    // The event carries the link URL, surface 3 from the context and tag 7 from createView.
    assertEquals(listOf("onLinkPress", "https://a.b/docs", 3, 7), listOf(event.getEventName(), event.url, event.surfaceId, event.viewTag))
    // Markdown streamed on: only the added text fades in.
    manager.updateProperties(view, ReactStylesDiffMap(mapOf("markdown" to "$markdown\n- three")))
    val streamed = view.text as Spanned
    // Exactly one AlphaSpan, covering only the appended item.
    val fade = streamed.getSpans(0, streamed.length, AlphaSpan::class.java).single()
    assertEquals("three\n", streamed.substring(streamed.getSpanStart(fade), streamed.getSpanEnd(fade)))
    // Once FADE_IN_MS has passed, the span's alpha reaches 1.
    ShadowLooper.idleMainLooper(EnrichedMarkdownText.FADE_IN_MS + 50, TimeUnit.MILLISECONDS)
    assertEquals(1f, fade.alpha, 0f)
  }

  /** The started host's markdown view of [markdown], laid out at 1000 x 1000 on the screen. */
  @Suppress("UNCHECKED_CAST")
  private fun show(markdown: String): TextView {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.reactHost as ReactHostImpl
    val context = ThemedReactContext(host.currentReactContext as ReactApplicationContext, activity, "main", 3)
    val manager = host.viewManagers.map { it as ViewManager<View, Any> }.single { it.getName() == "EnrichedMarkdownText" }
    val view = manager.createView(7, context, ReactStylesDiffMap(mapOf("markdown" to markdown)), null) as TextView
    activity.setContentView(view, ViewGroup.LayoutParams(1000, 1000))
    view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1000, 1000)
    return view
  }

  @Test
  fun paragraphsStandFartherApartThanTheLinesOfOne() {
    // In Kotlin source this is one, a backslash, a newline and two: the backslash line break keeps
    // one and two in the same paragraph, then a blank line starts three.
    val layout = show("one\\\ntwo\n\nthree").layout
    assertEquals("one\ntwo\nthree\n", layout.text.toString())
    // The baseline distance from a line to the next; gap(0) stays inside the paragraph, while
    // gap(1) crosses into the next one.
    fun gap(line: Int) = layout.getLineBaseline(line + 1) - layout.getLineBaseline(line)
    // RenderConfig's paragraph spacing, 16 px, below the paragraph's last line only.
    assertEquals(gap(0) + 16, gap(1))
  }

  @Test
  fun imagesFromADataUriAndALocalServerDrawTheirPixelsScaled() {
    // A 2 x 1 PNG whose left and right pixels take the given colors.
    fun png(left: Int, right: Int) = ByteArrayOutputStream().also {
      Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888).apply { setPixel(0, 0, left); setPixel(1, 0, right) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
    val server = MockWebServer()
    server.enqueue(MockResponse().setBody(Buffer().write(png(Color.GREEN, Color.YELLOW))))
    server.start(InetAddress.getByName("127.0.0.1"), 0)
    // The first image is inlined as a base64 data URI, so only the second needs the server.
    val data = Base64.encodeToString(png(Color.RED, Color.BLUE), Base64.NO_WRAP)
    val view = show("![a](data:image/png;base64,$data)\n\n![b](http://127.0.0.1:${server.port}/b.png)")
    val images = (view.text as Spanned).let { it.getSpans(0, it.length, MarkdownImageSpan::class.java) }
    // Each image loads off the UI thread, then the text is laid out anew.
    for (i in 0 until 500) {
      // A size above zero means the image has loaded; until then the loop sleeps and runs posted
      // main-thread work, up to 500 times at 10 ms.
      if (images.all { it.getSize(Paint(), null, 0, 1, null) > 0 }) break
      Thread.sleep(10)
      ShadowLooper.idleMainLooper()
    }
    // Measured and laid out again so the lines take the loaded images' heights.
    view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1000, 1000)
    val shot = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(shot))
    // Scaled to RenderConfig's 200 px height, so 400 wide: each source pixel fills a 200 px square on the baseline.
    for ((line, colors) in listOf(0 to listOf(Color.RED, Color.BLUE, 0), 1 to listOf(Color.GREEN, Color.YELLOW, 0))) {
      // 100 px above the baseline is mid-height in a 200 px image.
      val y = view.layout.getLineBaseline(line) - 100
      // x 100 and 300 fall in the two scaled source pixels; x 500 is past the 400 px width and
      // expected transparent.
      assertEquals(colors, listOf(100, 300, 500).map { shot.getPixel(it, y) })
    }
    assertEquals("/b.png", server.takeRequest().path)
    server.shutdown()
  }
}
