/*
 * Converts a JSONObject into plain Java maps and lists. toMap and convert call each other, so
 * nested objects and arrays are converted at every depth.
 */
package app.db.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonMaps {
    private JsonMaps() {
    }

    /** The object as a map in key order; nested objects become maps, arrays lists, JSON null null. */
    public static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt returns the raw value without throwing. The LinkedHashMap keeps the order that
            // the keys iterator yields.
            map.put(key, convert(object.opt(key)));
        }
        return map;
    }

    private static Object convert(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int index = 0; index < array.length(); index++) {
                list.add(convert(array.opt(index)));
            }
            return list;
        }
        // JSONObject.NULL becomes Java null, while strings, numbers and booleans pass through
        // unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}
