/*
 * Writes one event and its reminder to the calendar provider. addCalendarEvent gets a calendar
 * from calendarId, which finds one or creates it. It then inserts the event, then a reminder that
 * points at the new event's id, so the two inserts must run in this order.
 */
package com.base.library.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * Adds events with a reminder to the system calendar (needs READ/WRITE_CALENDAR).
 */
class CalendarReminderUtils {

    /**
     * Inserts an event at reminderTime (ms, lasting 10 minutes) with an alert previousMinutes before
     * it, into the first calendar of the device, or into a local calendar of this app created when the
     * device has none. Does nothing when the context is null or the calendar refuses the insert.
     */
    fun addCalendarEvent(context: Context?, title: String, description: String, reminderTime: Long, previousMinutes: Int) {
        if (context == null) return
        val calendarId = calendarId(context)
        // A negative id means no calendar could be found or created, so nothing is written.
        if (calendarId < 0) return
        val event = ContentValues()
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.DTSTART, reminderTime)
        // The end is 10 * 60 * 1000 = 600000 ms after the start; for example, a start of 1000000
        // ends at 1600000.
        event.put(CalendarContract.Events.DTEND, reminderTime + 10 * 60 * 1000)
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        // The provider requires a time zone for events that are not all-day.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return
        val reminder = ContentValues()
        // The returned uri carries the new event's id as its last segment, and the reminder needs
        // that id.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri))
        // Example: previousMinutes 15 sounds an alert 15 minutes before the start time.
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes)
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
    }

    /**
     * Id of the first calendar, creating a local one when there is none; -1 when that fails.
     */
    private fun calendarId(context: Context): Long {
        // The first calendar the provider lists is used, whatever account owns it; use closes the
        // cursor, and a null cursor falls through to creating a calendar.
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { if (it.moveToFirst()) return it.getLong(0) }
        // The package name serves as the account, name and owner of the created calendar.
        val account = context.packageName
        val calendar = ContentValues()
        calendar.put(CalendarContract.Calendars.NAME, account)
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, account)
        // A local account type keeps the calendar on the device only.
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, account)
        calendar.put(CalendarContract.Calendars.VISIBLE, 1)
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        // Owner access lets this app add events to the calendar.
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, account)
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        // A calendar is created as its sync adapter, with the account in the uri.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // Once created, the calendar is listed by the query above, so later calls find a calendar
        // and create no other.
        return context.contentResolver.insert(uri, calendar)?.let { ContentUris.parseId(it) } ?: -1
    }
}
