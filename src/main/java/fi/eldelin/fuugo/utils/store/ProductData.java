package fi.eldelin.fuugo.utils.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A product on sale: its store SKU, an image and a details page, when it expires, whether it is
 * active and its product type. A list of them goes to the shop in an Intent as a Serializable
 * Vector.
 */
public class ProductData implements Parcelable, Serializable {

	public static final Parcelable.Creator CREATOR = new ProductDataCreator();

	private final String sku;
	private final String imageUrl;
	private final String detailsUrl;
	private final long expiration;
	private final boolean active;
	private final String type;

	public ProductData(String sku, String imageUrl, String detailsUrl, long expiration, boolean active, String type) {
		this.sku = sku;
		this.imageUrl = imageUrl;
		this.detailsUrl = detailsUrl;
		this.expiration = expiration;
		this.active = active;
		this.type = type;
	}

	ProductData(Parcel in) {
		this(in.readString(), in.readString(), in.readString(), in.readLong(), in.readInt() != 0, in.readString());
	}

	public final String getSku() {
		return sku;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(sku);
		out.writeString(imageUrl);
		out.writeString(detailsUrl);
		out.writeLong(expiration);
		out.writeInt(active ? 1 : 0);
		out.writeString(type);
	}

	@Override
	public String toString() {
		return "ProductData@sku=" + sku + ", type=" + type + ", active=" + active;
	}
}
