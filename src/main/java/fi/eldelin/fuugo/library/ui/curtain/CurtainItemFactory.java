/*
 * Turns an ordered list of build parameters into tab-and-content pairs for the curtain. Each
 * parameter's type picks a tab view and a content view implementing CurtainItem, and most of both
 * are inflated from layouts. The nested parameter, holder and type classes carry the input and
 * output of createItems. createItems keeps the input order and gives each text tab except the last
 * a small right-hand spacer. TwitterBuilderParam carries the social provider and image fetcher
 * that TwitterView.setTwitterBuilderParam takes.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.dimen;
import fi.eldelin.fuugo.library.R.layout;
import fi.eldelin.fuugo.library.R.string;

import java.util.Vector;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import android.view.View;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Curtain creator
 */
public class CurtainItemFactory {

	/**
	 * Private so the class is used only through its static members.
	 */
	private CurtainItemFactory() {
	}

	/**
	 * Builds one CurtainHolder per parameter, in input order. An empty params vector returns an
	 * empty result and never calls lastElement, which would throw on an empty vector. Each branch
	 * inflates with a null parent, which drops the layout files' own root LayoutParams, so the
	 * params are set in code instead.
	 */
	public static Vector<CurtainItemFactory.CurtainHolder> createItems(Context context, Vector<CurtainItemFactory.CurtainBuilderParam> params) {

		Vector<CurtainItemFactory.CurtainHolder> items = new Vector<CurtainItemFactory.CurtainHolder>();

		for (CurtainItemFactory.CurtainBuilderParam param : params) {

			// Compared by reference, not equals: for params [A, B, C] only C gets false, so A and
			// B get a spacer before the next tab. If the last object also appears earlier in the
			// vector, that earlier entry loses its margin too.
			final boolean showMargin = param != params.lastElement();

			CurtainItemFactory.CurtainHolder item;

			if (param.itemType == CurtainItemFactory.CurtainItemType.VIDEO_INFO) {
				
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				// Weight 1 with a wrapped size lets the text tabs split the parent's spare space
				// evenly along its orientation.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);

				if (showMargin) {
					layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.spacer_small), 0);
				}
				
				Button button = (Button) inflater.inflate(R.layout.button_tab_normal, null);
				button.setLayoutParams(layoutParams);
				button.setText(context.getResources().getString(R.string.message_info));

				// The cast requires the root element of video_info_view to be a VideoInfoView, or
				// it throws ClassCastException. The other content layouts below follow the same
				// pattern.
				VideoInfoView view = (VideoInfoView) inflater.inflate(R.layout.video_info_view, null);
				view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

				item = new CurtainItemFactory.CurtainHolder(button, view);
			}

			else if (param.itemType == CurtainItemFactory.CurtainItemType.MINI_EPG) {
				
				// LayoutParams
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);

