/*
 * Declares a ViewModel subclass that adds no state or methods of its own.
 */
package com.sylelio.ruzuo.chat.vm

import androidx.lifecycle.ViewModel

class LabelViewModel : ViewModel() {

}
