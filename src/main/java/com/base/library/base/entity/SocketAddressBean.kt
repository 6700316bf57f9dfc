package com.base.library.base.entity

/**
 * Address of the long-connection server.
 */
data class SocketAddressBean(val host: String? = null, val port: Int = 0)
