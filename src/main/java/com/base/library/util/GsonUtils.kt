/*
 * Wraps one shared Gson instance that converts objects to JSON and back. getListType supplies the
 * Type for generic lists.
 */
package com.base.library.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object GsonUtils {

    private val gson = Gson()

    fun toJson(obj: Any?): String = gson.toJson(obj)

    /**
     * A null or empty json gives null (as Gson does).
     */
    fun <T> fromJson(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)

    /**
     * Use this overload for generic targets, because a Class cannot carry type arguments:
     * fromJson<List<Foo>>(json, getListType(Foo::class.java)).
     */
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    /**
     * The type `List<cls>`, for [fromJson] with a Type.
     */
    fun getListType(cls: Class<*>): Type = TypeToken.getParameterized(List::class.java, cls).type
}
