package com.base.library.base.interfaces

/**
 * Registered with the login holder to hear about sign-out; the holder only keeps the list, so no
 * callback is declared yet.
 */
interface LoginStatusListener
