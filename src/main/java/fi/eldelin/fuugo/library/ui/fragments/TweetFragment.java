/*
 * Shows a social-provider search feed for a keyword, with a search field and button, an
 * authorization button, a progress wheel and an empty-state text. The keyword and provider id come
 * from newInstance or the Bundle. onCreate runs after onAttach has cast the host, and it fetches
 * the SocialProvider and ImageFetcher from the host. onStart and update pass a query to
 * updateSearch, which runs search4. search4 searches only when the provider is authorized and
 * otherwise shows the authorization button. Results go to a TweetFeedListener built with this
 * fragment.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.layout;
import fi.eldelin.fuugo.library.R.string;
import fi.eldelin.fuugo.library.ui.adapters.MediaItemAdapter;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.utils.social.SocialProvider;

import java.util.Vector;

public class TweetFragment extends Fragment implements UpdateableFragment {

	private FragmentHelper helper = null; // provides resources of the hosting Activity
	TweetFragment.TweetSelectedListener listener;
	private String providerId = null;
	private String keyword = "";
	private SocialProvider provider;
	EditText searchField;
	private Button searchButton, authButton;
	private TextView emptyView;
	private View progressWheel;
	private ListView feedList;
	MediaItemAdapter adapter;
	private ImageFetcher imageFetcher;
	boolean hasSearched = false;

	/**
	 * With a null provider id no provider is fetched, and both updateSearch and search4 then
	 * return without doing anything.
	 */
	static TweetFragment newInstance(CurtainAdapter.CommentCurtainData obj) {
		TweetFragment f = new TweetFragment();
		f.keyword = obj.keyword;
		f.providerId = obj.providerId;
		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// ensure the containing Activity implements callbacks
		try {
			this.listener = (TweetFragment.TweetSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement TweetSelectedListener");
		}
		try {
			this.helper = (FragmentHelper) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement FragmentHelper");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// restores keyword and provider id only when they are not set yet
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("provider_id") && this.providerId == null) {
				this.providerId = savedInstanceState.getString("provider_id");
			}
			// keyword starts as "" rather than null, so emptiness is the test, and a keyword from
			// newInstance is kept over the saved one.
			if (savedInstanceState.containsKey("keyword") && this.keyword.isEmpty()) {
				this.keyword = savedInstanceState.getString("keyword");
			}
		}
		// obtain SocialProvider
		if (this.providerId != null) {
			// Both lookups go through helper, so they depend on onAttach having run first.
			this.provider = this.helper.getSocialProvider(this.providerId);
		}
		this.imageFetcher = this.helper.getImageFetcher();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("provider_id", this.providerId);
		outState.putString("keyword", this.keyword);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup) inflater.inflate(
				R.layout.fragment_tweet, container, false);
		this.searchField = (EditText) root.findViewById(R.id.search_keyword);
		this.searchButton = (Button) root.findViewById(R.id.search_button);
		this.searchButton.setOnClickListener(new TweetPostClickListener(this));
		this.authButton = (Button) root.findViewById(R.id.startAuthorizationButton);
		this.feedList = (ListView) root.findViewById(R.id.feed_list);
		this.progressWheel = root.findViewById(R.id.progress_wheel);
		this.emptyView = (TextView) root.findViewById(R.id.empty_view);
		this.emptyView.setVisibility(View.GONE);
		// set cards view to feed listview
		this.adapter = new MediaItemAdapter(getActivity());
		
		// Feed cards use the fixed LILLIPUTIAN_SQUARE_L11 metric rather than a section's own
		// layout.
		Metric m = Face.getInstance().getMetric(getActivity(), Section.LayoutCompositionId.LILLIPUTIAN_SQUARE_L11);
		this.adapter.setMetric(m);
		this.feedList.setAdapter(adapter);
		this.feedList.setOnItemClickListener(new TweetItemClickListener(this));
		// hand the image fetcher onto adapter, if necessary
		if (this.adapter != null && this.imageFetcher != null) {
			// The fetcher was taken from the host in onCreate, which runs before onCreateView, and
			// the check skips it when the host returned none.
			this.adapter.setImageFetcher(this.imageFetcher);
		}
		return root;
	}

	/** Empties the feed list. */
	void clearFeed() {
		this.adapter.setItems(new Vector<MediaItem>());
	}

	void search4(String keyword) {
		// For an authorized provider: hide the auth button, store the keyword, clear the list,
		// show the wheel, detach and hide the empty view during the search, then start it.
		if (this.provider == null) return;
		if (this.provider.isAuthorized()) {
			this.authButton.setVisibility(View.GONE);
			this.keyword = keyword;		
			this.adapter.setItems(new Vector<MediaItem>());
			this.progressWheel.setVisibility(View.VISIBLE);
			this.feedList.setEmptyView(null);
			this.emptyView.setVisibility(View.GONE);
			this.provider.startSearch(keyword, new TweetFeedListener(this));
		} else {
			this.authButton.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		this.adapter.startLoading();
		this.updateSearch(this.keyword);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		this.adapter.stopLoading();
	}
	
	private void updateSearch(String query) {
		if (this.provider == null) return;
		// Before a first search, the empty text depends on authorization; when unauthorized, the
		// wheel is hidden and the list shows the authorization_needed text as its empty view. When
		// hasSearched is true, query is ignored and the stored keyword is searched again.
		if (!this.hasSearched) {
			if (this.provider.isAuthorized()) {
				this.emptyView.setText(this.getActivity().getString(R.string.info_nocontent));
			} else {
				this.progressWheel.setVisibility(View.GONE);
				this.emptyView.setText(this.getActivity().getString(R.string.authorization_needed));
				this.feedList.setEmptyView(this.emptyView);
			}
			this.searchField.setText(query);
			this.search4(query);
		} else {
			// has searched 
			this.search4(this.keyword);
		}
	}

	@Override
	public final void update(Object data) {
		// Data that is not a String is ignored.
		if (data instanceof String) {
			this.updateSearch((String) data);
		}
	}

/**
 * Must be implemented by the host activity, as onAttach enforces.
 */
public interface TweetSelectedListener {
	void onTweetSelected(MediaItem item);
}
}
