package fi.eldelin.fuugo.utils;

/**
 * Sizes of the video player views.
 */
public final class PlayerUtils {

	private PlayerUtils() {
	}

	/**
	 * A width and a height in pixels.
	 */
	public static final class PlayerSize {
		public final int width;
		public final int height;

		PlayerSize(int width, int height) {
			this.width = width;
			this.height = height;
		}

		@Override
		public String toString() {
			return "PlayerSize@" + width + "x" + height;
		}
	}

	/**
	 * A 16:9 player of the given width that fits on the screen: one that would be taller than the
	 * screen keeps the screen's height and gets narrower. The layout names the screen it is for.
	 */
	public static PlayerSize computePlayerSize(String layout, int width, int screenWidth, int screenHeight) {
		int w = Math.min(width, screenWidth);
		int h = w * 9 / 16;
		if (h > screenHeight) {
			h = screenHeight;
			w = h * 16 / 9;
		}
		return new PlayerSize(w, h);
	}
}
