package fi.eldelin.fuugo.library.ui.fragments;

/**
 * Answer of ChromeCaster.getPlaybackLocation: REMOTE when playback goes to a cast receiver.
 */
public enum ChromeCaster$PlaybackLocation {
	LOCAL, REMOTE
}
