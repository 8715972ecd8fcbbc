package app.coroutine;

import java.time.LocalTime;

public abstract class Dates {
    /**
     * Parses ISO-8601 text such as 08:05 or 08:05:30; malformed text throws
     * DateTimeParseException.
     */
    public static LocalTimeValue of(LocalTimeValue.Companion companion, String text) {
        // Example: "08:05" gives 08:05:00, while "8:05" throws, since the hour needs two digits.
        return new LocalTimeValue(LocalTime.parse(text));
    }
}
