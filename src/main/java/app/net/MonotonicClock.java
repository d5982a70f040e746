package app.net;

import app.runtime.Formatter;
import app.platform.Sleeper;
import app.util.Appender;
import app.util.DurationFormat;
import app.util.TextBuilder;

/**
 * Monotonic millisecond clock on top of the platform sleeper, plus stack trace helpers.
 */
public final class MonotonicClock {
	private static final Waiter lock = Waiter
			.forObject("OctoSystem millis");
	/** Added to the underlying millis to get the returned value. */
	private static long offset = 0L;
	/** Last returned value; 2^62 until the first call. */
	private static long lastValue = 0x4000000000000000L;
	/**
	 * The last returned value already warned about, so a repeat at that value stays quiet.
	 */
	private static long lastWrap = 0;
	/**
	 * A level 5 warning is given only once lastValue has passed this, one hour after the last one.
	 */
	private static long nextWarn = 0;
	/**
	 * Returns millisecond ticks that never go backwards; they have no relation
	 * to the current date.
	 */
	public static long millis() {
		return computeMillis();
	}
	/**
	 * All state changes under the lock; the warning is logged after the lock is released.
	 */
	private static long computeMillis() {
		long result;
		int warn = 0;
		long delta;
		long underlyingMillis;
		synchronized (lock) {
			underlyingMillis = Sleeper.current().elapsedMillis();
			result = underlyingMillis + offset;
			delta = result - lastValue;
			if (delta >= 0) {
				// Forward jumps are returned as they are; only jumps over an hour are warned.
				if (delta > JUMP_LIMIT) {
					warn = 15; // jumped forward more than an hour
				}
			} else if (lastValue == 0x4000000000000000L) {
				// first call: start counting at 1
				delta = 0;
				// For example, a first reading of 5000 sets offset to -4999 and returns 1.
				offset = 1 - result;
				result = 1;
			} else if (delta > -4294967296L && // less than a day short of 2^32 back
					delta < -4208567296L &&
					(underlyingMillis == (int) underlyingMillis &&
					(lastValue - offset) == ((int) (lastValue - offset)) ||
					underlyingMillis >>> 32 == 0 &&
							(lastValue - offset) >>> 32 == 0)) {
				// a 32 bit clock that wrapped around
				offset += 4294967296L;
				delta += 4294967296L;
				result += 4294967296L;
				if (delta > JUMP_LIMIT) {
					warn = 15;
				}
			} else { // the clock went backwards
				if (lastWrap != lastValue) // warn only once per returned value
				{
					// A step of 1 or 2 ms back is warned at level 15 every time.
					if (delta >= -2) {
						warn = 15;
					} else if (lastValue > nextWarn) {
						warn = 5;
						nextWarn = lastValue + JUMP_LIMIT;
					} else // don't repeat the warning too often
					{
						warn = 12;
					}
					lastWrap = lastValue;
				}
				// Never goes backwards. Up to 100 ms back repeats lastValue. 101 to 1000 ms adds
				// 1000, so -300 returns lastValue+700. Larger steps move the offset by the whole
				// jump.
				if (delta >= -100) // small step back: wait for the clock to catch up
				{
					result = lastValue;
				} else if (delta >= -1000) {
					offset += 1000;
					result += 1000;
				} else // large step back: move the offset
				{
					offset -= delta;
					result = lastValue;
				}
			}
			lastValue = result;
		}
		if (warn != 0) {
			Log.log(Formatter.timeSourceName() + " (=" + underlyingMillis +
					") jumped " + DurationFormat.formatLong(delta), warn | 0x1000, "OctoSys");
		}
		return result;
	}
	/**
	 * Returns the stack trace of the given throwable as text.
	 */
	public static String stackTraceOf(final Throwable err) {
		final TextBuilder buffer = new TextBuilder();
		writeStackTrace(buffer, err);
		return buffer.toString();
	}
	/**
	 * Exits the Java VM.
	 */
	public static void exit() {
		// Always exits with status 0.
		System.exit(0);
	}
	/**
	 * Returns the current wall clock time.
	 */
	public static long currentTime() {
		return System.currentTimeMillis();
	}
	/**
	 * Prints a stack trace to the given Appender.
	 */
	public static void writeStackTrace(final Appender tb, final Throwable err) {
		Formatter.printTrace(tb, err);
		tb.appendString("(Deobfuscation file: android-sdk-1410300@v326.map)");
		tb.appendString(System.getProperty("line.separator"));
	}
	public static final long checkPositive(final long param) {
		// Zero counts as invalid as well as negative values.
		if (param <= 0) {
			Check.require(false, "Non-positiv millis");
		}
		return param;
	}
	/** One hour in millis. */
	private static final int JUMP_LIMIT = (60 * 60) * 1000;
}
