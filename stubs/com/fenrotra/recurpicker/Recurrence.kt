/*
 * Stand-in for the recurrence picker library com.fenrotra.recurpicker, which no registry serves.
 * A working replacement written from the app's calls: the recurrence model, its rule text (what
 * the app stores in Reminder.recurrence) and the next occurrence after a time.
 */
package com.fenrotra.recurpicker

import java.util.Calendar

/**
 * How an event repeats: every [frequency] [period]s, on the [byDay] week days for a weekly
 * recurrence (a bit set of Calendar.DAY_OF_WEEK values, 0 = the start's day), until [endType]
 * says it stops: never, after the day of [endDate], or after [endCount] occurrences.
 */
data class Recurrence(
    val period: Period = Period.NONE,
    val frequency: Int = 1,
    val byDay: Int = 0,
    val endType: EndType = EndType.NEVER,
    val endDate: Long = 0,
    val endCount: Int = 1,
) {
    enum class Period { NONE, DAILY, WEEKLY, MONTHLY, YEARLY }

    enum class EndType { NEVER, BY_DATE, BY_COUNT }

    val isRecurring: Boolean
        get() = period != Period.NONE

    /** day is a Calendar.DAY_OF_WEEK value, Calendar.SUNDAY (1) to Calendar.SATURDAY (7). */
    fun isRecurringOn(day: Int): Boolean = byDay and (1 shl day) != 0

    fun withDay(day: Int, recurring: Boolean): Recurrence =
        copy(byDay = if (recurring) byDay or (1 shl day) else byDay and (1 shl day).inv())

    /**
     * The rule text, e.g. "FREQ=WEEKLY;INTERVAL=2;BYDAY=2,4;COUNT=5"; empty when it does not
     * repeat.
     */
    fun toRuleText(): String {
        if (!isRecurring) return ""
        val parts = mutableListOf("FREQ=${period.name}", "INTERVAL=$frequency")
        if (period == Period.WEEKLY && byDay != 0) {
            parts += "BYDAY=" + (Calendar.SUNDAY..Calendar.SATURDAY).filter { isRecurringOn(it) }.joinToString(",")
        }
        when (endType) {
            EndType.BY_DATE -> parts += "UNTIL=$endDate"
            EndType.BY_COUNT -> parts += "COUNT=$endCount"
            EndType.NEVER -> Unit
        }
        return parts.joinToString(";")
    }

    /**
     * The first occurrence after [time] of an event that first happens at [start] (the start
     * itself is the first occurrence); null when the recurrence has ended before that.
     */
    fun findNextOccurrence(start: Long, time: Long): Long? {
        val calendar = Calendar.getInstance()
        val endOfEndDay = Calendar.getInstance().apply {
            timeInMillis = endDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, 1)
        }.timeInMillis
        var count = 0
        var step = 0
        var occurrence: Long? = start
        while (occurrence != null) {
            count++
            if (endType == EndType.BY_COUNT && count > endCount) return null
            if (endType == EndType.BY_DATE && occurrence >= endOfEndDay) return null
            if (occurrence > time) return occurrence
            if (!isRecurring) return null
            step++
            occurrence = occurrenceAfter(calendar, start, occurrence, step)
        }
        return null
    }

    private fun occurrenceAfter(calendar: Calendar, start: Long, previous: Long, step: Int): Long {
        calendar.timeInMillis = start
        when (period) {
            Period.DAILY -> calendar.add(Calendar.DAY_OF_YEAR, step * frequency)
            Period.MONTHLY -> calendar.add(Calendar.MONTH, step * frequency)
            Period.YEARLY -> calendar.add(Calendar.YEAR, step * frequency)
            Period.WEEKLY -> return nextWeekDay(calendar, start, previous)
            Period.NONE -> Unit
        }
        return calendar.timeInMillis
    }

    /** The next day after previous, at the start's time, that is a chosen day in a repeating week. */
    private fun nextWeekDay(calendar: Calendar, start: Long, previous: Long): Long {
        calendar.timeInMillis = start
        val startDay = calendar.get(Calendar.DAY_OF_WEEK)
        val days = if (byDay == 0) 1 shl startDay else byDay
        val startWeek = Calendar.getInstance().apply {
            timeInMillis = start
            add(Calendar.DAY_OF_YEAR, -((get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7))
        }
        calendar.timeInMillis = previous
        while (true) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val day = calendar.get(Calendar.DAY_OF_WEEK)
            if (days and (1 shl day) == 0) continue
            val daysSinceStartWeek = ((calendar.timeInMillis - startWeek.timeInMillis) / DAY_MILLIS + 0.5).toLong()
            if ((daysSinceStartWeek / 7) % frequency == 0L) return calendar.timeInMillis
        }
    }

    companion object {
        private const val DAY_MILLIS = 24.0 * 60 * 60 * 1000

        @JvmField
        val DOES_NOT_REPEAT = Recurrence()

        /** Reads the text that toRuleText gives; empty or unknown text does not repeat. */
        @JvmStatic
        fun fromRuleText(text: String): Recurrence {
            val values = text.split(";").mapNotNull {
                val parts = it.split("=", limit = 2)
                if (parts.size == 2) parts[0] to parts[1] else null
            }.toMap()
            val period = Period.entries.firstOrNull { it.name == values["FREQ"] } ?: return DOES_NOT_REPEAT
            val byDay = values["BYDAY"]?.split(",")?.mapNotNull { it.toIntOrNull() }?.fold(0) { bits, day -> bits or (1 shl day) } ?: 0
            val until = values["UNTIL"]?.toLongOrNull()
            val count = values["COUNT"]?.toIntOrNull()
            return Recurrence(
                period = period,
                frequency = values["INTERVAL"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1,
                byDay = byDay,
                endType = when {
                    until != null -> EndType.BY_DATE
                    count != null -> EndType.BY_COUNT
                    else -> EndType.NEVER
                },
                endDate = until ?: 0,
                endCount = count ?: 1,
            )
        }
    }
}
