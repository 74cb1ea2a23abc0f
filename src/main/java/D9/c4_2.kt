package D9

import app.db.support.JsonMaps
import org.json.JSONException
import org.json.JSONObject

/** JSON object text and string maps. */
object c4_2 {
    /** The object of [json] with its values as text, or null when it isn't an object. */
    @JvmStatic
    fun a(json: String): Map<String, String>? = try {
        JsonMaps.toMap(JSONObject(json)).mapValues { it.value.toString() }
    } catch (e: JSONException) {
        null
    }

    @JvmStatic
    fun b(map: Map<String, String>): String = JSONObject(map).toString()
}
