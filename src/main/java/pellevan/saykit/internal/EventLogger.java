/*
 * Fills in defaults for event arguments selected by a bit mask, then forwards everything to the
 * EventSender held by the sink's context. The int overload can default flags, tags, four values,
 * place, extra and details. The long overload can default only three values, extra and details. It
 * always sends 0 for the fourth value, null tags and false flags.
 */
package pellevan.saykit.internal;

public abstract class EventLogger {

    // Each set bit of mask replaces the matching argument with its default before the event is sent.
    public static void logEvent$default(EventSink eventSink, String name, boolean firstFlag, boolean secondFlag,
            String firstTag, String secondTag, int value1, int value2, int value3, int value4, String place,
            String extra, String details, int mask) {
        // Bit 0x1 is never tested, and name and eventSink are always passed through as given.
        boolean resolvedFirstFlag = (mask & 2) != 0 ? false : firstFlag;
        boolean resolvedSecondFlag = (mask & 4) != 0 ? false : secondFlag;
        String resolvedFirstTag = (mask & 8) != 0 ? null : firstTag;
        String resolvedSecondTag = (mask & 0x10) != 0 ? null : secondTag;
        int resolvedValue1 = (mask & 0x20) != 0 ? 0 : value1;
        int resolvedValue2 = (mask & 0x40) != 0 ? 0 : value2;
        int resolvedValue3 = (mask & 0x80) != 0 ? 0 : value3;
        // The test is inverted here, but the result matches the other lines: a set 0x100 gives 0.
        int resolvedValue4 = (mask & 0x100) == 0 ? value4 : 0;
        String resolvedPlace = (mask & 0x200) != 0 ? null : place;
        String resolvedExtra = (mask & 0x400) != 0 ? null : extra;
        String resolvedDetails = (mask & 0x800) != 0 ? null : details;
        ((EventSender) eventSink.context.getEventSender()).send(resolvedValue1, resolvedValue2, resolvedValue3,
                resolvedValue4, name, resolvedPlace, resolvedExtra, resolvedDetails, resolvedFirstTag,
                resolvedSecondTag, resolvedFirstFlag, resolvedSecondFlag);
    }

    /**
     * Bit 0x200 is not tested, so place is always sent as given. Example: mask 2462 clears value3
     * and details and keeps value1, value2 and extra.
     */
    public static void logEvent$default(EventSink eventSink, String name, long value1, long value2, long value3,
            String place, String extra, String details, int mask) {
        long resolvedValue1 = (mask & 0x20) != 0 ? 0L : value1;
        long resolvedValue2 = (mask & 0x40) != 0 ? 0L : value2;
        long resolvedValue3 = (mask & 0x80) != 0 ? 0L : value3;
        String resolvedExtra = (mask & 0x400) != 0 ? null : extra;
        String resolvedDetails = (mask & 0x800) != 0 ? null : details;
        ((EventSender) eventSink.context.getEventSender()).send(resolvedValue1, resolvedValue2, resolvedValue3, 0L,
                name, place, resolvedExtra, resolvedDetails, null, null, false, false);
    }
}
