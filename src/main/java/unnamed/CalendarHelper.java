package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Day arithmetic on a date; year, month and day read as java.util.Date gives them.
 */
final class CalendarHelper {
    /**
     * Uses the default time zone and locale, as Calendar.getInstance gives them.
     */
    private final Calendar calendar = Calendar.getInstance();

    CalendarHelper(Date date) {
        calendar.setTime(date);
    }

    /**
     * Negative days go back. Month and year roll over: 30 January plus 3 days gives 2 February.
     */
    void addDays(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    /** The year minus 1900, as Date.getYear. */
    int getYear() {
        return calendar.get(Calendar.YEAR) - 1900;
    }

    /** The month from 0, as Date.getMonth. */
    int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    /** The day of the month, as Date.getDate. */
    int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
