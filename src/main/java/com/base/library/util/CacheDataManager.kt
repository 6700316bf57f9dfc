/*
 * Keeps the explore, message and expression screen data as JSON strings in MMKV key-value storage
 * and reads it back. Each setter serializes with Gson and writes under a fixed key on the IO
 * dispatcher. Each getter reads that key's string and parses it back, also on IO. A setter and its
 * getter share only their key constant, so a getter returns whatever the latest matching setter
 * stored.
 */
package com.base.library.util

import com.base.library.base.bean.ExploreCacheEntity
import com.base.library.base.entity.ExpressionEntity
import com.base.library.base.entity.InterestEntityResp
import com.base.library.base.entity.MessageInfoEntity
import com.base.library.base.entity.UserEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheDataManager {

    /**
     * Each cache uses its own key: explore contacts and the explore group are stored separately,
     * so either can be refreshed without touching the other.
     */
    private const val CACHE_EXPLORE_FRAGMENT_CONTACTS_TAG = "CACHE_EXPLORE_FRAGMENT_CONTACTS_TAG"
    private const val CACHE_EXPLORE_FRAGMENT_GROUP_TAG = "CACHE_EXPLORE_FRAGMENT_GROUP_TAG"
    private const val CACHE_MESSAGE_FRAGMENT_TAG = "CACHE_MESSAGE_FRAGMENT_TAG"
    private const val CACHE_EXPRESSION_TAG = "CACHE_EXPRESSION_TAG"

    /**
     * Null or empty arguments skip their write and leave the earlier stored value in place, so
     * passing only a group keeps the cached contacts.
     */
    suspend fun setExploreFragmentCache(userList: List<UserEntity>? = null, group: InterestEntityResp? = null) {
        val gson = Gson()
        withContext(Dispatchers.IO) {
            if (!userList.isNullOrEmpty()) {
                val userListGson = gson.toJson(userList)
                MMKVUtils.get().encode(CACHE_EXPLORE_FRAGMENT_CONTACTS_TAG, userListGson)
                logi("CacheDataManager:", "ExploreFragment: \n userList: \n $userListGson")
            }
            if (group != null) {
                val userListGson = gson.toJson(group)
                MMKVUtils.get().encode(CACHE_EXPLORE_FRAGMENT_GROUP_TAG, userListGson)
                logi("CacheDataManager:", "ExploreFragment: \n userList: \n $userListGson")
            }
        }
    }

    /**
     * Always returns a non-null entity, even when nothing was cached. Gson returns null for a null
     * or empty string, so a missing key leaves contacts empty and the group at its default.
     */
    suspend fun getExploreFragmentCache(): ExploreCacheEntity {
        val gson = Gson()
        val exploreCacheEntity = ExploreCacheEntity()
        withContext(Dispatchers.IO) {
            val userListGson =
                MMKVUtils.get().decodeString(CACHE_EXPLORE_FRAGMENT_CONTACTS_TAG)
            val groupGson =
                MMKVUtils.get().decodeString(CACHE_EXPLORE_FRAGMENT_GROUP_TAG)
            val userList =
                gson.fromJson<List<UserEntity>>(userListGson, object : TypeToken<List<UserEntity>>() {}.type)
            val group = gson.fromJson(groupGson, InterestEntityResp::class.java)
            // Contacts are appended to the entity's existing list, not assigned, so they are added
            // only when the parsed list has entries.
            if (!userList.isNullOrEmpty()) {
                exploreCacheEntity.contacts.addAll(userList)
            }
            if (group != null) {
                exploreCacheEntity.group = group
            }
        }
        return exploreCacheEntity
    }

    /**
     * Unlike the explore setter, null or empty input overwrites the key with an empty string,
     * which clears any earlier message cache.
     */
    suspend fun setMessageFragmentCache(messageEntity: MutableList<MessageInfoEntity>?) {
        val gson = Gson()
        withContext(Dispatchers.IO) {
            if (messageEntity.isNullOrEmpty()) {
                MMKVUtils.get().encode(CACHE_MESSAGE_FRAGMENT_TAG, "")
            } else {
                val messageGson = gson.toJson(messageEntity)
                MMKVUtils.get().encode(CACHE_MESSAGE_FRAGMENT_TAG, messageGson)
                logi("CacheDataManager:", "MessageFragment: \n messageGson: \n $messageGson")
            }
        }
    }

    suspend fun getMessageFragmentCache(): MutableList<MessageInfoEntity>? {
        // The IO block assigns this captured var, and it is read only after withContext resumes,
        // so the caller sees the parsed value.
        var messageEntity: MutableList<MessageInfoEntity>? = null
        withContext(Dispatchers.IO) {
            val messageCache =
                MMKVUtils.get().decodeString(CACHE_MESSAGE_FRAGMENT_TAG)
            messageEntity = GsonUtils.fromJson<MutableList<MessageInfoEntity>>(messageCache, GsonUtils.getListType(
                MessageInfoEntity::class.java)) as MutableList<MessageInfoEntity>?
        }
        return messageEntity
    }

    suspend fun setExpressionFragmentCache(expression: MutableList<ExpressionEntity>?) {
        val gson = Gson()
        withContext(Dispatchers.IO) {
            // Same clearing rule as the message cache: an empty or null list stores an empty
            // string instead of keeping the old entries.
            if (expression.isNullOrEmpty()) {
                MMKVUtils.get().encode(CACHE_EXPRESSION_TAG, "")
            } else {
                val expressionGson = gson.toJson(expression)
                MMKVUtils.get().encode(CACHE_EXPRESSION_TAG, expressionGson)
                logi("CacheDataManager:", "expressionGson: \n $expressionGson")
            }
        }
    }

    suspend fun getExpressionFragmentCache(): MutableList<ExpressionEntity>? {
        // Mirrors the message getter: the result is parsed through GsonUtils and cast to a
        // nullable mutable list.
        var expression: MutableList<ExpressionEntity>? = null
        withContext(Dispatchers.IO) {
            val expressionCache =
                MMKVUtils.get().decodeString(CACHE_EXPRESSION_TAG)
            expression = GsonUtils.fromJson<MutableList<ExpressionEntity>>(expressionCache, GsonUtils.getListType(
                ExpressionEntity::class.java)) as MutableList<ExpressionEntity>?
        }
        return expression
    }
}
