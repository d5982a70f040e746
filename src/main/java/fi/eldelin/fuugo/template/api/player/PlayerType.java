package fi.eldelin.fuugo.template.api.player;

/**
 * The type of value MediaItem.getPlayerType() returns to pick a playback engine.
 */
public enum PlayerType {
	
	/** Playing is not possible / player doesn't support MediaItem's player type */
	NOT_PLAYABLE,
	
	YOUTUBE,
	
	MEDIA_PLAYER,
	
	PRIRONO_MEDIA_PLAYER,

	PRIRONO_FLASH

}
