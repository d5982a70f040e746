/*
 * Presents one live-stream Program as a non-playable ProgramItem. The constructor parses the
 * program's ISO start and end strings once into Dates and a millisecond duration. The getters
 * serve those stored values or forward to the Program. getName builds a start-end time label
 * lazily and keeps it in cachedTimeRange, while getProperty goes through CeMediaItemFactory. The
 * playback queries answer false or NOT_PLAYABLE, and the item has no children or resources.
 */
package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.utils.TextHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Implementation of the ProgramItem interface for a program within a
 * live stream. Wraps a Program with the read methods provided in the
 * MediaItem interface; it is not playable.
 */
final class CeProgramItem implements ProgramItem {

    private final Program program;
    private final Date startDate;
    private final Date endDate;
    /**
     * End minus start in milliseconds, narrowed to int; only getDurationMinutes reads it.
     */
    private final int durationMillis;
    /**
     * Filled on the first getName call that sees a non-null startDate, and reused after that.
     */
    private String cachedTimeRange = null;

    /**
     * Package-visible entry point; the byte argument is ignored and construction goes to the
     * private constructor.
     */
    CeProgramItem(Program prog, byte b) {
        this(prog);
    }

    @Override
    public Object getRawData() {
        return program;
    }
    
    /**
     * Both times go through the same Calendar, and the duration is the difference of their epoch
     * milliseconds; a 20:00 to 21:30 program gives 5,400,000.
     */
    private CeProgramItem(Program prog) {
        program = prog;
        startDate = TextHelper.parseIsoDate(program.getStartTime());
        endDate = TextHelper.parseIsoDate(program.getEndTime());
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        long millis1 = cal.getTimeInMillis();
        cal.setTime(endDate);
        long millis2 = cal.getTimeInMillis();
        durationMillis = (int)(millis2 - millis1);
    }
    
    @Override
    public String toString() {
        // Shows the title, or a placeholder text when program is null.
        return ((program != null) ? "ProgramItem@Program="
            + program.getTitle() : "ProgramItem@placeholder");
    }
    
    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public String getId() {
        // The title serves as the id, so two programs with the same title share it.
        return program.getTitle();
    }
    
    @Override
    public String getName() {
        String name;
        if (startDate != null) {
            if (cachedTimeRange == null) {
                // The label is the formatted start, a hyphen and the formatted end; a null
                // startDate gives a fixed text instead and caches nothing.
                String time = TextHelper.formatTime(startDate) + "-";
                cachedTimeRange = time + TextHelper.formatTime(endDate);
            }
            name = cachedTimeRange;
        } else {
            name = "start time not available";
        }
        return name;
    }

    @Override
    public String getSummary() {
        return program.getDescription();
    }

    @Override
    public int getIndex() {
        return program.getObjectId();
    }

    @Override
    public String getResource(Resource type) {
        return "";
    }

    @Override
    public Date getStartTime() {
        return startDate;
    }
    
    @Override
    public Date getEndTime() {
        return endDate;
    }
    
    @Override
    public int getDurationMinutes() {
        // Integer division truncates: 5,400,000 ms gives 90, and 119,999 ms gives 1.
        return durationMillis / 60000;
    }
    
    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public boolean isFree() {
        return false;
    }

    @Override
    public String getProperty(Property prop) {
        // Looked up through CeMediaItemFactory from the wrapped Program.
        return CeMediaItemFactory.getPropertyValue(program, prop);
    }
    
    @Override
    public MediaType getMediaType() {
        return MediaType.PROGRAM;
    }

    @Override
    public boolean isLiveStream() {
        return false;
    }

    @Override
    public boolean isMediaType(MediaType type) {
        return false;
    }

    @Override
    public Vector<MediaItem> getChildren(MediaType type) {
        return null;
    }
    
    @Override
    public PlayerType getPlayerType() {
        return PlayerType.NOT_PLAYABLE;
    }
}
