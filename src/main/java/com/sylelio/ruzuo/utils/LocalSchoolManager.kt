/*
 * Loads school names from the bundled university.json on the IO dispatcher of the caller's
 * lifecycle scope and keeps them in memory for substring search. getLocalSchool returns an empty
 * list until a load finishes. Normal schools are listed before adult ones.
 */
package com.sylelio.ruzuo.utils

import androidx.lifecycle.LifecycleCoroutineScope

import com.base.library.BaseApplication
import com.base.library.base.entity.LocalSchoolEntity
import com.base.library.util.loge
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LocalSchoolManager {
    private val schoolList: MutableList<String> by lazy { mutableListOf() }

    fun getLocalHeigherSchool(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                BaseApplication.mApplication.assets.open("university.json").use { inputStream ->
                    JsonReader(inputStream.reader()).use { jsonReader ->
                        val localSchoolType = object : TypeToken<LocalSchoolEntity>() {}.type
                        val local = Gson().fromJson<LocalSchoolEntity>(jsonReader,localSchoolType)
                        // Cleared first, so each call leaves one copy of every entry.
                        schoolList.clear()
                        schoolList.addAll(local.normalHigherSchool)
                        schoolList.addAll(local.adultHigherSchool)
                    }
                }

            } catch (exception: Exception) {
                // A failure while opening or parsing is only logged; because clear runs after
                // parsing, the earlier list is kept.
                exception.printStackTrace()
                loge(this,"Error seeding database",exception.message.toString())
            }
        }
    }

    fun getLocalSchool(products:String): List<String> {
        return schoolList.filter { delegate(it, products) }
    }

    /**
     * True when t2 occurs anywhere in t1, matching case: delegate("abcd", "bc") is true.
     */
    fun delegate(t1: String, t2: String): Boolean {
        return t1.indexOf(t2) > -1
    }
}
