package fi.eldelin.fuugo.library.ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import fi.eldelin.fuugo.library.utils.Article;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

/**
 * Pages of the player's curtain: one fragment for each CurtainData. A comment curtain searches
 * the social provider for the item's comments, an EPG curtain shows the programs of a live stream,
 * a video info curtain the item's article, and a related curtain the item's web page.
 */
public class CurtainAdapter extends FragmentStatePagerAdapter {

	/** What a curtain page shows. */
	public enum CurtainType {
		EPG, VIDEO_INFO, RELATED
	}

	/** One curtain page: its type, the item it shows and its title. */
	public static class CurtainData {
		final CurtainType type;
		final MediaItem mediaItem;
		final String title;

		public CurtainData(CurtainType type, MediaItem mediaItem, String title) {
			this.type = type;
			this.mediaItem = mediaItem;
			this.title = title;
		}
	}

	/** A page of comments on the item, searched from the provider and titled with the account. */
	public static class CommentCurtainData extends CurtainData {
		final String providerId;
		final String keyword;

		public CommentCurtainData(String providerId, String account, MediaItem mediaItem) {
			super(CurtainType.RELATED, mediaItem, account);
			this.providerId = providerId;
			this.keyword = getCommentQuery(mediaItem);
		}
	}

	private Vector<CurtainData> items = new Vector<CurtainData>();

	/** The pages that exist now, by position, so setMediaItem can update them. */
	private final SparseArray<Fragment> pages = new SparseArray<Fragment>();

	public CurtainAdapter(FragmentManager fm) {
		super(fm);
	}

	/** The query that finds comments on the item: its name, or nothing without an item. */
	public static String getCommentQuery(MediaItem mediaItem) {
		return mediaItem != null ? mediaItem.getName() : "";
	}

	/** Replaces the pages and tells the pager to rebuild. */
	public final void setItems(Vector<CurtainData> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/** Points the comment pages that exist at the comments on the newly selected item. */
	public final void setMediaItem(MediaItem mediaItem) {
		for (int i = 0; i < pages.size(); i++) {
			Fragment page = pages.valueAt(i);
			if (items.get(pages.keyAt(i)) instanceof CommentCurtainData && page instanceof UpdateableFragment) {
				((UpdateableFragment) page).update(getCommentQuery(mediaItem));
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Fragment getItem(int position) {
		CurtainData data = items.get(position);
		if (data instanceof CommentCurtainData) {
			return TweetFragment.newInstance((CommentCurtainData) data);
		} else if (data.type == CurtainType.EPG) {
			return EpgFragment.newInstance(data.mediaItem.getIndex());
		} else if (data.type == CurtainType.VIDEO_INFO) {
			return ArticleFragment.newInstance(new Article(data.mediaItem));
		}
		return WebViewFragment.newInstance(data.mediaItem.getProperty(MediaItem.Property.LINK));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object page = super.instantiateItem(container, position);
		pages.put(position, (Fragment) page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		pages.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getItemPosition(Object object) {
		// The pages are rebuilt whenever the data is replaced.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return items.get(position).title;
	}
}
