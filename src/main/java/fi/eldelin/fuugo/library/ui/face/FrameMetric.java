/*
 * Adds a frame size and a textbox width to the shared Metric values. The item flags keep their
 * defaults: visible, selectable and showing the icon.
 */
package fi.eldelin.fuugo.library.ui.face;

import fi.eldelin.fuugo.template.api.homescreen.Section.ItemLayout;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;

public final class FrameMetric extends Metric {
	public final int textboxWidth, frameWidth, frameHeight;
	
	public FrameMetric(LayoutCompositionId layoutId, ItemLayout layout, int columns, int padding, int spacing, Resource resource, int textboxWidth, int frameWidth, int frameHeight) {
		super(layoutId, layout, columns, padding, spacing, resource);
		this.textboxWidth = textboxWidth;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
	}
	/**
	 * Padding, spacing and resource are left out of the text.
	 */
	@Override public final String toString() {
		return "FrameMetric@" + layoutId + ", columns=" + columns + ", frame size=" + frameWidth + "x" + frameHeight + ", textbox width=" + textboxWidth;
	}
}
