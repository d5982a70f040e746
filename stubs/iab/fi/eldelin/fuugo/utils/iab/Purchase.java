/*
 * Stand-in for the in-app billing helper's purchase (see IabHelper).
 */
package fi.eldelin.fuugo.utils.iab;

public class Purchase {

	private final String sku;
	private final String orderId;

	Purchase(String sku, String orderId) {
		this.sku = sku;
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	@Override
	public String toString() {
		return "Purchase:" + sku + ", order " + orderId;
	}
}