				if (showMargin) {
					layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.spacer_small), 0);
				}
				
				Button button = (Button) inflater.inflate(R.layout.button_tab_normal, null);
				button.setLayoutParams(layoutParams);
				button.setText(context.getResources().getString(R.string.programguide_title));
				button.setGravity(Gravity.CENTER);

				MiniEpgView view = (MiniEpgView) inflater.inflate(R.layout.epg_mini, null);
				view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

				item = new CurtainItemFactory.CurtainHolder(button, view);
			}

			else if (param.itemType == CurtainItemFactory.CurtainItemType.SETTINGS) {

				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				// Unlike the text tabs, the settings icon keeps its own size and has no weight, so
				// it does not stretch.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER;

				if (showMargin) {
					layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.spacer_small), 0);
				}

				ImageButton button = (ImageButton) inflater.inflate(R.layout.button_settings, null);
				{
					int padding = context.getResources().getDimensionPixelSize(R.dimen.spacer_medium);
					button.setPadding(padding, padding, padding, padding);

					// This call replaces all four margins set above, so the settings button ends
					// with only a left spacer and no right one, whether or not it is last.
					layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.spacer_small), 0, 0, 0);

					button.setLayoutParams(layoutParams);
				}

				// The settings tab has no layout-backed content; an EmptyCurtainItem is built in
				// code instead.
				EmptyCurtainItem view = new EmptyCurtainItem(context);

				item = new CurtainItemFactory.CurtainHolder(button, view);
			}

			else if (param.itemType == CurtainItemFactory.CurtainItemType.WEBVIEW) {

				// Requires a param built with a non-null MediaItem. The one-argument constructor
				// leaves it null, and this line would then throw NullPointerException. The item's
				// id becomes the tab label.
				String name = param.mediaItem.getId();

				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
				
				if (showMargin) {
					layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.spacer_small), 0);
				}

				Button button = (Button) inflater.inflate(R.layout.button_tab_normal, null);
				button.setLayoutParams(layoutParams);
				button.setText(name);

				WebCurtainView view = (WebCurtainView) inflater.inflate(R.layout.web_curtain_view, null);
				view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

				item = new CurtainItemFactory.CurtainHolder(button, view);				
			}

			else if (param.itemType == CurtainItemFactory.CurtainItemType.TWITTER) {
				
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
				if (showMargin) {
					layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.spacer_small), 0);
				}

				Button button = (Button) inflater.inflate(R.layout.button_tab_normal, null);
				button.setLayoutParams(layoutParams);
				button.setText("Twitter");

				TwitterView view = (TwitterView) inflater.inflate(R.layout.twitter_view, null);
				view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

				item = new CurtainItemFactory.CurtainHolder(button, view);
			}

			else if (param.itemType == CurtainItemFactory.CurtainItemType.DEBUG) {
				
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);

				if (showMargin) {
					layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.spacer_small), 0);
				}
				
				Button button = (Button) inflater.inflate(R.layout.button_tab_normal, null);
				button.setLayoutParams(layoutParams);
				button.setText("Debug");

				DebugView view = (DebugView) inflater.inflate(R.layout.debug_view, null);
				view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

				item = new CurtainItemFactory.CurtainHolder(button, view);
			}
			
			else {
				// Any type without a branch above, SHARE included, ends here, so the whole build
				// fails and no partial list is returned.
				throw new UnsupportedOperationException("Unsupported CurtainItem: " + param);
			}
			
			items.add(item);
		}

		return items;
	}

/**
 * Always of type TWITTER with no MediaItem; it carries the provider and image fetcher for the
 * Twitter content view.
 */
public static class TwitterBuilderParam extends CurtainItemFactory.CurtainBuilderParam {

		public final SocialProvider socialProvider;
		public final ImageFetcher imageFetcher;

		public TwitterBuilderParam(SocialProvider socialProvider, ImageFetcher imageFetcher) {
			super(CurtainItemFactory.CurtainItemType.TWITTER, null);
			this.socialProvider = socialProvider;
			this.imageFetcher = imageFetcher;
		}		
	}

/** Curtain section tab item: tab view and its content. */
public static class CurtainHolder {

		/**
		 * The tab view the user picks; item is the content shown for it.
		 */
		public final View view;		// tab view
		public final CurtainItem item;	// content

		public CurtainHolder(View view, CurtainItem item) {
			this.view = view;
			this.item = item;
		}

		@Override
		public String toString() {
			return "CurtainItem" + "@" + "item=" + item;
		}
	}

/**
 * Base input for createItems. mediaItem is null unless given, and only the WEBVIEW branch reads
 * it.
 */
public static class CurtainBuilderParam {

		public final CurtainItemFactory.CurtainItemType itemType;
		public final MediaItem mediaItem;

		public CurtainBuilderParam(CurtainItemFactory.CurtainItemType itemType) {
			this.itemType = itemType;
			this.mediaItem = null;
		}

		public CurtainBuilderParam(CurtainItemFactory.CurtainItemType itemType, MediaItem mediaItem) {
			this.itemType = itemType;
			this.mediaItem = mediaItem;
		}

		@Override
		public String toString() {
			return "CurtainBuilderParams@type=" + itemType + ", MediaItem=" + mediaItem;
		}
	}

public enum CurtainItemType {
		VIDEO_INFO,
		MINI_EPG,
		SETTINGS,
		WEBVIEW,
		TWITTER,
		SHARE,
		DEBUG
	}
}
