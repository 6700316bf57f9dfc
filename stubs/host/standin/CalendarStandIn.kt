// The device's calendar (CalendarContract), which Robolectric does not have: a content provider with in-memory
// rows for calendars, events and reminders. An insert answers the row's own uri (…/events/<id>); a query answers
// the asked columns of the table's rows (or of the one row its uri names). The host and the tests register it:
//   Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
package standin

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns

class CalendarStandIn : ContentProvider() {
    /** Rows by table (the uri's first path segment: calendars, events, reminders), each with its _id. */
    val tables = HashMap<String, MutableList<Map<String, Any?>>>()
    private var nextId = 1L

    override fun onCreate() = true

    fun table(name: String): MutableList<Map<String, Any?>> = tables.getOrPut(name) { mutableListOf() }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        val row = HashMap<String, Any?>()
        values?.keySet()?.forEach { row[it] = values.get(it) }
        row[BaseColumns._ID] = id
        table(uri.pathSegments[0]).add(row)
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id)
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val id = uri.pathSegments.getOrNull(1)?.toLongOrNull()
        val rows = table(uri.pathSegments[0]).filter { id == null || it[BaseColumns._ID] == id }
        val columns = projection ?: rows.flatMap { it.keys }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { r -> addRow(columns.map { r[it] }) } }
    }

    /**
     * Changes nothing and answers 0, where the device's provider updates the matching rows and
     * answers their count.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    /**
     * Likewise removes nothing and answers 0.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null
}
