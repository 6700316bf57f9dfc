/*
 * Declares the accessors an app-update record supplies: version, download location, forced flag,
 * change log and file checks.
 */
package com.base.library.base

interface LibraryUpdateEntity {
    fun getAppHasAffectCodes(): String?   //影响更新的代码列表
    fun getAppVersionName(): String
    fun getAppVersionCode(): Int
    fun getAppApkUrls(): String
    fun forceAppUpdateFlag(): Int
    fun getAppUpdateLog(): String
    fun getAppApkSize(): String?
    fun getFileMd5Check(): String?
}
