/*
 * Supplies the REST and H5 base URLs. A system property is read on every access, and the local
 * default is used when the property is unset.
 */
package com.base.library

/**
 * Server addresses. They are settings: the system properties `ruzuo.apiService` (REST base URL, ending
 * in "/") and `ruzuo.h5Url` (base of the H5 pages, no trailing "/") override the local defaults.
 */
object EventConstants {

    private const val DEFAULT_API_SERVICE = "http://127.0.0.1:8080/"
    private const val DEFAULT_H5_URL = "http://127.0.0.1:8080"

    /**
     * A getter rather than a stored value, so a property set after startup is seen on the next
     * read.
     */
    val apiService: String get() = System.getProperty("ruzuo.apiService") ?: DEFAULT_API_SERVICE

    val h5_URL: String get() = System.getProperty("ruzuo.h5Url") ?: DEFAULT_H5_URL
}
