/*
 * Parses a fetched response for a JceLoadJob off the UI thread and reports the result to the job's
 * listener. doInBackground picks the parse method by the media type of job.container;
 * onPostExecute then calls onLoaded with the items, or onFailed when the result is null, which
 * happens when a parse exception was caught.
 */
package fi.eldelin.fuugo.jce.loader;

import android.os.AsyncTask;

import fi.eldelin.fuugo.jce.homescreen.JceMediaItemFactory;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;
import fi.eldelin.fuugo.utils.TextHelper;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParserException;

final class ParseTask extends AsyncTask<String, Integer, Vector<MediaItem>> {
	private final JceLoadJob job;
	
	ParseTask(JceLoadJob job) {
		this.job = job;
	}

	@Override
	protected final Vector<MediaItem> doInBackground(String... params) {
		return parseItems(params);
	}
	
	@Override
    protected final void onPostExecute(Vector<MediaItem> result) {
    	// Runs on the UI thread after doInBackground; a job without a listener gets no report
    	// either way.
    	if (result != null) {
    		if (job.listener != null) {
    			job.listener.onLoaded(job, result);
    		}
    	} else {
    		if (job.listener != null) {
    			job.listener.onFailed(job);
    		}
    	}
    }
	
	private Vector<MediaItem> parseItems(String... params) {
		// Only the first argument is read; it is the response body passed by QueryFinishListener.
		final String data = params[0];
		
		final MediaItemParser parser = new MediaItemParser();
		
		Vector<MediaItem> items = null;
		
		try {
			final MediaType t = job.container.getMediaType();
			
			if (t == MediaType.SEARCH) {
				items = parser.parse(data);
				final MediaType searchType = ((SearchContainer) job.container).getSearchType();
				if (searchType == MediaType.CLIP) {
					// For clip searches the first parsed item is unwrapped whatever the count, and
					// its children become the result.
					items = collectItems(items);
				}
			} else if (t == MediaType.PLAYLIST) {
				items = parser.parse(data);
				// A playlist response with exactly one item is taken as the playlist's own element
				// and unwrapped; with any other count the parsed items are returned as they are.
				if (items.size() == 1) {
					items = collectItems(items);
				}
			} else if (t == MediaType.LIVESTREAM) {
				items = parser.parseLivestream(data);
				final LiveContainer liveStream = (LiveContainer) job.container;
				// The live container's start time comes from job.day, not from the parsed
				// programs.
				final Date startTime = TextHelper.parseDate(job.day);
				liveStream.setStartTime(startTime);
			} else {
				items = parser.parse(data);
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return items;
	}
	
	private Vector<MediaItem> collectItems(Vector<MediaItem> items) {
		// Expects at least one item, and the first must be a MediaContainer; firstElement throws
		// on an empty vector. The container is linked under job.container, and its children become
		// the result.
		final MediaContainer container = (MediaContainer) items.firstElement();
		JceMediaItemFactory.addChildItem(job.container, container);
		return container.getItems();
	}
}
