package com.sylelio.ruzuo.chat

import com.base.library.util.CharLengthFilter

/**
 * Adds nothing to CharLengthFilter; it only gives the second field its own type.
 */
class VoteOptionFilter2(maxLength: Int) : CharLengthFilter(maxLength)
