/*
 * Formats and parses epoch-millisecond times with SimpleDateFormat. Each call that needs the
 * default pattern builds a new formatter, and callers pass their own formatter for any other
 * pattern.
 */
package com.z1539433181.jxe.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times as epoch milliseconds and their texts; without a format, "yyyy-MM-dd HH:mm:ss".
 */
object TimeUtils {
    /**
     * A new object on every call, because SimpleDateFormat keeps parse state and is not
     * thread-safe.
     */
    private fun defaultFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()

    @JvmStatic
    fun getNowString(): String = defaultFormat().format(Date())

    @JvmStatic
    fun getCurrentDate(format: SimpleDateFormat): String = format.format(Date())

    /**
     * The day of the week as Calendar gives it: 1 is Sunday, 3 is Tuesday.
     */
    @JvmStatic
    fun getWeekDay(millis: Long): Int = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.DAY_OF_WEEK)

    @JvmStatic
    fun formatTime(millis: Long, format: SimpleDateFormat): String = format.format(Date(millis))

    /**
     * The text's time, or -1 when it is empty or not in the format.
     */
    @JvmStatic
    @JvmOverloads
    fun parseTime(time: String?, format: SimpleDateFormat = defaultFormat()): Long = parseDate(time, format)?.time ?: -1

    /**
     * Null or empty text returns null without parsing, and a ParseException becomes null. parse
     * reads from the start of the text, so extra characters after a valid time are ignored.
     */
    @JvmStatic
    fun parseDate(time: String?, format: SimpleDateFormat): Date? =
        if (time.isNullOrEmpty()) null else try { format.parse(time) } catch (e: ParseException) { null }

    @JvmStatic
    fun isToday(time: String?, format: SimpleDateFormat): Boolean {
        val date = parseDate(time, format) ?: return false
        // Both sides go through "yyyyMMdd" in the default zone, so any two times on the same
        // calendar day match.
        val day = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return day.format(date) == day.format(Date())
    }
}
