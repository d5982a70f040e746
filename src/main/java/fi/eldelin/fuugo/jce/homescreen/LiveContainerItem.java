package fi.eldelin.fuugo.jce.homescreen;

import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;

import java.util.Date;
import java.util.Vector;

/**
 * A live channel container. isLive is true only after enableEpg has run, and the channel id is the
 * EPG id.
 */
final class LiveContainerItem extends MediaContainerItem implements LiveContainer
{
	// object state
	
	private Date airDate = null;
	
	private boolean epgEnabled = false;
	private String epgId = null;
	
	// programs that start at the slot start or lie completely inside the slot
	
    @Override
    public final Vector<ProgramItem> getPrograms2(final Date intervalStart, final Date intervalEnd)
    {
        // Only ProgramItem children count. A program is kept if it starts exactly at
        // intervalStart, or starts later and ends no later than intervalEnd. For a 10:00–11:00
        // slot, 10:00–12:00 and 10:30–11:00 are kept but 10:30–11:30 is not.
        final Vector<ProgramItem> programs = new Vector<ProgramItem>();
        
        String entryMessage = "getPrograms() - " + this;
        String slotStartMessage = "... time slot start: " + intervalStart;
        String slotEndMessage = "... time slot end: " + intervalEnd;
        
		for(MediaItem item : items)
		{
			if (item instanceof ProgramItem)
			{
				ProgramItem program = (ProgramItem) item;
				
	        	Date start = program.getStartTime();
	        	Date end = program.getEndTime();
	        		        	
	        	boolean valid = false;
	        	
	        	if (start.equals(intervalStart))
	        		valid = true;
	        	
	        	if (start.after(intervalStart) && !end.after(intervalEnd))
	        			valid = true;
	        	
	        	if (valid)
	        	{
	        		programs.add(program);
	        		String itemMessage = "... " + item;
	        		String startMessage = "... ... program start: " + start;
	        		String endMessage = "... ... program end: " + end;
	        	}
			}
		}
		
		return programs;
    }
	
	// MediaItem
	
	@Override
	public final String toString()
	{
		return "LiveContainer@" + mediaType + ", title=" + title;
	}

	// livestream MediaItem

	@Override
	public final void setStartTime(Date start)
	{
		airDate = start;
	}

	@Override
	public final Date getStartTime()
	{
		return airDate;
	}

	@Override
	public final Vector<ProgramItem> getProgramsByIndex(final int firstItemIndex, final int itemCount)
	{
		return null;
	}

	@Override
	public final boolean isLive()
	{
		return epgEnabled;
	}

	@Override
	public final String getChannelId()
	{
		return epgId;
	}

	@Override
	public final MediaItem getCurrentItem()
	{
		return null;
	}

	@Override
	public final MediaItem getNextItem()
	{
		return null;
	}

	// construction
	
	LiveContainerItem()
	{
		
	}

	// helpers
	
	// fuugo specific
	
	final void enableEpg()
	{
		epgEnabled = true;
	}
	
	final void setEpgId(final String epgId)
	{
		this.epgId = epgId;
	}

}
