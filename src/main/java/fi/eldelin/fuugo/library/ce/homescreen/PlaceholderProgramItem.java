/*
 * Stands in as a ProgramItem with no program behind it. It holds no state, and every getter
 * returns a fixed value, mostly an empty string, null, 0 or -1. Unlike CeProgramItem, it answers
 * true to isRecording.
 */
package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;
import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.util.Date;
import java.util.Vector;

/**
 * Placeholder implementation of the ProgramItem interface.
 */
final class PlaceholderProgramItem implements ProgramItem {

    private PlaceholderProgramItem() {}

    /**
     * Package-visible constructor; the byte argument is ignored and only the private no-argument
     * constructor runs.
     */
    PlaceholderProgramItem(byte b) {
        this();
    }

    @Override
    public Object getRawData() {
        // With null raw data, CeMediaItemLoader.loadItem matches none of its content types and
        // queues no job for this item.
        return null;
    }
    
    @Override
    public String toString() {
        return "PlaceHolderProgramItem@placeholder";
    }
    
    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public String getId() {
        return "placeholder";
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public int getIndex() {
        // CeMediaItemLoader.isLoadable compares this -1 with job priorities and passes it to the
        // blacklist check.
        return -1;
    }

    @Override
    public String getResource(Resource type) {
        return "";
    }

    @Override
    public Date getStartTime() {
        return null;
    }

    @Override
    public Date getEndTime() {
        return null;
    }
    
    @Override
    public int getDurationMinutes() {
        return 0;
    }
    
    @Override
    public boolean isRecording() {
        // Returns true, where CeProgramItem returns false.
        return true;
    }

    @Override
    public boolean isFree() {
        return false;
    }

    @Override
    public String getProperty(Property prop) {
        return "";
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
