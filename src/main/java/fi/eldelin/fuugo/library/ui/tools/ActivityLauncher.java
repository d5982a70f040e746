package fi.eldelin.fuugo.library.ui.tools;

import android.app.Activity;
import android.content.Intent;

import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.CatalogHomeActivity;
import fi.eldelin.fuugo.library.HomeActivity;
import fi.eldelin.fuugo.library.LiveHomeActivity;
import fi.eldelin.fuugo.library.LiveHomeActivity2;
import fi.eldelin.fuugo.library.SettingsActivity;
import fi.eldelin.fuugo.library.StbHomeActivity;
import fi.eldelin.fuugo.library.TvCatalogPageActivity;
import fi.eldelin.fuugo.library.TvLauncherActivity;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.player.PlayerType;

/**
 * Picks the activity for a page and the player configuration for an item.
 */
public final class ActivityLauncher {

	private ActivityLauncher() {
	}

	/**
	 * Opens the activity of the page's type (the index the home screen builder gave it: generic,
	 * live, live 2, catalog, set-top box) at the page's address. Live pages get a live player
	 * configuration, which their activities require, and open at their first section.
	 */
	public static void launchPageActivity(Activity context, Page page) {
		Class<?> target;
		PlayerConfig config = null;
		switch (page.getIndex()) {
			case 1:
				target = LiveHomeActivity.class;
				config = new PlayerConfig.Builder("fi.eldelin.fuugo.library.player.context.octo.hls.live").build();
				break;
			case 2:
				target = LiveHomeActivity2.class;
				config = new PlayerConfig.Builder("fi.eldelin.fuugo.library.player.context.octo.hls.live").build();
				break;
			case 3:
				target = BaseApplication.isTvDevice() ? TvCatalogPageActivity.class : CatalogHomeActivity.class;
				break;
			case 4:
				target = StbHomeActivity.class;
				break;
			default:
				target = HomeActivity.class;
				break;
		}
		Intent intent = new Intent(context, target);
		// a live page's player plays the channels of its first section
		DataAddress address = config != null && !page.getSections().isEmpty()
				? DataAddress.forSection(page.getId(), page.getSections().firstElement().getId())
				: DataAddress.forPage(page.getId());
		intent.putExtra("fi.eldelin.fuugo.library.extras.id.data.address", address);
		if (config != null) {
			intent.putExtra("fi.eldelin.fuugo.library.extras.id.player.config", config);
		}
		context.startActivity(intent);
	}

	public static void launchTvLauncher(Activity context) {
		context.startActivity(new Intent(context, TvLauncherActivity.class));
	}

	public static Class<?> getSettingsActivity() {
		return SettingsActivity.class;
	}

	/**
	 * The player context follows the item's player type, live for live streams.
	 */
	public static PlayerConfig createPlayerConfig(MediaItem item) {
		boolean live = item.getMediaType() == MediaItem.MediaType.LIVESTREAM;
		PlayerType type = item.getPlayerType();
		String player = type == PlayerType.PRIRONO_MEDIA_PLAYER || type == PlayerType.PRIRONO_FLASH ? "octo.hls"
			: type == PlayerType.YOUTUBE ? "youtube"
			: "media.player";
		return new PlayerConfig.Builder(
			"fi.eldelin.fuugo.library.player.context." + player + (live ? ".live" : ".vod")).build();
	}
}
