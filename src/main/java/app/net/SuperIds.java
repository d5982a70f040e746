package app.net;

import app.collect.ChainedSet;
import app.xml.AttributeAccess;

/**
 * Static definitions of well-known ids; each id is registered in the cache.
 */
public final class SuperIds {

	/**
	 * Must stay above the ids: checked() adds to it during static initialisation, which runs in
	 * declaration order.
	 */
	public static final ChainedSet cache = new ChainedSet(80);

	public static final String boosterId = checked("booster"),

	gridserverId = checked("gridserver"),

	unicastserverId = checked("unicastserver");

	private static final String checked(String string) {
		cache.add(string);
		return string;
	}

	public static final String getSuperId(AttributeAccess element, String prefix) {
		return element.getAttribute("superid", prefix);
	}

}
