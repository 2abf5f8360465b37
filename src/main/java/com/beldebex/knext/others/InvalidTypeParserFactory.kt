package com.beldebex.knext.others

import com.beldebex.coala.helpers.logging.LogHelper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * A value whose JSON does not fit its declared type (a string where an object is expected, a
 * text in a number field...) is read as null instead of failing the whole document: the rest of
 * the enclosing object is still parsed.
 */
class InvalidTypeParserFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                val element = JsonParser.parseReader(reader)
                return try {
                    delegate.fromJsonTree(element)
                } catch (e: JsonParseException) {
                    invalid(type, element.toString(), e)
                } catch (e: IllegalStateException) {
                    invalid(type, element.toString(), e)
                } catch (e: NumberFormatException) {
                    invalid(type, element.toString(), e)
                }
            }
        }
    }

    private fun <T> invalid(type: TypeToken<T>, json: String, e: Exception): T? {
        LogHelper.w("Invalid type of $json for ${type.type}: ${e.message}")
        return null
    }
}
