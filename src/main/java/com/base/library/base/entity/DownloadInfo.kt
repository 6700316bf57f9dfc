/*
 * Collects the fields of an update in private state and exposes them through the
 * LibraryUpdateEntity getters. Each setter returns the same instance, so calls chain, and a null
 * text becomes empty.
 */
package com.base.library.base.entity

import com.base.library.base.LibraryUpdateEntity

/**
 * What the update screen downloads: built with chained setters from the upgrade reply.
 */
class DownloadInfo : LibraryUpdateEntity {
    private var apkUrl: String = ""
    private var versionCode: Int = 0
    private var versionName: String = ""
    private var fileSize: Long = 0L
    private var forceUpdateFlag: Int = 0
    private var log: String = ""

    val prodVersionName: String get() = versionName
    val updateLog: String get() = log

    /** 1 = the user may not skip this update. */
    val isForceUpdateFlag: Boolean get() = forceUpdateFlag == 1

    fun setApkUrl(url: String?) = apply { apkUrl = url ?: "" }
    fun setProdVersionCode(code: Int) = apply { versionCode = code }
    fun setProdVersionName(name: String?) = apply { versionName = name ?: "" }
    fun setFileSize(size: Long) = apply { fileSize = size }
    fun setForceUpdateFlag(flag: Int) = apply { forceUpdateFlag = flag }
    fun setUpdateLog(log: String?) = apply { this.log = log ?: "" }

    /**
     * Always null: this entity carries no affected codes.
     */
    override fun getAppHasAffectCodes(): String? = null
    override fun getAppVersionName(): String = versionName
    override fun getAppVersionCode(): Int = versionCode
    override fun getAppApkUrls(): String = apkUrl
    override fun forceAppUpdateFlag(): Int = forceUpdateFlag
    override fun getAppUpdateLog(): String = log
    /**
     * A size of 0 or less reads as null (unknown). For example, 1024 becomes "1024".
     */
    override fun getAppApkSize(): String? = if (fileSize > 0) fileSize.toString() else null
    /**
     * Always null, so no checksum is offered to compare against.
     */
    override fun getFileMd5Check(): String? = null
}
