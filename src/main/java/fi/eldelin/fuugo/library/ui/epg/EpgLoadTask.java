/*
 * Background task that turns one EPG page into a flat list of program items ordered column by
 * column for the UI. It pads the page's live items with placeholder streams up to the slot count
 * and builds a prime timetable over the page's days. It then fills each live item's three-hour
 * slots with its programs, evens out slot sizes with placeholders, adds day separators, and
 * interleaves the rows. The listener is held weakly and gets onEpgLoaded or onEpgCancelled on the
 * main thread. A cancellation between steps returns an empty list.
 */
package fi.eldelin.fuugo.library.ui.epg;

import android.os.AsyncTask;

import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory.PlaceHolderLiveStream;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;

import java.lang.ref.WeakReference;
import java.util.Vector;

final class EpgLoadTask extends AsyncTask<EpgPageData, Void, Vector<MediaItem>> {
	/**
	 * Weak so that a running task does not keep a discarded listener alive; callbacks are dropped
	 * once it has been collected.
	 */
	private final WeakReference<NewsPaperEpgCollector.EpgCollectorListener> listenerRef;

	public EpgLoadTask(NewsPaperEpgCollector.EpgCollectorListener listener) {
		listenerRef = new WeakReference<NewsPaperEpgCollector.EpgCollectorListener>(listener);
	}


		@Override
		protected Vector<MediaItem> doInBackground(EpgPageData... params) {
			final long startTime = System.currentTimeMillis();

			// Only the first argument is read, so execute must be given at least one page.
			final EpgPageData page = params[0];

			final Vector<MediaItem> paperItems = new Vector<MediaItem>();
			paperItems.addAll(page.getLiveItems());

			final int foundCount = paperItems.size();
			final int slotCount = page.getSlotCount();
			// For example, 3 live items with a slot count of 5 get 2 placeholder streams appended.
			if (foundCount < slotCount) { // fill it with placeholders for UI
				int missingCount = slotCount - foundCount;
				while (missingCount-- > 0) {
					final CeMediaItemFactory.PlaceHolderLiveStream placeholder = new CeMediaItemFactory.PlaceHolderLiveStream();
					paperItems.add(placeholder);
				}
			}

			// build the Prime time table
			final PrimeTimetable timetable = NewsPaperEpgCollector
					.createTimetable(paperItems, page.getCurrentDay() - 1);

			if (isCancelled()) {
				return new Vector<MediaItem>();
			}

			boolean primeTimesHavePrograms = false;
			for (MediaItem item : paperItems) {
				final Vector<PrimeTime> primeTimes = timetable
						.getPrimeTimesFor(item);
				if (item instanceof LiveContainer) {
					final LiveContainer liveStream = (LiveContainer) item;
					for (PrimeTime primeTime : primeTimes) {
						Vector<?> programs = null;
						if (NewsPaperEpgCollector.useExactRange)
							programs = liveStream.getPrograms2(
									primeTime.startDate, primeTime.endDate);
						else
							programs = liveStream.getProgramsByIndex(
									(int) (primeTime.getStartMillis() / 1000 - 60),
									(int) (primeTime.getEndMillis() / 1000 - 60));
						if (!programs.isEmpty()) {
							primeTimesHavePrograms = true;
						}
						for (int k = 0; k < programs.size(); k++) {
							primeTime.addProgram((ProgramItem) programs.get(k));
						}
					}
				}
			}

			if (isCancelled()) {
				return new Vector<MediaItem>();
			}

			// When no slot received a program, both this padding and the row assembly below are
			// skipped, so the task returns an empty list.
			if (primeTimesHavePrograms) {
				timetable.fillPlaceholders();
				if (isCancelled()) {
					return new Vector<MediaItem>();
				}

				timetable.addDaySeparators();
				if (isCancelled()) {
					return new Vector<MediaItem>();
				}
			}

			if (isCancelled()) {
				return new Vector<MediaItem>();
			}
			// assemble Program rows for each Live Channel item

			final Vector<MediaItem> result = new Vector<MediaItem>();
			if (primeTimesHavePrograms) {
				final Vector<ItemPrimeTimes> itemRows = timetable.itemRows;
				for (ItemPrimeTimes itemRow : itemRows) {
					itemRow.assemblePrograms();
				}

				// add to result Vector by columns
				boolean isDone = false;
				// Each pass takes the head program of every row in turn, so the result lists
				// slot-aligned entries column by column. The loop ends after a pass in which some
				// row was already empty, and the rows after it in that pass still contribute.
				while (!isDone) {
					for (ItemPrimeTimes itemRow : itemRows) {
						if (itemRow.assembledPrograms == null)
							throw new IllegalStateException(
									"You must assemble Programs first!");

						if (!itemRow.assembledPrograms.isEmpty()) {
							if (itemRow.assembledPrograms == null)
								throw new IllegalStateException(
										"You must assemble Programs first!");

							final MediaItem firstProgram = itemRow.assembledPrograms
									.firstElement();
							itemRow.assembledPrograms.remove(0);
							result.add(firstProgram);
						} else {
							isDone = true;
						}
					}
				}
			}

			if (isCancelled()) {
				return new Vector<MediaItem>();
			}

			return result;
		}
	
	
	
	@Override
	protected void onCancelled(Vector<MediaItem> result) {
		NewsPaperEpgCollector.EpgCollectorListener listener = listenerRef.get();
		if (listener != null) {
			listener.onEpgCancelled();
		}
	}

	@Override
	protected void onPostExecute(Vector<MediaItem> result) {
		NewsPaperEpgCollector.EpgCollectorListener listener = listenerRef.get();
		if (listener != null) {
			listener.onEpgLoaded(result);
		}
	}



}
