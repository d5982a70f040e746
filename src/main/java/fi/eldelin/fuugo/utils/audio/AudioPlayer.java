package fi.eldelin.fuugo.utils.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays a sound from the app's assets once, then releases the player.
 */
public class AudioPlayer {

	/**
	 * Told when the sound can't be played.
	 */
	public interface AudioPlayerListener {
		void onError();
	}

	private final Context context;
	private final String assetPath;
	private MediaPlayer player = null;

	public AudioPlayer(Context context, String assetPath) {
		this.context = context;
		this.assetPath = assetPath;
	}

	public final void play(final AudioPlayerListener listener) {
		release();
		player = new MediaPlayer();
		try {
			AssetFileDescriptor fd = context.getAssets().openFd(assetPath);
			try {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			} finally {
				fd.close();
			}
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					release();
				}
			});
			player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					release();
					listener.onError();
					return true;
				}
			});
			player.prepare();
			player.start();
		} catch (IOException e) {
			release();
			listener.onError();
		} catch (IllegalStateException e) {
			release();
			listener.onError();
		}
	}

	private void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
