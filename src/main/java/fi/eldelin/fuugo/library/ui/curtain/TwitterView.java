/*
 * Searches a social feed and lists the results, taking the keyword from a MediaItem's hashtags or
 * its id. setTwitterBuilderParam supplies the provider and image fetcher; it must come before any
 * search or load, since both read the provider. A search clears the list, shows a progress wheel
 * and hands a TwitterFeedListener to the provider. If the provider is not authorized, the curtain
 * listener is told to close instead.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.string;
import fi.eldelin.fuugo.library.ui.adapters.MediaItemAdapter;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TwitterView extends LinearLayout implements CurtainItem {

	EditText searchInput;

	private TextView emptyView;
	private Button searchButton;
	private ListView feedList;
	private View progressWheel;
	MediaItemAdapter adapter;
	private ImageFetcher imageFetcher;
	private SocialProvider socialProvider;
	/**
	 * The last keyword sent while authorized; loadMediaItem reuses it when searchPending is set.
	 */
	private String keyword = "";
	boolean searchPending = false;
	CurtainEventListener listener;

	public TwitterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		searchInput = (EditText) findViewById(R.id.search_keyword);
		searchButton = (Button) findViewById(R.id.search_button);
		searchButton.setOnClickListener(new TwitterClickListener(this));

		feedList = (ListView) findViewById(R.id.feed_list);
		progressWheel = findViewById(R.id.progress_wheel);

		emptyView = (TextView) findViewById(R.id.empty_view);
		emptyView.setVisibility(View.GONE);

		adapter = new MediaItemAdapter(getContext());
		Metric metric = Face.getInstance().getMetric(getContext(), Section.LayoutCompositionId.LILLIPUTIAN_SQUARE_L11);
		adapter.setMetric(metric);

		feedList.setAdapter(adapter);
		feedList.setOnItemClickListener(new TwitterItemClickListener(this));
		feedList.setOnTouchListener(new TwitterTouchListener(this));

		// Takes effect only if the builder param was applied first; otherwise
		// setTwitterBuilderParam attaches the fetcher later, so either order works.
		applyImageFetcher();
	}

	public void setTwitterBuilderParam(CurtainItemFactory.TwitterBuilderParam param) {
		this.socialProvider = param.socialProvider;
		this.imageFetcher = param.imageFetcher;
		applyImageFetcher();
	}

	private void applyImageFetcher() {
		if (adapter != null && imageFetcher != null) {
			adapter.setImageFetcher(imageFetcher);
		}
	}

	/** Hides the soft keyboard opened for the search input. */
	void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}

	void search(String keyword) {

		String message = "search() - " + keyword;

		// Throws NullPointerException if setTwitterBuilderParam has not run.
		if (socialProvider.isAuthorized()) {

			this.keyword = keyword;
			adapter.setItems(new Vector<MediaItem>());
			progressWheel.setVisibility(View.VISIBLE);
			// Unbinds the empty view, so during the request an empty list shows only the progress
			// wheel, not the empty message.
			feedList.setEmptyView(null);
			emptyView.setVisibility(View.GONE);

			SocialProvider provider = socialProvider;
			TwitterFeedListener feedListener = new TwitterFeedListener(this);
			provider.requestFeed(keyword, feedListener);
		}

		// not authorized
		else {
			// Without a listener, an unauthorized search does nothing further.
			if (listener != null) {
				listener.onClose();
			}
		}
	}

	@Override
	public final void onShow() {
		adapter.startLoading();
	}

	@Override
	public final void onHide() {		
		adapter.stopLoading();
	}

	@Override
	public final void loadVideo(Video video) {
	}

	/**
	 * With no search pending, the keywords come from the description's hashtags, or from the item
	 * id if there are none. Example: "Live #news and #match_day" gives "news match_day " with a
	 * trailing space, since \w matches letters, digits and underscore. The description must be
	 * non-null.
	 */
	@Override
	public final void loadMediaItem(MediaItem mediaItem) {

		if (!searchPending) {

			if (socialProvider.isAuthorized()) {
				emptyView.setText(getContext().getString(R.string.info_nocontent));
			}

			else {
				progressWheel.setVisibility(View.GONE);			// remove progress wheel
				// When unauthorized, this message becomes the list's empty view; the search below
				// then calls onClose.
				emptyView.setText(getContext().getString(R.string.authorization_needed));
				feedList.setEmptyView(emptyView);
			}

			String search = mediaItem.getProperty(MediaItem.Property.DESCRIPTION);
			String keywords;

			if (search.contains("#")) {	// search keyword string
				Pattern pattern = Pattern.compile("#(\\w+)");
				Matcher matcher = pattern.matcher(search);
				StringBuffer sb = new StringBuffer();
				while (matcher.find()) {
					sb.append(matcher.group(1));
					sb.append(" ");
				}
				keywords = sb.toString();
			}

			else {
				keywords = mediaItem.getId();
			}

			searchInput.setText(keywords);

			// load
			search(keywords);			
		}

		else {
			// A pending search repeats the last keyword instead of deriving one from the item.
			search(keyword);
		}
	}

	@Override
	public final View getView() {
		return this;
	}

	@Override
	public final boolean isItemFocusable() {
		return true;
	}

	@Override
	public final boolean isFullScreen() {
		return false;
	}

	@Override
	public void setCurtainEventListener(CurtainEventListener curtainEventListener) {
		this.listener = curtainEventListener;
	}

	@Override
	public final void onDestroy() {
		// Clears the pending flag, so a later load derives its keyword afresh.
		searchPending = false;
	}
}
