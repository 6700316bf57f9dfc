/*
 * Length filter for the second vote option, with the cap set by its caller.
 */
package com.sylelio.ruzuo.chat

import com.base.library.util.CharLengthFilter

class VoteOptionSecondFilter(maxLength: Int) : CharLengthFilter(maxLength)
