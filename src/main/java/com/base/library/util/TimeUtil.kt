/*
 * Converts between epoch milliseconds or seconds, Date objects and display strings, mostly in the
 * device's default time zone and locale, with Chinese labels for relative days, parts of the day
 * and durations. Every method is stateless and builds its own Calendar or SimpleDateFormat per
 * call, so only the constants are shared. The relative-time formatters call one another: both
 * getTimeShowString overloads measure against today's midnight and hand dates of today or later to
 * getTodayTimeBucket, while the string overload parses through getDateFromFormatString and formats
 * past dates through getFavoriteCollectTime.
 */
package com.base.library.util

import android.text.SpannableStringBuilder
import android.util.Log
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object TimeUtil {

    /**
     * The product 86,400,000 still fits in an Int before the widening, so nd and the hour and
     * minute constants come out exact.
     */
    const val nd: Long = (24 * 60 * 60 * 1000).toLong() // 一天的毫秒数
    const val nh: Long = (60 * 60 * 1000).toLong() // 一小时的毫秒数
    const val nm: Long = (60 * 1000).toLong() // 一分钟的毫秒数
    const val ns: Long = 1000 // 一秒钟的毫秒数
    /**
     * Written with a leading 24L because the product, 31,536,000,000, overflows Int; every year is
     * counted as 365 days.
     */
    const val ny: Long = 24L * 60 * 60 * 1000 * 365 // 一年的毫秒数

    /**
     * 判断是否 当前时间超过 （传入的时间）days天
     * @param days 天数
     * @param time time
     */
    fun isEarly(days: Int, time: Long): Boolean {
        val currentTime = currentTimeMillis()
        val delTime = currentTime - time
        // The 24L forces Long arithmetic, so days = 3 compares the elapsed time against
        // 259,200,000 ms; a time in the future gives a negative difference and returns false.
        return delTime > days * 24L * 3600 * 1000
    }

    fun getNow_millisecond(): Long {
        return Date().time
    }


    /**
     * 获取当前时间(s)
     * @return 时间
     */
    fun currentTimeSecond(): Int {
        // Truncating to Int holds only while the second count stays below Int.MAX_VALUE.
        return (System.currentTimeMillis() / 1000).toInt()
    }

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Element 0 is the current time in seconds and element 1 is the start of the current day in
     * seconds; milliseconds are dropped by the division, so they need no reset.
     */
    val tsTimes: LongArray
    /**
     * 10位的时间戳，比如：1403058804
     * @return 当前时间和今天零点的时间戳
     */
        get() {
            val times = LongArray(2)
            val calendar = Calendar.getInstance()
            val result = calendar.timeInMillis / 1000
            times[0] = result

            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            val startTime = calendar.timeInMillis / 1000
            times[1] = startTime
            return times
        }

    fun getFormatDatetime(year: Int, month: Int, day: Int): String {
        // GregorianCalendar takes a zero-based month, so (y, 0, 5) formats as y-01-05.
        val cal: Calendar = GregorianCalendar(year, month, day)
        val format = SimpleDateFormat("yyyy-MM-dd")
        val clickTime: String = format.format(cal.getTime())
        return clickTime
    }

    fun getDateFromFormatString(formatDate: String?, pattern: String): Date? {
        val sdf = SimpleDateFormat(pattern)
        var newDate: Date? = null
        try {
            // On a ParseException the stack trace is printed and null is returned, so callers must
            // handle a null Date.
            newDate = sdf.parse(formatDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return newDate
    }



    fun getNowDatetime(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val nowDt = Date()
        return formatter.format(nowDt)
    }

    /**
     * 取当前日期 格式：MM月dd日
     * @return
     */
    fun getNowDate(): String {
        val formattedDate: String = SimpleDateFormat("MM月dd日", Locale.getDefault()).format(Date())
        return formattedDate
    }

    /**
     * 获取当前时间(s)
     * @return int
     */
    fun getNow(): Int {
        return (Date().time / 1000).toInt()
    }

    /**
     * 获取指定格式的当前时间，比如：yyyy-MM-dd  HH:mm:ss
     * @param format
     * @return String
     */
    fun getNowDateTime(format: String?): String {
        val curDate = Date()
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(curDate)
    }


    fun getDateString(milliseconds: Long): String {
        return getDateTimeString(milliseconds, "yyyyMMdd")
    }

    fun getTimeString(milliseconds: Long): String {
        return getDateTimeString(milliseconds, "HHmmss")
    }

    fun getBeijingNowTimeString(format: String?): String {
        val zone = TimeZone.getTimeZone("Asia/Shanghai")
        val date = Date(currentTimeMillis())
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.timeZone = zone
        val cal = GregorianCalendar()
        cal.timeZone = zone
        // The 上午/下午 prefix comes from AM_PM read in the Asia/Shanghai zone, matching the zone the
        // formatter uses, not the device zone.
        return (if (cal.get(Calendar.AM_PM) == 0) "上午" else "下午") + sdf.format(date)
    }

    fun getBeijingNowTime(format: String?): String {
        val zone = TimeZone.getTimeZone("Asia/Shanghai")
        val date = Date(currentTimeMillis())
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.timeZone = zone
        return sdf.format(date)
    }

    /**
     * Get the String of the date and time, the time zone is the default system.
     * @param milliseconds The date and time value is expressed in milliseconds.
     * @param format The format of the date and time
     * @return The corresponding date and time strings.
     */
    fun getDateTimeString(milliseconds: Long, format: String?): String {
        val date = Date(milliseconds)
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }

    fun getFavoriteCollectTime(milliseconds: Long): String {
        val currentTime = Date()
        val recordTime = Date(milliseconds)
        // The cutoff comes from the deprecated Date(year, month, day) constructor fed with
        // currentTime.year; records earlier than it keep the year in the output, later ones show
        // only month and day.
        return if (recordTime.before(Date(currentTime.year, 0, 0))) {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(recordTime)
        } else {
            SimpleDateFormat("MM-dd", Locale.getDefault()).format(recordTime)
        }
    }

    fun getIsYearTime(milliseconds: Long): String {
        val currentTime = Date()
        val recordTime = Date(milliseconds)
        return if (recordTime.before(Date(currentTime.year, 0, 0))) {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(recordTime)
        } else {
            SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(recordTime)
        }
    }

    /**
     * Picks a day label by comparing against local midnights, in order: after tomorrow's midnight,
     * today, yesterday, the day before, same week, else a full date. With abbreviate false a
     * message from yesterday at 21:05 becomes "昨天 21:05"; with abbreviate true a past message
     * keeps only its label and one from today or later becomes a getTodayTimeBucket string.
     */
    fun getTimeShowString(milliseconds: Long, abbreviate: Boolean): String {
        var result: String
        val messageDate = Date(milliseconds)
        val currentTime = Date()

        //时间状态
        val todayCal = Calendar.getInstance()
        // Zeroing every field below the day, milliseconds included, makes currentDate exactly
        // today's local midnight, the bound all the before/after checks use.
        todayCal[Calendar.HOUR_OF_DAY] = 0
        todayCal[Calendar.MINUTE] = 0
        todayCal[Calendar.SECOND] = 0
        todayCal[Calendar.MILLISECOND] = 0
        val currentDate = todayCal.time

        //明天
        val tomorrowDate = Date(currentDate.time + nd)

        //昨天
        val yesterdayDate = Date(currentDate.time - nd)

        //前天
        val dayBeforeYesterdayDate = Date(yesterdayDate.time - nd)

        if (messageDate.after(tomorrowDate)) {
            result = "明天"
        } else if (!messageDate.before(currentDate)) {
            result = "今天"
        } else if (!messageDate.before(yesterdayDate)) {
            result = "昨天"
        } else if (!messageDate.before(dayBeforeYesterdayDate)) {
            result = "前天"
        } else if (isSameWeekDates(messageDate, currentTime)) {
            result = getWeekOfDate(messageDate)
        } else {

            result = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(messageDate)
        }
        val time =
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(messageDate)
        if (abbreviate) { //获取简化版时间，比如微信
            if (!messageDate.before(currentDate)) {
                result = getTodayTimeBucket(messageDate)
            }
        } else {
            result = result + " " + time
        }
        return result
    }


    fun getTimeShowString(milliseconds: String?): String {

        if (milliseconds.isNullOrEmpty()) {
            return ""
        }

        var result: String = ""
        // Input must match yyyy-MM-dd HH:mm:ss; an unparsable string yields null here and the !!
        // below then throws NullPointerException.
        val messageDate = milliseconds?.let { getDateFromFormatString(it, "yyyy-MM-dd HH:mm:ss") }
        val currentTime = Date()

        //时间状态
        val todayCal = Calendar.getInstance()
        todayCal[Calendar.HOUR_OF_DAY] = 0
        todayCal[Calendar.MINUTE] = 0
        todayCal[Calendar.SECOND] = 0
        todayCal[Calendar.MILLISECOND] = 0
        val currentDate = todayCal.time

        //明天
        val tomorrowDate = Date(currentDate.time + nd)

        if (messageDate!!.after(tomorrowDate)) {
            result = "明天"
        } else if (!messageDate.before(currentDate)) {
            result = ""
            val instance: Calendar = Calendar.getInstance()
            instance.time = messageDate

            val i: Int = instance[Calendar.HOUR_OF_DAY]

            if (i in 0..4) {
                result = "凌晨 "
            } else if (i in 5..11) {
                result = "上午 "
            } else if (i in 12..17) {
                result = "下午 "
            } else if (i >= 18 && i <= 23) {
                result = "今晚 "
            }
        } else {
            // Past dates get a date string from getFavoriteCollectTime, and the time is appended
            // below, e.g. "03-14 09:30".
            result = getFavoriteCollectTime(messageDate.time)
        }
        val time: String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(messageDate)
        // Every date at or after today's midnight, tomorrow included, falls to the else branch, so
        // its result is replaced by getTodayTimeBucket and only past dates keep the label plus "
        // HH:mm".
        if (messageDate.before(currentDate)) {
            result = "$result $time" //获取简化版时间，比如微信
        } else {
            result = getTodayTimeBucket(messageDate)
        }
        return result
    }

    fun getTodayTimeBucket(date: Date?): String {
        if (date == null) return ""
        val instance: Calendar = Calendar.getInstance()
        instance.time = date

        var result = ""
        // KK is the zero-based 12-hour field (0 to 11) and hh the one-based one (1 to 12), so
        // 00:30 shows as "凌晨 00:30" and 13:05 as "下午 01:05".
        val format: SimpleDateFormat = SimpleDateFormat("KK:mm", Locale.getDefault())
        val format1 = SimpleDateFormat("hh:mm", Locale.getDefault())

        val int = instance[Calendar.HOUR_OF_DAY]

        if (int in 0..4) {
            result = "凌晨 ${format.format(date)}"
        } else if (int in 5..11) {
            result = "上午 ${format.format(date)}"
        } else if (int in 12..17) {
            result = "下午 ${format1.format(date)}"
        } else if (int in 18..23) {
            result = "晚上 ${format1.format(date)}"
        }

        return result
    }

    /**
     * Get the day of the specified date is the day of the week
     *
     * @param date
     * @return Day of week, for example: "星期四"
     */
    fun getWeekOfDate(date: Date?): String {
        val weekDays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        val cal = Calendar.getInstance()
        cal.time = date
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // weekDays directly.
        val w = cal[Calendar.DAY_OF_WEEK] - 1
        return weekDays[w]
    }


    fun isSameDay(time1: Long, time2: Long): Boolean {
        val firstDate = Date(time1)
        val secondDate = Date(time2)
        return isSameDay(firstDate, secondDate)
    }

    /**
     * Matching year plus day-of-year identifies one calendar day in the default zone.
     */
    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = date1
        cal2.time = date2
        val sameYear = cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
        val sameDay = cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
        return sameYear && sameDay
    }

    /**
     * Check The two dates is the same week of year.
     * @param date1
     * @param date2
     * @return true is the same week of year , otherwise false
     */
    fun isSameWeekDates(date1: Date?, date2: Date?): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = date1
        cal2.time = date2
        // A year difference of plus or minus one is still accepted when the earlier date is in
        // December, because a December date in a week that crosses into the new year can report
        // the same WEEK_OF_YEAR as early January. The week numbering follows the default locale's
        // first day of week.
        var subYear = cal1[Calendar.YEAR] - cal2[Calendar.YEAR]
        if (0 == subYear) {
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]) return true
        } else if (1 == subYear && 11 == cal2[Calendar.MONTH]) { // 如果12月的最后一周横跨来年第一周的话则最后一周即算做来年的第一周
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]) return true
        } else if (-1 == subYear && 11 == cal1[Calendar.MONTH]) {
            if (cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]) return true
        }
        return false
    }

    fun getSecondsByMilliseconds(milliseconds: Long): Long {
        // The division is Long integer division, so 1999 ms gives 1 before BigDecimal sees it;
        // intValueExact throws ArithmeticException when the seconds exceed the Int range.
        return BigDecimal(milliseconds / 1000).setScale(0, BigDecimal.ROUND_HALF_UP).intValueExact()
            .toLong()
    }

    /**
     * 进行秒到标准时间的转化，比如：ss转化为mm:ss，s转化为00:0s
     * @param time 所有时间的秒数（非毫秒）
     * @return 按照时间格式转化后的时间字符串
     */
    fun secToTime(time: Int): String {
        var timeStr: String? = null
        var hour = 0
        var minute = 0
        var second = 0
        // Zero or negative input returns "00:00"; 125 gives "02:05", and 3725 gives minute 62,
        // then hour 1, minute 2, second 3725 - 3600 - 120 = 5, so "01:02:05".
        if (time <= 0) return "00:00" else {
            minute = time / 60
            if (minute < 60) {
                second = time % 60
                timeStr = unitFormat(minute) + ":" + unitFormat(second)
            } else {
                hour = minute / 60
                // Durations of 100 hours or more are capped at this fixed string rather than
                // widening the hour field.
                if (hour > 99) return "99:59:59"
                minute = minute % 60
                second = time - hour * 3600 - minute * 60
                timeStr =
                    unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
            }
        }
        return timeStr
    }


    /**
     * 进行秒到标准时间的转化，比如：ss转化为mm分ss秒，s转化为00分0s秒
     * @param time 所有时间的秒数（非毫秒）
     * @return 按照时间格式转化后的中文时间字符串
     */
    fun secToTimeCN(time: Int): String {
        var timeStr: String? = null
        var hour = 0
        var minute = 0
        var second = 0
        // Follows the same arithmetic as secToTime with Chinese unit labels, e.g. 3725 becomes
        // "01时02分05秒", but non-positive input still returns the colon form "00:00".
        if (time <= 0) return "00:00" else {
            minute = time / 60
            if (minute < 60) {
                second = time % 60
                timeStr = unitFormat(minute) + "分" + unitFormat(second) + "秒"
            } else {
                hour = minute / 60
                if (hour > 99) return "99时59分59秒"
                minute = minute % 60
                second = time - hour * 3600 - minute * 60
                timeStr =
                    unitFormat(hour) + "时" + unitFormat(minute) + "分" + unitFormat(second) + "秒"
            }
        }
        return timeStr
    }

    fun unitFormat(i: Int): String {
        var retStr: String? = null
        // Pads only 0 to 9 to two digits; negatives and values from 10 up are returned as is, e.g.
        // 7 becomes "07" and 123 stays "123".
        retStr = if (i in 0..9) {
            "0$i"
        } else {
            "" + i
        }
        return retStr
    }

    /**
     *
     * @param year 年
     * @param month 月
     * @return 这个月的天数
     */
    fun getDaysByYearMonth(year: Int, month: Int): Int {
        var cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        // The month argument is one-based, hence the minus one for Calendar's zero-based MONTH.
        cal[Calendar.MONTH] = month - 1
        cal[Calendar.DATE] = 1
        // roll changes only the day field without carrying into the month, so stepping back from
        // day 1 wraps to the month's last day, e.g. month 2 of a leap year gives 29.
        cal.roll(Calendar.DATE, -1)
        var maxDate = cal[Calendar.DATE]
        return maxDate
    }

    /**
     *
     * @param date 日期，格式 yyyy-MM-dd
     * @return 这一天的星期，出错时为 "-1"
     */
    fun getDayOfWeekByDate(date: String?): String? {
        var value: String? = null
        val sdf =
            SimpleDateFormat("yyyy-MM-dd")
        try {
            val date1 = sdf.parse(date)
            // Pattern E gives the short weekday name in the default locale; any failure, including
            // a null or badly formatted input, returns "-1" instead.
            val sdf2 = SimpleDateFormat("E")
            value = sdf2.format(date1)
        } catch (e: Exception) {
            println("错误!")
            value = "-1"
        }
        return value
    }

    /**
     *
     * @return 当前月的天数
     */
    fun getCurrentMonthDay(): Int {
        val cal = Calendar.getInstance()
        cal[Calendar.DATE] = 1 //把日期设置为当月第一天
        cal.roll(Calendar.DATE, -1) //日期回滚一天，也就是最后一天
        val maxDate = cal[Calendar.DATE]
        return maxDate
    }

    /**
     * Get the elapsed time (for the display form)
     * @param milliseconds
     * @return
     */
    fun getElapseTimeForShow(milliseconds: Int): String {
        var seconds = milliseconds / 1000
        val sb = StringBuilder()
        // Durations under one second are shown as "1秒"; 3,725,000 ms gives "1小时2分钟5秒", and
        // 3,600,000 ms gives just "1小时" because zero parts are left out.
        if (seconds < 1) seconds = 1
        val per_hour = 3600
        val per_minute = 60
        var del_hour = seconds / per_hour
        if (del_hour != 0) {
            sb.append(del_hour)
            sb.append("小时")
        }
        seconds -= del_hour * per_hour
        var del_minute = seconds / per_minute
        if (del_minute != 0) {
            sb.append(del_minute)
            sb.append("分钟")
        }
        seconds -= del_minute * per_minute
        if (seconds != 0) {
            sb.append(seconds)
            sb.append("秒")
        }
        return sb.toString()
    }

    /**
     * 由秒数计算时长的显示形式
     * @param muteTime 秒
     * @return 天，小时，分钟模式
     */
    fun getMuteTime(muteTime: Long): String {
        // Only the largest non-zero unit is shown: 90,000 s gives "1天" and 5,400 s gives "1小时";
        // below 60 seconds all three values are zero and the result is "0:0:0".
        val minute = muteTime / 60 % 60
        val hour = muteTime / 3600
        val day = muteTime / 86400
        return if (day > 0) {
            "${day}天"
        } else if (hour > 0) {
            "${hour}小时"
        } else if (minute > 0) {
            "${minute}分钟"
        } else {
            "$day:$hour:$minute"
        }
    }

    /**
     * 一分钟的毫秒数
     */
    const val MIN_IN_MS = 1000 * 60

    /**
     * Takes milliseconds and returns the largest whole unit among years, days, hours and minutes;
     * anything under one minute, including zero or negative input, returns "1分钟".
     */
    fun getTimestampFormatString(muteTime: Long): String {
        val min = muteTime / nm
        val hour = muteTime / nh
        val day = muteTime / nd
        val year = muteTime / ny
        if (year > 0) return "" + year + "年"
        if (day > 0) return "" + day + "天"
        if (hour > 0) return "" + hour + "小时"
        return "" + (if (min > 0) min else 1) + "分钟"
    }

    /**
     * 获取时间差
     */
    fun getTimeDifferecne(startTime: Long, endTime: Long): String {
        var oldTime = ""
        var nowTime = ""
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Formatting to second precision and parsing back drops the milliseconds from both times
        // before the difference is taken.
        nowTime = dateFormat.format(endTime)
        oldTime = dateFormat.format(startTime)
        val dateFormat2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        try {
            val d1 = dateFormat2.parse(nowTime)
            val d2 = dateFormat2.parse(oldTime)

            //Signed difference between two times.
            val day = (d1.time - d2.time) / nd

            // The difference is split into days, then hours and minutes of the remainder:
            // 90,061,000 ms gives 1 day, 3,661,000 ms left, 1 hour and 1 minute, shown as
            // "1天1小时1分". Zero or negative parts are omitted, so a gap under a minute returns an
            // empty string.
            val diff = d1.time - d2.time - nd * day
            val hour = diff / nh

            val min = (diff - nh * hour) / nm

            Log.i("viewDataFill", "会员剩余: ${day}天${hour}小时$min" + "分")
            val stringBuilder = SpannableStringBuilder()
            if (day > 0) {
                stringBuilder.append("${day}天")
            }

            if (hour > 0) {
                stringBuilder.append("${hour}小时")
            }

            if (min > 0) {
                stringBuilder.append("${min}分")
            }
            return stringBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return ""
    }

    /**
     * 格式化时间
     */
    fun getTimeShort(): String {
        val pattern = "HH:mm:ss"
        // No locale is given, so the formatter uses the default locale and time zone.
        val formatter = SimpleDateFormat(pattern)
        val currentTime = Date()
        return formatter.format(currentTime)
    }

}
