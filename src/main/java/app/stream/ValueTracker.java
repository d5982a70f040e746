package app.stream;

/**
 * The last value a play session got for one status attribute.
 */
public final class ValueTracker {
    String value = null;

    ValueTracker(PlaySession session) {
    }

    /**
     * A null (absent) value changes nothing; true when the value differs from the last one.
     */
    final boolean setIfChanged(String newValue) {
        if (newValue == null || newValue.equals(value))
            return false;
        value = newValue;
        return true;
    }

    /**
     * Clears the value; true when there was one to clear.
     */
    final boolean checkAndReset() {
        boolean had = value != null;
        value = null;
        return had;
    }
}
