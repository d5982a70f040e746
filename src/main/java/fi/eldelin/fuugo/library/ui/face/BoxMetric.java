/*
 * Describes a box-style layout for one layout id. It adds left, top and right padding, a textbox
 * rectangle, a frame size and a label to the shared Metric values, and it fixes the item flags
 * when the object is built.
 */
package fi.eldelin.fuugo.library.ui.face;

import fi.eldelin.fuugo.template.api.homescreen.Section.ItemLayout;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;

public class BoxMetric extends Metric {
	public final int padLeft, padTop, padRight, textboxWidth, textboxHeight, textboxX, textboxY, frameWidth, frameHeight;
	public final String label;
	
	/**
	 * Padding and spacing go to the Metric base, while the three pad values are kept separately.
	 * Visibility and icon display come from the arguments, but selection is always turned off, so
	 * getSelectable() returns false for every box.
	 */
	public BoxMetric(LayoutCompositionId layoutId, ItemLayout layout, int columns, int padLeft, int padTop, int padRight, int padding, int spacing,
			Resource resource, int textboxX, int textboxY, int textboxWidth, int textboxHeight, int frameWidth, int frameHeight, boolean visible, boolean showIcon, String label) {
		super(layoutId, layout, columns, padding, spacing, resource);
		this.padLeft = padLeft;
		this.padTop = padTop;
		this.padRight = padRight;
		this.textboxWidth = textboxWidth;
		this.textboxHeight = textboxHeight;
		this.textboxX = textboxX;
		this.textboxY = textboxY;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		setVisible(visible);
		disableSelection();
		setShowIcon(showIcon);
		this.label = label;
	}
	
	@Override public String toString() {
		return "BoxMetric@" + layoutId + ", columns=" + columns + ", frame size=" + frameWidth + "x" + frameHeight + ", textbox size=" + textboxWidth + "x" + textboxHeight + ", textbox position=(" + textboxX + "," + textboxY + ")";
	}
}
