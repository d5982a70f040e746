/*
 * Shows a channel's program guide as a list with day separators and marks the program on air. It
 * moves that mark forward by posting a delayed update for when the next program starts. A
 * LiveContainer arrives through loadMediaItem; while visible, the view either lists the
 * container's own programs or asks its loader for fresh data, which returns in onMediaItemLoaded.
 * onShow must run before loads take effect, since it sets the visible flag and registers with the
 * loader; onHide undoes this, collapses seen containers and cancels pending work. Reaching the
 * last program triggers requestUpdate for the next day, within the number of days the container
 * declares.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.anim;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.string;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory.DaySeparator;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.LoadMoreScrollListener;
import fi.eldelin.fuugo.library.ui.adapters.ProgramAdapter;
import fi.eldelin.fuugo.library.ui.epg.EpgHelper;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;
import fi.eldelin.fuugo.utils.TextHelper;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * EPG as a curtain item - loading the EPG data initially.
 */
public class MiniEpgView extends FrameLayout implements CurtainItem, MediaItemLoadListener {

	/**
	 * Static, so every instance shares it. It holds the last list from onMediaItemLoaded and is
	 * shown at once for a playable container while that container's fresh load is pending.
	 */
	private static final Vector<MediaItem> cachedItems = new Vector<MediaItem>();

	ProgramAdapter adapter;

	private ListView listView;

	private MediaItemLoader loader = MediaItemLoaderFactory.create();

	/**
	 * Every LiveContainer passed in since the last onHide, without duplicates, so onHide can
	 * collapse each one.
	 */
	private Vector<LiveContainer> liveContainers = new Vector<LiveContainer>();

	/**
	 * The container currently shown; null before the first load and after onHide. hasMoreDays and
	 * requestUpdate read it.
	 */
	private LiveContainer liveContainer;
	/**
	 * Holds at most one pending program-change update, since each post first clears the queue.
	 */
	private Handler handler = new Handler();
	private boolean visible = false;
	/**
	 * True between requestUpdate and the next onMediaItemLoaded. It marks a next-day load, so the
	 * list is not scrolled back to the current program.
	 */
	private boolean updating = false;
	private LoadMoreScrollListener loadMoreListener;
	CurtainEventListener listener;

