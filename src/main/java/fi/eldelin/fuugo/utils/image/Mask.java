package fi.eldelin.fuugo.utils.image;

/**
 * A foreground image laid over a section's item images, with the scale of the image under it and
 * the mask's position.
 */
public class Mask {

	private final String image;
	private double scale = 1.0d;
	private int x = 0;
	private int y = 0;

	public Mask(String image) {
		this.image = image;
	}

	/**
	 * Url of the mask image.
	 */
	public final String getImage() {
		return image;
	}

	/**
	 * Factor of the item size that the image under the mask takes, 1.0 for all of it.
	 */
	public final void setScale(double scale) {
		this.scale = scale;
	}

	public final double getScale() {
		return scale;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final void setY(int y) {
		this.y = y;
	}
}
