/*
 * Wraps a connection plan with this option as context when the option is enabled. It also computes
 * the attribute map a channel would have once configure adds or overrides entries on a copy of the
 * channel's current attributes. resolve returns the channel's own map when nothing differs, and
 * otherwise a snapshot of the new map. Along the way it logs keys the channel cannot take and
 * values a key does not match.
 */
package app.net;

import app.collect.ChainedHashMap;
import app.collect.KeyValueMap;
import app.collect.KeyedMap;
import app.collect.ObjectCursor;
import app.util.Appender2;

public abstract class ConnectOption {

	public final boolean enabled;

	public final ConnectionPlan wrap(ConnectionPlan action) {
		return enabled ? action.withContext(this) : action;
	}

	public final KeyedMap resolve(AbstractChannel channel) {
		// We create the new map
		ChainedHashMap result = new ChainedHashMap(channel.attrs);
		configure(result);
		// A size difference means configure added keys, so the result already differs even if
		// every existing value compares equal.
		boolean changed = channel.attrs.size() != result.size();
		boolean wellDefined = !changed;
		// Check that everything is valid
		for (ObjectCursor list = result.entrySet(); list.hasNext();) {
			AddressProperty key = (AddressProperty) list.next();
			Object value = list.value();
			// Only entries whose value differs from the channel's current attribute count as a
			// change; unchanged entries are not checked.
			if (!value.equals(channel.getAttribute(key))) {
				if (!key.accepts(channel)) {
					wellDefined = false;
					Log.log(channel.getClass() + " cannot have " + key, 5, "socksys");
					continue;
				}
				// A value the key does not match is only logged; like an accepted change, it still
				// forces the new snapshot to be returned.
				if (!key.matches(value)) {
					Log.log(key + " cannot be " + value, 5, "socksys");
				}
				wellDefined = false;
			}
		}
		return wellDefined ? channel.attrs : result.snapshot();
	}

	protected abstract void configure(KeyValueMap m);

	// enabled as given by the argument
	protected ConnectOption(boolean enabled) {
		this.enabled = enabled;
	}

	public static final ConnectOption HIGH_PRIORITY = new PropertyFilter(5);
	public static final ConnectOption LOW_PRIORITY = new PropertyFilter(3);

}
