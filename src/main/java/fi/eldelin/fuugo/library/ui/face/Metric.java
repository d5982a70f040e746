/*
 * Base description of how one layout id is drawn. Columns, padding, spacing, item layout and
 * resource are fixed at construction. The visible, selectable and showIcon flags start true, and
 * only subclasses can change them, through the protected setters.
 */
package fi.eldelin.fuugo.library.ui.face;

import fi.eldelin.fuugo.template.api.homescreen.Section.ItemLayout;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;

public class Metric {
	public final LayoutCompositionId layoutId;
	public final Resource resource;
	public final ItemLayout layout;
	public final int columns, padding, spacing;
	
	private boolean visible = true, selectable = true, showIcon = true;
	
	public Metric(LayoutCompositionId layoutId, ItemLayout layout, int columns, int padding, int spacing, Resource resource) {
		this.layoutId = layoutId;
		this.layout = layout;
		this.columns = columns;
		this.padding = padding;
		this.spacing = spacing;
		this.resource = resource;
	}
	
	/**
	 * This form sets visible from isFeatured and turns both selection and icon display off.
	 */
	public Metric(LayoutCompositionId layoutId, ItemLayout layout, int columns, int padding, int spacing, Resource resource, boolean isFeatured, boolean isHero, boolean isCover) {
		this.layoutId = layoutId;
		this.layout = layout;
		this.columns = columns;
		this.padding = padding;
		this.spacing = spacing;
		this.resource = resource;
		
		this.visible = isFeatured;
		this.selectable = false;
		this.showIcon = false;
	}
	
	@Override public String toString() {
		return "Metric@" + layoutId;
	}
	
	protected final void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public final boolean getVisible() {
		return this.visible;
	}
	
	/**
	 * Once selection is disabled, nothing can turn it back on.
	 */
	protected final void disableSelection() {
		this.selectable = false;
	}
	
	public final boolean getSelectable() {
		return this.selectable;
	}
	
	protected final void setShowIcon(boolean value) { showIcon = value; }
	public final boolean getShowIcon() { return showIcon; }
}
