/*
 * Makes Gson forgiving of how the server writes text and numbers. create wraps Gson's own adapter
 * for String and for int, long, double and float, in both primitive and boxed form. For every
 * other type it returns null, so the remaining factories handle that type. Writing always goes
 * straight to the wrapped adapter.
 */
package com.base.library.net

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Lenient reading of the server's replies: a null text field is read as "", and an empty or blank
 * text where a number is expected is read as 0.
 */
class MyTypeAdapterFactory<T> : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        val raw = type.rawType
        // The delegate is the adapter Gson would use without this factory, so reading through it
        // never comes back into this factory.
        val delegate = gson.getDelegateAdapter(this, type)
        return when {
            raw == String::class.java -> object : TypeAdapter<R>() {
                override fun write(out: JsonWriter, value: R?) = delegate.write(out, value)

                override fun read(reader: JsonReader): R? {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull()
                        // Only an explicit JSON null is replaced; a field missing from the JSON is
                        // never read, so it keeps the object's own default.
                        return "" as R
                    }
                    return delegate.read(reader)
                }
            }
            raw in NUMBER_TYPES -> object : TypeAdapter<R>() {
                override fun write(out: JsonWriter, value: R?) = delegate.write(out, value)

                override fun read(reader: JsonReader): R? {
                    if (reader.peek() == JsonToken.STRING) {
                        val text = reader.nextString()
                        // Example: "" or "  " become 0 and "12" becomes 12, while text that is not
                        // a number is passed on unchanged and fails in the delegate.
                        return delegate.fromJsonTree(JsonPrimitive(if (text.isBlank()) "0" else text))
                    }
                    return delegate.read(reader)
                }
            }
            else -> null
        }
    }

    private companion object {
        val NUMBER_TYPES: Set<Class<*>> = setOf(
            Int::class.javaPrimitiveType!!, Int::class.javaObjectType,
            Long::class.javaPrimitiveType!!, Long::class.javaObjectType,
            Double::class.javaPrimitiveType!!, Double::class.javaObjectType,
            Float::class.javaPrimitiveType!!, Float::class.javaObjectType
        )
    }
}
