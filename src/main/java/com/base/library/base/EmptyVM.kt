package com.base.library.base

/** The view model of screens that need none of their own. */
class EmptyVM : BaseViewModel()
