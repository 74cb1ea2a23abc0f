/*
 * Looks up Android resource identifiers by name and type and memoizes each result in one shared
 * map. Names are lowercased with the root locale and hyphens become underscores. For example, name
 * "My-Icon" with type "drawable" is looked up as "my_icon" under the cache key "drawable/my_icon".
 */
package drawable;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.text.StringsKt;

import strings.StringBuilderAppender;

public final class ResourceIdResolver {

    public static final ResourceIdResolver INSTANCE = new ResourceIdResolver();
    /**
     * Process-wide cache from "type/name" keys to identifiers; entries are never removed, so it
     * grows with each distinct key.
     */
    public static final LinkedHashMap cache = new LinkedHashMap();

    public final int getResourceId(
            Context context, String name, String resourceType
    ) {
        // An empty name returns -1 without touching the cache or the resources.
        if (name.length() == 0) {
            return -1;
        }
        // The root locale keeps lowercasing independent of the device language.
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowerName = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
        String resourceName = StringsKt.replace(lowerName, "-", "_", false);
        String key = StringBuilderAppender.concat(resourceType, "/", resourceName);
        // Lookup and insert happen under the singleton's lock, so the plain LinkedHashMap is never
        // read and written concurrently.
        synchronized (this) {
            LinkedHashMap map = cache;
            Integer num = (Integer) map.get(key);
            if (num != null) {
                return num.intValue();
            }
            // getIdentifier returns 0 when nothing matches, and that 0 is cached too, so a miss is
            // not looked up again.
            int identifier = context.getResources()
                    .getIdentifier(resourceName, resourceType, context.getPackageName());
            map.put(key, identifier);
            return identifier;
        }
    }
}
