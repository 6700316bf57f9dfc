package com.base.library.base.entity

import java.io.Serializable

/**
 * A user who wants to speak in a scheduled room; travels as a Serializable intent extra.
 */
class WantSpeakEntity : Serializable
