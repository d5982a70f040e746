package fi.eldelin.fuugo.template.api.mediaitem;

import java.util.Date;
import java.util.Vector;

/**
 * A container for one channel's live EPG. getCurrentItem() and getNextItem() give the entry airing
 * now and the one after it.
 */
public interface LiveContainer extends MediaContainer {

    /**
     * Get current MediaItem for live EPG
     * 
     * @return MediaItem
     */
    public abstract MediaItem getCurrentItem();

    /**
     * Get next MediaItem for live EPG
     * 
     * @return MediaItem
     */
    public abstract MediaItem getNextItem();

    /**
     * Gives channel's ID
     * 
     * @return string
     */
    public abstract String getChannelId();

    /**
     * Live info query parameter.
     * 
     * @return boolean
     */
    public abstract boolean isLive();

    /**
     * Get live EPG as Vector<ProgramItem>
     * 
     * @param indexStart
     * @param indexEnd
     * @return Vector<ProgramItem>
     */
    @Deprecated
    public abstract Vector<ProgramItem> getProgramsByIndex(int indexStart,
            int indexEnd);

    /**
     * Returns live EPG as Vector<ProgramItem>. Use this method instead of
     * getProgramsByIndex().
     * 
     * @param start
     * @param end
     * @return Vector<ProgramItem>
     */
    public abstract Vector<ProgramItem> getPrograms2(Date start, Date end);

    /**
     * Start time of the live stream.
     * 
     * @return time
     */
    public abstract Date getStartTime();

    /**
     * This is the only mutator here. The channel ID, the live flag and the programme lists are
     * read-only through this interface.
     */
    public abstract void setStartTime(Date startTime);
}
