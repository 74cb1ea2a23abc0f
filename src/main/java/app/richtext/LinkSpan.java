/*
 * Makes a url clickable and styles it. A tap is swallowed once when suppressClick is set;
 * otherwise it goes to the click handler, or else becomes a link event for a LinkView inside a
 * React context. Drawing sets the base size and font, then takes color, underline and background
 * from the first link rule whose pattern matches the url, or from the cache's link defaults.
 */
package app.richtext;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;

import java.util.ArrayList;

import events.LinkEvent;
import views.LinkView;
import app.tasks.StyleCache;
import app.tasks.TextDefaults;
import styles.ColorRule;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import fonts.FontApplier;

public final class LinkSpan extends ClickableSpan {

    /**
     * When set, the next {@link #onClick} is consumed without dispatching and the flag is cleared.
     */
    public volatile boolean suppressClick;

    public final String url;
    public final Function1<? super String, Unit> clickHandler;
    public final Function1<? super String, Unit> fallbackHandler;
    public final StyleCache styleCache;
    public final TextDefaults baseStyle;
    public final Context context;

    public LinkSpan(String url,
                    Function1<? super String, Unit> clickHandler,
                    Function1<? super String, Unit> fallbackHandler,
                    StyleCache styleCache,
                    TextDefaults baseStyle,
                    Context context) {
        this.url = url;
        this.clickHandler = clickHandler;
        this.fallbackHandler = fallbackHandler;
        this.styleCache = styleCache;
        this.baseStyle = baseStyle;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        if (suppressClick) {
            // Consume once; next tap goes through.
            suppressClick = false;
            return;
        }
        if (clickHandler != null) {
            clickHandler.invoke(url);
            return;
        }
        // Otherwise dispatch a link event for the hosting view through React Native
        if (widget instanceof LinkView) {
            final Context viewContext = widget.getContext();
            if (viewContext instanceof ReactContext) {
                final ReactContext reactContext = (ReactContext) viewContext;
                // The event carries the url, the surface id and the view's own id, so React Native
                // can route it to that view.
                final int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
                UIManagerHelper.f(reactContext).dispatchEvent(new LinkEvent(url, surfaceId, widget.getId(), 5));
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass sets the link color and underline; both are overwritten below, so only
        // what they leave alone survives.
        super.updateDrawState(ds);
        final TextDefaults s = baseStyle;
        // Apply the base font size
        ds.setTextSize(s.fontSize);

        // First link rule whose pattern matches the url, if any
        final ArrayList<?> rules = styleCache.linkRules;
        // Stays null when there are no rules or none match, which selects the cache's link
        // defaults for color, underline and background.
        ColorRule rule = null;
        if (!rules.isEmpty()) {
            Pair<?, ?> match = null;
            // Entries are expected to be pairs of Regex and ColorRule, checked in list order, so
            // the earliest matching rule wins even if a later one also matches.
            for (Object entry : rules) {
                final Regex pattern = (Regex) ((Pair<?, ?>) entry).getFirst();
                if (pattern.containsMatchIn(url)) {
                    match = (Pair<?, ?>) entry;
                    break;
                }
            }
            if (match != null) {
                rule = (ColorRule) match.getSecond();
            }
        }

        // Apply the base font, with the link font family when one is set;
        // the link color, underline and background are applied afterwards.
        final String linkFontFamily = styleCache.linkFontFamily;
        if (linkFontFamily.length() > 0) {
            // The new defaults keep the base size, weight and color, and swap only the family.
            FontApplier.applyStyle(ds, new TextDefaults(s.fontSize, linkFontFamily, s.fontWeight, s.color), context);
        } else {
            FontApplier.applyStyle(ds, s, context);
        }

        ds.setColor(rule != null ? rule.color : styleCache.linkColor);
        ds.setUnderlineText(rule != null ? rule.underline : styleCache.linkUnderline);
        final int bg = rule != null ? rule.backgroundColor : styleCache.linkBackgroundColor;
        // A fully transparent value leaves bgColor as the paint already had it, so alpha 0 means
        // no background.
        if (Color.alpha(bg) > 0) {
            ds.bgColor = bg;
        }
    }
}
