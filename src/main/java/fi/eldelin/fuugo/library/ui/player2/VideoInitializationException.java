/*
 * Checked exception that only carries a detail message, passed to Exception.
 */
package fi.eldelin.fuugo.library.ui.player2;

public class VideoInitializationException extends Exception {
	
	public VideoInitializationException(String detailMessage) {
		super(detailMessage);
	}

}
