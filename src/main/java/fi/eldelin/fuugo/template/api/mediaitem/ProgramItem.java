package fi.eldelin.fuugo.template.api.mediaitem;

import java.util.Date;

/**
 * One EPG entry with fixed start and end times. getDurationMinutes() gives its length in whole
 * minutes.
 */
public interface ProgramItem extends MediaItem {

	/**
	 * Get ProgramItem's start time
	 * 
	 * @return date
	 */
	public abstract Date getStartTime();

	/**
	 * Get ProgramItem's end time
	 * 
	 * @return date
	 */
	public abstract Date getEndTime();

	/**
	 * Return duration in minutes
	 * 
	 * @return duration in minutes
	 */
	public abstract int getDurationMinutes();
	
	/**
	 * Checks if ProgramItem is flagged to be recorded
	 * @return boolean
	 */
	public abstract boolean isRecording();

}
