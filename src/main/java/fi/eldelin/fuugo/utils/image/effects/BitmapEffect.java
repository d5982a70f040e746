package fi.eldelin.fuugo.utils.image.effects;

/**
 * Transforms Bitmaps to add special effects to them.
 */
public class BitmapEffect {

	/**
	 * Private constructor, so this class is never instantiated.
	 */
	private BitmapEffect() {		
	}
}
