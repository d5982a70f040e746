/*
 * Wraps one media container as a queued load: calling isLoaded marks the job active and sends a
 * GetQuery built from the container's subtitle, whose result comes back through a
 * QueryFinishListener. isReady reports that active flag, execute clears it and drops the listener,
 * and the priority is the container's index.
 */
package fi.eldelin.fuugo.jce.loader;

import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.net.GetQuery;

public class JceLoadJob implements LoadJob {
	LoadListener listener;
	private boolean active = false;
	String day = null;
	final MediaContainer container;
	
	JceLoadJob(MediaContainer mc){
		this.container = mc;
	}
	
	JceLoadJob(MediaContainer mc, String day){
		this.container = mc;
		this.day = day;
		
	}
	
	@Override
	public String toString() {
		return "JceLoadJob@" + container;
	}
	
	final void setListener(LoadListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final int getPriority() {
		return container.getIndex();
	}
	
	@Override
	public final MediaItem getMediaItem() {
		return container;
	}
	
	@Override
	public final boolean isReady() {
		return active;
	}
	
	@Override
	public final boolean isLoaded() {
		// Setting active first lets the loader count this job as running and skip it when choosing
		// the next job to start.
		active = true;
		// live containers are loaded for a given day and EPG channel
		final String s = (container instanceof LiveContainer)? container.getSubtitle() + "?day=" +
		day + "&epg_id=" + ((LiveContainer)container).getChannelId() : container.getSubtitle();
		
		new GetQuery(s).send(new QueryFinishListener(this));

		return false;
	}
	
	@Override
	public final void execute() {
	    active = false;
	    listener = null;
	}
}
