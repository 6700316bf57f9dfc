/*
 * Reads every phone number in the device contacts and returns one Contact for each distinct
 * normalized number. A query on the Phone data table fetches only the display name and the number.
 * Each number is stripped of whitespace, parentheses and hyphens. A LinkedHashMap keyed by the
 * stripped number keeps the first name seen for it, in cursor order.
 */
package unnamed

import android.content.Context
import android.provider.ContactsContract

/**
 * 读取手机通讯录（需要 READ_CONTACTS 权限），供通讯录好友上传（/api/u/regcontacts 的 contacts 字段，Gson 序列化）。
 */
class ContactUtils {

    /** 通讯录中的一个号码：联系人名字和去掉空格、横线的号码 */
    data class Contact(val name: String, val phone: String)

    /**
     * 每个号码一条，同一号码只保留一次；读取失败（如没有权限）返回 null。
     */
    fun getAllContacts(context: Context): List<Contact>? {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        return try {
            context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null
            )?.use { cursor ->
                val list = LinkedHashMap<String, Contact>()
                while (cursor.moveToNext()) {
                    // Example: "+86 (138) 0000-0000" becomes "+8613800000000". A null number
                    // becomes empty and is skipped. Columns 1 and 0 follow the order of the
                    // projection.
                    val phone = cursor.getString(1)?.replace(Regex("[\\s()\\-]"), "") ?: ""
                    if (phone.isNotEmpty() && !list.containsKey(phone)) {
                        list[phone] = Contact(cursor.getString(0) ?: "", phone)
                    }
                }
                // When query returns null, the use block never runs and the function returns null,
                // the same as on a SecurityException.
                list.values.toList()
            }
        } catch (e: SecurityException) {
            null
        }
    }
}
