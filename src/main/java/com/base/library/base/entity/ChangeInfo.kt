/*
 * Holds nullable fields with defaults; only out_url has none, so every construction must pass it,
 * even as null.
 */
package com.base.library.base.entity

data class ChangeInfo(
        val name: String? = "",

        val group_id: Int? = -1,

        /**  可为 null**/
        var out_url: WebLinkEntity? ,

        val portrait_color: String? = "",

        val portrait: String? = "",

        val notice: String? = ""
)
