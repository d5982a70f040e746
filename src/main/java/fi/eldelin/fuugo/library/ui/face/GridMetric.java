/*
 * Adds a single size value to the shared Metric values and leaves the item flags at their
 * defaults.
 */
package fi.eldelin.fuugo.library.ui.face;

import fi.eldelin.fuugo.template.api.homescreen.Section.ItemLayout;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;

public final class GridMetric extends Metric {
	public final int size;
	
	public GridMetric(LayoutCompositionId layoutId, ItemLayout layout, int columns, int size, int padding, int spacing, Resource resource) {
		super(layoutId, layout, columns, padding, spacing, resource);
		this.size = size;
	}
	@Override public final String toString() {
		// Prints columns before size, so 3 columns with size 2 reads "size=3x2".
		return "GridMetric@" + layoutId + ", size=" + columns + "x" + size;
	}
}
