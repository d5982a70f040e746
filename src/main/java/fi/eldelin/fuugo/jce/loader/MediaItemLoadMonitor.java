/*
 * Counts empty loads per item index in static tables shared by all callers. Once ten are counted,
 * the eleventh empty load adds the index to the blacklist, which isBlacklisted reports so the
 * loader can refuse the item. Counts and blacklist entries are never removed.
 */
package fi.eldelin.fuugo.jce.loader;

import java.util.Hashtable;
import java.util.Vector;

public final class MediaItemLoadMonitor {

    private static Hashtable<Integer, Integer> loadCounts = new Hashtable<Integer, Integer>();
    private static Vector<Integer> blacklist = new Vector<Integer>();

    static void recordEmptyLoad(int itemID) {
        int c = 0;

        if (loadCounts.containsKey(itemID)) {
            c = loadCounts.get(itemID).intValue();
        }

        if (c < 10) {
            c++;
            loadCounts.put(itemID, c);
        }
        else {
            if (!blacklist.contains(itemID)) {
                blacklist.add(itemID);
            }
        }
    }

    static boolean isBlacklisted(int itemID) {
        return blacklist.contains(itemID);
    }
    
    private MediaItemLoadMonitor() {}
}