	public MiniEpgView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		listView = (ListView) findViewById(R.id.epg_list);
		adapter = new ProgramAdapter(getContext());
		adapter.enableProgressUpdates();
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(R.id.epg_empty_view));

		LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(listView.getContext(),
				R.anim.fade_in));
		listView.setLayoutAnimation(controller);

		// The scroll listener drives next-day loading; hasMoreDays switches it off once the last
		// declared day is shown.
		loadMoreListener = new LoadMoreScrollListener(listView, new MiniEpgLoadMoreListener(this));
		listView.setOnScrollListener(loadMoreListener);
		listView.setOnTouchListener(new MiniEpgTouchListener(this));
	}

	public final void disableTouch() {
		listView.setOnTouchListener(null);
	}

	/**
	 * Records the container even while hidden, but changes the screen only while visible. A
	 * container still showing the previous day's live events triggers a next-day request. A
	 * playable one shows the cached list and reloads. Any other is listed from its own children.
	 */
	@Override
	public final void loadMediaItem(MediaItem mediaItem) {

		if (mediaItem instanceof LiveContainer) {

			// cache
			if (!liveContainers.contains(mediaItem)) {
				liveContainers.add((LiveContainer) mediaItem);
			}

			// visible
			liveContainer = (LiveContainer) mediaItem;

			if (visible) {

				liveContainer.setExpanded(true);

				if (!EpgHelper.isLiveFromPreviousDay(mediaItem)) {

					if (liveContainer.isPlayable()) {

						// show previous
						adapter.setItems(new Vector<MediaItem>(cachedItems));

						// update
						String message = "loadData() - " + liveContainer;

						// The result reaches onMediaItemLoaded only because onShow registered this
						// view as a loader listener.
						if (liveContainer.isPlayable() && loader.isLoadable(liveContainer)) {
							loader.loadItem(liveContainer);
						}
					}

					else {

						Vector<MediaItem> items = buildItemList(mediaItem);

						showItems(items);

						// Uses the same list that showItems just set; this call marks the on-air
						// program, scrolls to it and schedules the next change.
						showItemsAndSelect(items, true);

						if (!hasMoreDays()) {
							loadMoreListener.disableLoadMore();
						}
					}
				}

				else {	// old events are not shown on live mode
					requestUpdate();
				}
			}
		}

		else {
			String message = "update() - ERROR - LiveContainer expected, got: " + mediaItem;
		}
	}

	/**
	 * Replaces the static cache with the result. After a requestUpdate load, the scroll position
	 * is kept and the load-more listener is released; a normal load scrolls to the current
	 * program.
	 */
	@Override
	public final void onMediaItemLoaded(MediaItemLoadListener loadListener, MediaItem item, boolean fromUpdate) {

		String message = "onLoaded() - " + item;

		final Vector<MediaItem> items = buildItemList(item);

		if (updating) {
			updating = false;
			loadMoreListener.setLoading(false);

			showItems(items);
			showItemsAndSelect(items, false);
		}

		else {
			showItems(items);
			showItemsAndSelect(items, true);			
		}

		cachedItems.clear();
		cachedItems.addAll(items);

		if (!hasMoreDays()) {
			loadMoreListener.disableLoadMore();
		}
	}

	/**
	 * Precondition: EPG_DAYS holds a decimal integer, or parseInt throws NumberFormatException.
	 * Example: EPG_DAYS "3" with the container starting at day index 2 gives 2 == 3-1, so false;
	 * index 0 or 1 gives true.
	 */
	private boolean hasMoreDays() {
		int numDays = Integer.parseInt(liveContainer.getProperty(MediaItem.Property.EPG_DAYS));
		int dayNumber = TextHelper.daysBetween(Calendar.getInstance().getTime(), liveContainer.getStartTime()); // today=0
		return dayNumber != (numDays - 1);
	}

	/**
	 * Keeps only ProgramItem children and puts a DaySeparator before the first program of each day
	 * of the year. Example: programs at 22:00 and 23:30 on one day and 00:30 on the next give
	 * [separator, program, program, separator, program]. A separator is always followed by a
	 * program. A non-container, or a container with no programs, gives an empty list.
	 */
	private static Vector<MediaItem> buildItemList(MediaItem epg) {

		Vector<MediaItem> items;

		if (epg instanceof MediaContainer) {

			MediaContainer container = (MediaContainer) epg;
			Vector<MediaItem> epgItems = container.getItems();
			items = new Vector<MediaItem>();

			// add day separators
			Calendar calendar = Calendar.getInstance();
			int lastDay = -1;

			for (MediaItem epgItem : epgItems) {
				
				if (epgItem instanceof ProgramItem) {
					
					calendar.setTime(((ProgramItem) epgItem).getStartTime());
					int day = calendar.get(Calendar.DAY_OF_YEAR);
					
					if (lastDay != day) {
										
						// format
						String string = TextHelper.formatCalendar(calendar);
						
						// add separator
						String message = "... adding: " + string;
						CeMediaItemFactory.DaySeparator separator = new CeMediaItemFactory.DaySeparator(string);
						items.add(separator);
						
						lastDay = day;
					}

					items.add(epgItem);
				}
			}
		}

		else {
			items = new Vector<MediaItem>();
		}

		return items;
	}

	private void showItems(final Vector<MediaItem> items) {

		adapter.setItems(items);

		// The click listener gets the same list object the adapter shows, so list positions map to
		// the same items.
		listView.setOnItemClickListener(new MiniEpgItemClickListener(this, items));
	}

	private void showItemsAndSelect(final Vector<MediaItem> items, boolean doSelection) {

		// get index
		int index = EpgHelper.indexOfCurrentProgram(items);

		// set adapter
		if (index != -1) {
			// An index of -1 means no program is on air; the adapter's current item then stays as
			// it was, but scheduling still runs.
			MediaItem mediaItem = items.get(index);
			adapter.setCurrentItem((ProgramItem) mediaItem);
		}

		if (doSelection) {
			listView.setSelection(index);
		}

		scheduleNextProgram(index, items);
	}

	/**
	 * Example: for [separator, A, B] with A on air at index 1, next index 2 is B. With index -1,
	 * the list's first program is scheduled. A separator in the next slot is skipped, and
	 * buildItemList ensures a program follows it. When the on-air item is last, the load-more
	 * listener is marked loading and the next day is requested if more days are declared.
	 */
	void scheduleNextProgram(final int currentOnAirIndex, final Vector<MediaItem> items) {

		if (items.size() > 0) {

			if (currentOnAirIndex < items.size() - 1) {

				int nextIndex = currentOnAirIndex + 1;
				MediaItem next = items.get(nextIndex);

				if (next instanceof CeMediaItemFactory.DaySeparator) {	// skip day separator item
					nextIndex++;
					next = items.get(nextIndex);
				}

				if (next instanceof ProgramItem) {

					ProgramItem program = (ProgramItem) next;
					Calendar calendar = Calendar.getInstance();
					long currentTime = calendar.getTimeInMillis();
					Date programDate = program.getStartTime();
					calendar.setTime(programDate);
					long programTime = calendar.getTimeInMillis();
					// Milliseconds until the next program starts. If that start has passed, the
					// value is negative, and Handler treats a negative delay as zero, so the
					// update runs at once.
					long delay = programTime - currentTime;

					String programMessage = "... next program: " + program;
					String delayMessage = "... starts in: " + delay + " ms (" + TextHelper.formatMillis(delay) + ")";

					// Drops any earlier pending update so only the newest schedule fires.
					handler.removeCallbacksAndMessages(null);

					handler.postDelayed(new MiniEpgUpdateRunnable(this, program, currentOnAirIndex, items), delay);					
				}
			}

			// no more elements
			else {

				loadMoreListener.setLoading(true);

				if (hasMoreDays()) {
					requestUpdate();
				}
			}
		}		
	}

	/**
	 * Request the loader for the data of the next day
	 */
	final void requestUpdate() {
		// Does nothing if the loader refuses the container. Otherwise it asks for the day after
		// the container's start time, or for today when there is no start time: a container
		// starting on day N requests day N+1.
		if (loader.isLoadable(liveContainer)) {
			
			// show "Updating..."
			{
				Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.updating), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

			// Set before the load so that onMediaItemLoaded keeps the list position instead of
			// jumping to the on-air program.
			updating = true;

			// set time
			Calendar calendar = Calendar.getInstance(); // today

			Date time = liveContainer.getStartTime();
			
			boolean add = false;

			if (time == null) {
				time = new Date();
			}

			else {
				add = true;
			}

			calendar.setTime(time);

			if (add) {
				calendar.add(Calendar.DAY_OF_YEAR, 1);
			}

			// update
			loader.loadItemWithArgs(liveContainer, calendar.getTime());
		}
	}

	/**
	 * Must come before loads: loadMediaItem leaves the screen alone while not visible, and results
	 * arrive only while this view is registered with the loader.
	 */
	@Override
	public final void onShow() {
		visible = true;
		loader.addListener(this);
		adapter.startLoading();
	}

	@Override
	public final void onHide() {

		visible = false;

		for (LiveContainer mediaItem : liveContainers) {
			mediaItem.setExpanded(false);
		}

		liveContainers.clear();
		liveContainer = null;

		adapter.stopLoading();
		loader.cancel();
		loader.removeListener(this);
		// Removes the pending program-change update so nothing touches the list after hiding.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public final void loadVideo(Video video) {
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
	}
}
