/*
 * Stand-in for Google Cast's remote player states (com.google.android.gms.cast).
 */
package com.google.android.gms.cast;

public class MediaStatus {
	public static final int PLAYER_STATE_IDLE = 1;
	public static final int PLAYER_STATE_PLAYING = 2;
}
