/*
 * Stand-in for the in-app billing helper's inventory (see IabHelper): the store's details of the
 * SKUs asked for.
 */
package fi.eldelin.fuugo.utils.iab;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Inventory {

	private final LinkedHashMap<String, SkuDetails> skus = new LinkedHashMap<String, SkuDetails>();

	void addSkuDetails(SkuDetails details) {
		skus.put(details.getSku(), details);
	}

	public SkuDetails getSkuDetails(String sku) {
		return skus.get(sku);
	}

	public List<SkuDetails> getItems() {
		return new ArrayList<SkuDetails>(skus.values());
	}
}
