/*
 * Declares the app-level Glide configuration. It changes one default: manifest-declared modules
 * are not looked up.
 */
package com.base.library.util.glide.progress

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module; Glide's annotation processor generates EasyGlideApp, GlideRequests and
 * GlideRequest in this package from it.
 */
@GlideModule(glideName = "EasyGlideApp")
class EasyGlideModule : AppGlideModule() {
    /**
     * false skips scanning the manifest for older manifest-declared GlideModule entries.
     */
    override fun isManifestParsingEnabled() = false
}
