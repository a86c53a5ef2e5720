package json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Reads and writes the JSON the app keeps in preferences and gets in string fields of API
 * answers. Malformed text throws Gson's JsonSyntaxException; null or empty text gives null.
 */
object JsonParser {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(clazz: Class<T>, json: String?): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    fun <T> parse(clazz: Class<T>, json: String?): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
