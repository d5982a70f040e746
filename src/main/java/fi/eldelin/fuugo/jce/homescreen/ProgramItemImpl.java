/*
 * Program guide entry with start and end dates and a duration stored in milliseconds, all set by
 * createProgram. getDurationMinutes uses integer division, so 5,399,999 ms reads as 89 minutes.
 */
package fi.eldelin.fuugo.jce.homescreen;

import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;

import java.util.Date;

final class ProgramItemImpl extends MediaItemImpl implements ProgramItem
{
	// object state
	
	private Date startTime;
	private Date endTime;
	/**
	 * Stays 0 until setDuration is called, so getDurationMinutes reports 0 for a program that was
	 * never given a duration.
	 */
	private int durationMs;

	private String extra = null;
	
	// MediaItem
	
	@Override
	public final String toString()
	{
		return "ProgramItem@" + mediaType + ", title=" + title;
	}
	
	// program MediaItem

	@Override
	public final Date getStartTime()
	{
		return startTime;
	}

	@Override
	public final Date getEndTime()
	{
		return endTime;
	}

	@Override
	public final int getDurationMinutes()
	{
		return durationMs / 60000;
	}

	@Override
	public final boolean isRecording()
	{
		return false;
	}

	// construction
	
	ProgramItemImpl()
	{
		
	}

	// helpers
	
	final void setStartTime(Date start)
	{
		startTime = start;
	}
	
	final void setEndTime(Date end)
	{
		endTime = end;
	}
	
	final void setDuration(int durationMs)
	{
		this.durationMs = durationMs;
	}
}
