package app.core.common.utils.date

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {

    /** Whether the time is from now to the given number of days ahead. */
    fun isWithinDays(time: Long, days: Int): Boolean = (time - System.currentTimeMillis()) in 0..days * 86_400_000L

    fun formatDate(time: Long, pattern: String): String = SimpleDateFormat(pattern).format(Date(time))
}
