package D9

import app.db.support.JsonMaps
import org.json.JSONException
import org.json.JSONObject

/** JSON object text and maps. */
object JsonObjects {
    /** The object of [json] as a map, or null when it isn't an object. */
    @JvmStatic
    fun toMap(json: String): Map<String, Any?>? = try {
        JsonMaps.toMap(JSONObject(json))
    } catch (e: JSONException) {
        null
    }

    @JvmStatic
    fun toJson(map: Map<String, *>): String = JSONObject(map).toString()
}
