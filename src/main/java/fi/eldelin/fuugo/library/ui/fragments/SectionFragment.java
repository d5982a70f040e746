/*
 * Shows the media items of one page section in a grid and opens a tapped item according to its
 * access status and media type. The section's DataAddress comes from newInstance or is restored
 * from the Bundle under "address". onCreateView finds the section among the host's pages with a
 * DataAddressResolver, sizes the grid from the section's metric and starts resolving content. The
 * resolver calls back onSectionReady or onItemReady, which fill the adapter and bind click
 * listeners that lead to goToNextActivity. The host must implement FragmentHelper and Messenger.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.layout;
import fi.eldelin.fuugo.library.ui.adapters.MediaItemAdapter;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver;
import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver.EventListener;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;

import java.util.Vector;

public class SectionFragment extends Fragment implements
		DataAddressResolver.EventListener {
	FragmentHelper helper = null; // provides resources of the hosting activity
	private DataAddressResolver resolver;
	DataAddress address;
	private GridView grid;
	private MediaItemAdapter adapter;
	Messenger messenger = null;
	private String name = "";

	// opens the selected item according to its status and type
	void goToNextActivity(MediaItem item, VideoStatus status) {
		// Any status other than SUBSCRIBED or FREE goes to the host together with the item's
		// address, and nothing is opened here.
		if (status != VideoStatus.SUBSCRIBED && status != VideoStatus.FREE) {
			DataAddress itemAddress = DataAddress.forContentOnly(this.address.getPage(),
					this.address.getSection(), item.getIndex());
			this.helper.handleVideoStatus(status, itemAddress);
		} else {
			DataAddress itemAddress = DataAddress.forContentOnly(this.address.getPage(),
					this.address.getSection(), item.getIndex());
			// PLAYLIST and LIVESTREAM both open the player with a content-only address, while
			// MOVIE and SHOW open their own screens.
			MediaItem.MediaType type = item.getMediaType();
			if (type == MediaItem.MediaType.PLAYLIST) {
				this.messenger.openPlayer(ActivityLauncher.createPlayerConfig(item), itemAddress);
			} else if (type == MediaItem.MediaType.LIVESTREAM) {
				this.messenger.openPlayer(ActivityLauncher.createPlayerConfig(item), itemAddress);
			} else if (type == MediaItem.MediaType.MOVIE) {
				this.messenger.openMovie(itemAddress, "genre");
			} else if (type == MediaItem.MediaType.SHOW) {
				this.messenger.openShow(itemAddress, "show");
			} else if (type == MediaItem.MediaType.CLIP) {
				// Clips use a forSectionFocus address rather than forContentOnly, so the player gets a
				// playback address.
				PlayerConfig config = ActivityLauncher.createPlayerConfig(item);
				DataAddress playbackAddress = DataAddress.forSectionFocus(this.address.getPage(),
						this.address.getSection(), item.getIndex());
				this.messenger.openPlayer(config, playbackAddress);
			}
			// other types are not supported
		}
	}

	public static SectionFragment newInstance(DataAddress address) {
		SectionFragment f = new SectionFragment();
		f.address = address;
		return f;
	}

	@Override
	public String toString() {
		return "SectionFragment@name=" + this.name;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// ensure the containing Activity implements callbacks
		try {
			// Both casts are checked at attach time, so a host missing either interface fails
			// before onCreateView or goToNextActivity uses helper or messenger.
			this.helper = (FragmentHelper) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement FragmentHelper");
		}
		try {
			this.messenger = (Messenger) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement Messenger");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// restores DataAddress only when it's null
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("address")
				&& this.address == null) {
			this.address = savedInstanceState.getParcelable("address");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("address", this.address);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A fresh resolver is built on each view creation, with this fragment as listener, and it
		// needs the host's pages before findSection can locate the address.
		this.resolver = new DataAddressResolver();
		this.resolver.setEventListener(this);
		Vector<Page> pages = this.helper.getPages();
		this.resolver.setPages(pages);
		// init view
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_section, container, false);
		this.grid = (GridView) rootView.findViewById(R.id.section_grid);
		this.adapter = new MediaItemAdapter(getActivity());
		this.grid.setAdapter(this.adapter);
		View emptyView = rootView.findViewById(R.id.empty_view);
		this.grid.setEmptyView(emptyView);
		// set metric
		Section s = this.resolver.findSection(this.address);
		// name only feeds toString. The grid's column count comes from metric.columns and its
		// column width from metric.padding.
		this.name = s.getName();
		Metric metric = Face.getInstance().getMetric(getActivity(),
				s.getLayoutComposition(), s.getRules());
		this.grid.setNumColumns(metric.columns);
		this.grid.setColumnWidth(metric.padding);
		this.adapter.setMetric(metric);
		// hand image-loading helper on
		this.adapter.setImageFetcher(this.helper.getImageFetcher());
		// init data-loading
		this.resolver.resolveContent(this.address);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Adapter loading runs only between onStart and onStop, and onStop also halts the
		// resolver.
		this.adapter.startLoading();
	}

	@Override
	public void onStop() {
		super.onStop();
		this.adapter.stopLoading();
		this.resolver.stopLoading();
	}

	@Override
	public final void onItemNeedsLoad(MediaItem item) {
		// NOP
	}

	@Override
	public final void onError(String errorMessage) {
		// NOP
	}

	@Override
	public final void onItemReady(MediaItem item) {
		// Containers are handled only while the resolver is loading. A section whose only item is
		// a non-empty container expands the loaded item's children into the grid. A section with
		// two items, or with one empty or non-container item, shows its playable items instead.
		if (item instanceof MediaContainer && this.resolver.isLoading()) {
			Section s = this.resolver.findSection(this.address);
			boolean autoExpand = false;
			Vector<MediaItem> sectionItems = s.getItemList();
			if (sectionItems.size() == 1) {
				MediaItem firstItem = sectionItems.firstElement();
				if (firstItem instanceof MediaContainer
						&& !((MediaContainer) firstItem).isEmpty2()) {
					autoExpand = true;
				}
			}
			if (autoExpand) {
				Vector<MediaItem> childList = ((MediaContainer) item).getItems();
				this.adapter.setItems(childList);
				bindItemClicks(childList);
			} else {
				Vector<MediaItem> playableItems = ((MediaItemSection) s).getPlayableItems();
				this.adapter.setItems(playableItems);
				bindItemClicks(playableItems);
			}
			
		}
	}

	@Override
	public final void onSectionReady(MediaItemSection s) {
		// Search sections list every item with a MediaItemOpenListener, while other sections list
		// only playable items with the regular click listener. Both then move focus to the grid.
		if (s.getContentType() == MediaItem.MediaType.SEARCH) {
			this.adapter.setItems(s.getItemList());
			Vector<MediaItem> itemList = s.getItemList();
			this.grid.setOnItemClickListener(new MediaItemOpenListener(this, itemList));
			this.grid.requestFocus();
		} else {
			this.adapter.setItems(s.getPlayableItems());
			this.bindItemClicks(s.getPlayableItems());
			this.grid.requestFocus();
		}
		
	}

	/**
	 * Replaces any earlier click listener on the grid with one bound to this fragment and the
	 * given items.
	 */
	private void bindItemClicks(Vector<MediaItem> items) {
		this.grid.setOnItemClickListener(new MediaItemClickListener(this, items));
	}

}
