/*
 * Counts load failures per object id in static tables shared by all loaders, and blacklists ids
 * that keep failing; nothing here clears either table.
 */
package fi.eldelin.fuugo.library.ce.loader;

import java.util.Hashtable;
import java.util.Vector;

public final class MediaItemLoadMonitor {
    private static Hashtable<Integer, Integer> failureCounts = 
                    new Hashtable<Integer, Integer>();
    private static Vector<Integer> blacklist = new Vector<Integer>();
    
    static void recordFailure(int itemId) {
        int failures = 0;
        if (failureCounts.containsKey(itemId)) {
            failures = failureCounts.get(itemId);
        }
        // The count stops at 10, and the next failure after that adds the id to the blacklist, so
        // the eleventh call blacklists an id.
        if (failures < 10) {
            failureCounts.put(itemId, ++failures);
        } else {
            if (!blacklist.contains(itemId)) {
                blacklist.add(itemId);
            }   
        }
    }
    
    static boolean isBlacklisted(int itemId) {
        return blacklist.contains(itemId);
    }
    
    private MediaItemLoadMonitor() {
        // private constructor to prevent instantiation
    }
}
