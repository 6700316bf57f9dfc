/*
 * Holds a single mutable Int name and nothing else.
 */
package com.base.library.base.bean

class AboutBean(
    var name: Int,
)
