/*
 * Singleton callback taking an Int and a nullable String, ignoring both.
 */
package com.sylelio.ruzuo.group

object GroupDetailEmptyIntStringAction : (Int, String?) -> Unit {
                    override fun invoke(p1: Int, p2: String?) {}
                }
