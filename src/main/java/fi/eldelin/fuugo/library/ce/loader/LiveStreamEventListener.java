/*
 * Forwards the library's programs-loaded callback for live streams to the loader's handler as a
 * ProgramsLoadedDelivery, and ignores stream updates.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.ce.LiveStream;
import fi.eldelin.ce.LiveStreamListener;

final class LiveStreamEventListener extends LiveStreamListener {
    final CeMediaItemLoader loader;
    
    private LiveStreamEventListener(CeMediaItemLoader itemLoader) {
        loader = itemLoader;
    }
    
    LiveStreamEventListener(CeMediaItemLoader loader, byte i) {
        this(loader);
    }
    
    @Override
    public final void notifyLiveStreamUpdated(LiveStream item, boolean success) {
        // Nothing to do.
    }

    @Override
    public final void notifyProgramsLoaded(LiveStream item, String targetDate, boolean success) {
        String message = "notifyProgramsLoaded() - " + item.getTitle() + ", " + targetDate 
                        + ", " + success + ", programs: " + item.getPrograms(targetDate).size();
        int jobId = item.getObjectId();
        // The count is taken for targetDate at callback time and travels with the date string,
        // which the delivery uses as its key.
        int programCount = (int) item.getPrograms(targetDate).size();
        
        loader.handler.post(new ProgramsLoadedDelivery(this, jobId, success, programCount, targetDate));
    }
    
}
