/*
 * Callback a load job uses to report its loaded items or its failure.
 */
package fi.eldelin.fuugo.jce.loader;

import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

public interface LoadListener {

	void onLoaded(LoadJob lj, Vector<MediaItem> items);
    void onFailed(LoadJob lj);
}
