/*
 * Length filter for the first vote option, with the cap set by its caller.
 */
package com.sylelio.ruzuo.chat

import com.base.library.util.CharLengthFilter

class VoteOptionFirstFilter(maxLength: Int) : CharLengthFilter(maxLength)
