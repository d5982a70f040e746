/*
 * Receives content-library events for shows and hands each to the loader's handler as a
 * ShowEventDelivery carrying the item's object id and success flag, so the job lookup and updates
 * run on the handler's thread.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.ce.Content;
import fi.eldelin.ce.ContentListener;

final class ContentEventListener extends ContentListener {
    final CeMediaItemLoader loader;
    
    private ContentEventListener(CeMediaItemLoader itemLoader) {
        loader = itemLoader;
    }
    
    ContentEventListener(CeMediaItemLoader loader, byte i) {
        this(loader);
    }
    
    @Override
    public final void eventReceived(Content item, boolean success, String returnCode) {
        String message = "eventReceived() - " + item + ", " + success + ", " + returnCode;
        int jobId = item.getObjectId();
        loader.handler.post(new ShowEventDelivery(this, jobId, success));
    }

}
