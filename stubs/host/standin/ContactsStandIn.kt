// The device's address book (ContactsContract), which Robolectric does not have: a content provider with the
// phone numbers put in it (insert: a display name and a number) that a query answers in the asked columns. The
// host registers it and adds to it (its `contact <name> <phone>` command):
//   Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
package standin

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns

class ContactsStandIn : ContentProvider() {
    private val phones = mutableListOf<Map<String, Any?>>()

    override fun onCreate() = true

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = HashMap<String, Any?>()
        values?.keySet()?.forEach { row[it] = values.get(it) }
        row[BaseColumns._ID] = phones.size + 1L
        phones.add(row)
        return ContentUris.withAppendedId(uri, phones.size.toLong())
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val columns = projection ?: phones.flatMap { it.keys }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { phones.forEach { r -> addRow(columns.map { r[it] }) } }
    }

    /**
     * Update and delete change nothing here, unlike Android's provider.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null
}
