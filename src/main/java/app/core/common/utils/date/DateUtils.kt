package app.core.common.utils.date

import android.text.format.DateUtils.DAY_IN_MILLIS
import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {

    /** Whether the time is from now to the given number of days ahead. */
    fun isWithinDays(time: Long, days: Int): Boolean = (time - System.currentTimeMillis()) in 0..days * DAY_IN_MILLIS

    /**
     * Uses the default locale and time zone.
     */
    fun formatDate(time: Long, pattern: String): String = SimpleDateFormat(pattern).format(Date(time))
}
