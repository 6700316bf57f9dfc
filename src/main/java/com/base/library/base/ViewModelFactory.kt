/*
 * Lets a ViewModelProvider build any view model class reflectively.
 */
package com.base.library.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates a screen's view model through its no-argument constructor. */
class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * A class without a no-argument constructor makes create throw a reflection exception.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
