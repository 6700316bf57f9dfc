/*
 * Validates a phone number against a country calling code using libphonenumber.
 */
package com.base.library.util

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * 使用google的手机库管理
 */
class PhoneUtil {

    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * 验证手机号码
     */
    fun checkPhoneNumber(phoneNumber: String, countryCode: String): Boolean {
        // Both parts are parsed as numbers, so leading zeros vanish ("0123" becomes 123). Any
        // parse failure, such as "12a", makes the check return true.
        try {
            val code = countryCode.toInt()
            val number = phoneNumber.toLong()
            val protoNumber = Phonenumber.PhoneNumber()
            protoNumber.countryCode = code
            protoNumber.nationalNumber = number

            return phoneNumberUtil.isValidNumber(protoNumber)
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
    }

}
