package fi.eldelin.fuugo.library.ui.curtain;

/**
 * Tab kinds; tab order comes from the params vector, not from this enum.
 */
public enum CurtainItemFactory$CurtainItemType {
		VIDEO_INFO,
		MINI_EPG,
		SETTINGS,
		WEBVIEW,
		TWITTER,
		SHARE,
		DEBUG
	}
