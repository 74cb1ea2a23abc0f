/*
 * Wraps a raw JSON object with value equality and offers a static lookup that walks a
 * dot-separated key path through nested JSON objects. Two wrappers are equal when their JSON
 * objects are equal, and the hash and string form come straight from that object.
 */
package app.telemetry.otlp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class ExpoManifest {
    public final JsonObject rawManifest;

    public ExpoManifest(JsonObject rawManifest) {
        this.rawManifest = rawManifest;
    }

    public boolean equals(Object other) {
        if (other instanceof ExpoManifest) {
            JsonObject otherManifest = ((ExpoManifest)other).rawManifest;
            if (Intrinsics.areEqual(this.rawManifest, otherManifest)) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        return this.rawManifest.hashCode();
    }

    public String toString() {
        return "ExpoManifest(rawManifest=" + this.rawManifest + ")";
    }

    // Follows dot-separated keys through nested objects; null when a step is missing or not an object.
    public static final JsonElement findByPath(JsonObject json, String path) {
        JsonElement current = json;

        // For path "a.b" on {"a":{"b":1}} the loop steps into the object under a, then returns the
        // element 1; on {"a":1} the second step finds no object and returns null. Only the steps
        // before the last must be objects, so the final element may be any JSON value, including
        // JsonNull.
        for (String key : StringsKt.split(path, new String[]{"."}, false, 0)) {
            JsonObject object = current instanceof JsonObject ? (JsonObject)current : null;
            if (object != null) {
                current = object.get(key);
                if (current != null) {
                    continue;
                }
            }

            return null;
        }

        return current;
    }
}
