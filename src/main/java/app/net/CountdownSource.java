package app.net;

import app.util.Hashing;

/**
 * Gives count ports, each drawn at random from range ports starting at base; -1 once all are
 * given.
 */
final class CountdownSource implements Countable {
	private final int base, range;
	private int left;

	CountdownSource(final int base, final int count, final int range) {
		this.base = base;
		this.left = count;
		this.range = range;
	}

	@Override
	public int count() {
		if (left <= 0)
			return -1;
		left--;
		return base + Hashing.RANDOM.nextInt(range);
	}
}
