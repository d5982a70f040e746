/*
 * Stand-in for the in-app billing helper's product details (see IabHelper).
 */
package fi.eldelin.fuugo.utils.iab;

public class SkuDetails {

	private final String sku;

	SkuDetails(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	@Override
	public String toString() {
		return "SkuDetails:" + sku;
	}
}
