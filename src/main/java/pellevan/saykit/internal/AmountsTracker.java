/*
 * Records changes to two running balances, soft and hard. Each method logs its arguments, stores a
 * new total in storage and sends one event. Logger, storage and event sink all come from the
 * SdkContextImpl passed to the constructor. The stored total is the caller's total adjusted by the
 * amount, while the event reports the unadjusted total.
 */
package pellevan.saykit.internal;

public final class AmountsTracker implements AmountsTracking, TrackingContext {
    private static final String SOURCE = "[AmountsTracker]";
    /**
     * Receives every TrackingContext call; it is set once in the constructor to the shared SDK
     * context.
     */
    public final TrackingContext $$delegate_0;

    /**
     * The cast in each track method requires this to return a LoggerImpl, or a ClassCastException
     * follows.
     */
    @Override // pellevan.saykit.internal.TrackingContext
    public Logger getLogger() {
        return this.$$delegate_0.getLogger();
    }

    @Override // pellevan.saykit.internal.TrackingContext
    public Storage getStorage() {
        return this.$$delegate_0.getStorage();
    }

    public AmountsTracker(SdkContextImpl sdkContextImpl) {
        this.$$delegate_0 = sdkContextImpl;
    }

    @Override // pellevan.saykit.internal.TrackingContext
    public EventSink getEventSink() {
        return this.$$delegate_0.getEventSink();
    }

    /**
     * Example: amount=50, total=200 stores a soft total of 250. The event carries value1=50 and
     * value2=200.
     */
    public void trackSoftIncome(long amount, long total, String place, String extra) {
        ((LoggerImpl) getLogger()).log(SOURCE + "[trackSoftIncome] amount=" + amount + ", total=" + total + ", place=" + place + ", extra=" + extra);
        ((StorageImpl) getStorage()).setSoftTotal(total + amount);
        // In mask 2462 only bits 0x80 and 0x800 matter to this overload: value3 becomes 0 and
        // details becomes null. Amount, total and extra pass through unchanged.
        EventLogger.logEvent$default(getEventSink(), "soft_income", amount, total, 0L, place, extra, null, 2462);
    }

    /**
     * Example: amount=30, total=200 stores 170. The subtraction has no floor, so amount=300 stores
     * -100.
     */
    public void trackSoftOutcome(long amount, long total, String place, String extra) {
        ((LoggerImpl) getLogger()).log(SOURCE + "[trackSoftOutcome] amount=" + amount + ", total=" + total + ", place=" + place + ", extra=" + extra);
        ((StorageImpl) getStorage()).setSoftTotal(total - amount);
        EventLogger.logEvent$default(getEventSink(), "soft_outcome", amount, total, 0L, place, extra, null, 2462);
    }

    /**
     * Same steps as trackSoftIncome, but the result goes to the hard total.
     */
    public void trackHardIncome(long amount, long total, String place, String extra) {
        ((LoggerImpl) getLogger()).log(SOURCE + "[trackHardIncome] amount=" + amount + ", total=" + total + ", place=" + place + ", extra=" + extra);
        ((StorageImpl) getStorage()).setHardTotal(total + amount);
        EventLogger.logEvent$default(getEventSink(), "hard_income", amount, total, 0L, place, extra, null, 2462);
    }

    /**
     * Like trackSoftOutcome, this can store a negative hard total when amount exceeds total.
     */
    public void trackHardOutcome(long amount, long total, String place, String extra) {
        ((LoggerImpl) getLogger()).log(SOURCE + "[trackHardOutcome] amount=" + amount + ", total=" + total + ", place=" + place + ", extra=" + extra);
        ((StorageImpl) getStorage()).setHardTotal(total - amount);
        EventLogger.logEvent$default(getEventSink(), "hard_outcome", amount, total, 0L, place, extra, null, 2462);
    }
}
