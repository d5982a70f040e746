package fi.eldelin.fuugo.library.ui.tools;

import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

/**
 * Finds the page, section and item that a DataAddress points at in the given pages, and loads
 * the items that need loading before they can be shown. A section address gives the section,
 * a content address the item at its content index.
 */
public final class DataAddressResolver implements MediaItemLoadListener {

	private Vector<Page> pages = null;
	private EventListener listener = null;
	private MediaItemLoader loader = null;
	private boolean containerExpansion = false;
	private boolean loading = false;

	public void setEventListener(EventListener listener) {
		this.listener = listener;
	}

	public void setPages(Vector<Page> pages) {
		this.pages = pages;
	}

	public boolean hasPages() {
		return pages != null;
	}

	/**
	 * Containers that are resolved get expanded, so that their items are loaded too.
	 */
	public void enableContainerExpansion() {
		containerExpansion = true;
	}

	/**
	 * The page with the address's page id, or null.
	 */
	public Page findPage(DataAddress address) {
		if (pages != null) {
			for (Page page : pages) {
				if (page.getId() == address.getPage()) {
					return page;
				}
			}
		}
		return null;
	}

	/**
	 * The section with the address's section id on the address's page, or null.
	 */
	public Section findSection(DataAddress address) {
		Page page = findPage(address);
		if (page != null) {
			for (Section section : page.getSections()) {
				if (section.getId().equals(address.getSection())) {
					return section;
				}
			}
		}
		return null;
	}

	/**
	 * Reports the section (section and page addresses) or the item (content addresses) the
	 * address points at. Items that must be loaded first are reported as pending and, once
	 * loaded, as ready.
	 */
	public void resolveContent(DataAddress address) {
		loading = true;
		Section section = findSection(address);
		if (section == null) {
			listener.onError("Unable to find section: " + address);
		} else if (address.getMode() != 2) {
			if (section instanceof MediaItemSection) {
				listener.onSectionReady((MediaItemSection) section);
			}
			for (MediaItem item : section.getItemList()) {
				if (item.isPlayable()) {
					load(item);
				}
			}
		} else {
			MediaItem item = section.findItemById(address.getContent());
			if (item == null) {
				listener.onError("Unable to find item: " + address);
			} else {
				if (containerExpansion && item instanceof MediaContainer) {
					((MediaContainer) item).setExpanded(true);
				}
				if (item.isPlayable()) {
					if (!load(item)) {
						listener.onItemReady(item);
					}
				} else {
					listener.onItemReady(item);
				}
			}
		}
	}

	private boolean load(MediaItem item) {
		if (loader == null) {
			loader = MediaItemLoaderFactory.create();
			loader.addListener(this);
		}
		if (loader.isLoadable(item)) {
			listener.onItemNeedsLoad(item);
			loader.loadItem(item);
			return true;
		}
		return false;
	}

	/**
	 * True from resolveContent until stopLoading.
	 */
	public boolean isLoading() {
		return loading;
	}

	/**
	 * Cancels the loads in progress; nothing more is reported.
	 */
	public void stopLoading() {
		loading = false;
		if (loader != null) {
			loader.cancel();
			loader = null;
		}
	}

	@Override
	public void onMediaItemLoaded(MediaItemLoadListener sender, MediaItem item, boolean success) {
		if (loading) {
			if (success) {
				listener.onItemReady(item);
			} else {
				listener.onError("Unable to load: " + item);
			}
		}
	}

	/**
	 * Told what an address resolved to.
	 */
	public interface EventListener {

		void onItemNeedsLoad(MediaItem item);

		void onItemReady(MediaItem item);

		void onSectionReady(MediaItemSection section);

		void onError(String message);
	}
}
