/*
 * Home screen for set-top boxes that shows one page as an optional advertisement section plus one
 * content section. onReadyVisible picks the page from the intent's DataAddress, falling back to
 * the application's first page. A leading ADVERTISEMENT section goes to the ad layout and the next
 * section to the content layout. onReadyPostponed, onStop and onDestroy start, stop and recycle
 * those layouts. Item selections reach doSelection, which builds a DataAddress and opens a screen
 * by media type. Back, delete and escape act as back on key-up, and page up/down flip the pager.
 */
package fi.eldelin.fuugo.library;

import android.os.Bundle;
import android.view.KeyEvent;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout;
import fi.eldelin.fuugo.library.ui.sections.ViewPagerSectionLayout;
import fi.eldelin.fuugo.library.ui.sections.ViewPagerSectionLayout.RowCountPolicy;
import fi.eldelin.fuugo.library.ui.sections.WebViewSectionLayout;
import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.ContentSourceException;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;

import java.util.Vector;

@Deprecated
public class StbHomeActivity extends BaseHomeActivity {

	private WebViewSectionLayout advertisementSection;
	private SectionLayout contentSection;
	
	/**
	 * Set by onReadyVisible; doSelection uses its id in addresses and toString uses its name.
	 */
	Page page = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_stb);

		advertisementSection = (WebViewSectionLayout) findViewById(R.id.section_advertisement);
		contentSection = (SectionLayout) findViewById(R.id.section_content);

		contentSection.setImageFetcher(getImageFetcher());
		contentSection.hideTitle();

		// Page setup runs here only when already authorized.
		if (isAuthorized()) {			
			onReadyVisible();
		}
	}

	@Override
	protected final void onReadyVisible() {

		super.onReadyVisible();

		// When getKeyword returns true, the whole page setup is skipped.
		final boolean hasKeyword = getKeyword();
		
		try {

			if (!hasKeyword) {

				Bundle bundle = getIntent().getExtras();

				// Missing extras or an address that finds no page both fall back to the first
				// page.
				page = bundle == null ? null : findPage2(bundle
						.<DataAddress> getParcelable("fi.eldelin.fuugo.library.extras.id.data.address"));

				if (page == null) {
					page = ((BaseApplication) getApplication()).getPages().firstElement();
				}

				// An empty page only shows a message and leaves both layouts untouched.
				if (page.getSections().isEmpty()) {
					showMessageResource(R.string.info_nocontent);
				} else {

					boolean hasAd = false;
					Vector<Section> sections = page.getSections();

					if (!sections.isEmpty()) {

						// The first section is cast to MediaItemSection and checked for an
						// advertisement.
						final MediaItemSection section = (MediaItemSection) sections
								.firstElement();

						// advertisement

						if (section.getContentType() == MediaType.ADVERTISEMENT) {

							advertisementSection.setSection(section);

							advertisementSection
									.setMediaItemSelectionListener(new StbSectionSelectionListener(
											this, section));

							hasAd = true;
						}
					}

					// Deactivates the ad layout when the first section is not an advertisement.
					advertisementSection.setActive(hasAd);

					// home part
					Vector<Section> allSections = page.getSections();

					// When the ad takes index 0, the home content is at index 1. A page that holds
					// only its ad has no home content, and its content section stays empty.
					if (hasAd && allSections.size() < 2) {
						return;
					}

					MediaItemSection homeSection;
					if (hasAd) {
						// Sections [ad, home, extra] give index 1; [home, extra] give index 0.
						// Sections after the home section are ignored.
						homeSection = (MediaItemSection) allSections.get(1);
					} else {
						homeSection = (MediaItemSection) allSections
								.firstElement();
					}

					if (contentSection instanceof ViewPagerSectionLayout) {
						ViewPagerSectionLayout pagerSection = (ViewPagerSectionLayout) contentSection;
						// AUTO_ADJUST is set only when no ad takes space; with an ad the pager
						// keeps its current policy.
						if (!hasAd) {
							pagerSection
									.setRowCountPolicy(RowCountPolicy.AUTO_ADJUST);
						}
					}

					contentSection.setSection(homeSection);

					contentSection
							.setMediaItemSelectionListener(new StbSectionItemListener(
									this, homeSection));
				}
			}

		} catch (ContentSourceException cse) {

			// Page lookup failures become a fatal error with code 3028.
			cse.printStackTrace();
			showFatalError(new fi.eldelin.fuugo.utils.Error(getResources().getString(R.string.failed_to_load_data),
					3028));
		}
	}

	void doSelection(MediaItemSection section, MediaItem item) {

		// Addresses combine page id, section id and the item's index.
		DataAddress address = DataAddress.forContentOnly(page.getId(), section.getId(), item.getIndex());
		MediaType type = item.getMediaType();

		// SEARCH items do nothing, and unknown types only build a warning string.
		if (type != MediaType.SEARCH) {
			if (type == MediaType.MOVIE) {
				openMovie(address, null);
			} else if (type == MediaType.APPLICATION) {
				launchApplication(item);
			} else if (type == MediaType.SHOW) {
				openShow(address, null);
			} else if (type == MediaType.PLAYLIST) {
				openPlayer(ActivityLauncher.createPlayerConfig(item), address);
			} else if (type == MediaType.CLIP) {
				// CLIP and LIVESTREAM use a section-focus address, while PLAYLIST uses the
				// content-only address.
				openPlayer(ActivityLauncher.createPlayerConfig(item),
						DataAddress.forSectionFocus(page.getId(), section.getId(), item.getIndex()));
			} else if (type == MediaType.ADVERTISEMENT) {
				openWebView(item);
			} else if (type == MediaType.LIVESTREAM) {
				openPlayer(ActivityLauncher.createPlayerConfig(item),
						DataAddress.forSectionFocus(page.getId(), section.getId(), item.getIndex()));
			} else {
				String message = "doSelection() - WARNING - unsupported content type: " + item;
			}
		}
	}

	@Override
	public String toString() {

		return page != null ? "PaginationHomeActivity@Page=" + page.getName()
				: "PaginationHomeActivity@Page=INVALID";
	}

	@Override
	public void onStart() {

		super.onStart();

		// Mirrors onCreate: the sections start only once authorized.
		if (isAuthorized()) {
			onReadyPostponed();
		}
	}

	@Override
	protected final void onReadyPostponed() {

		super.onReadyPostponed();

		// The layouts start only when no keyword is set, but onStop and onDestroy stop and recycle
		// them in every case.
		if (!getKeyword()) {

			if (advertisementSection.isVisible()) {
				advertisementSection.start();
			}
			contentSection.start();
		}
	}

	@Override
	public void onStop() {

		super.onStop();

		if (advertisementSection.isVisible()) {
			advertisementSection.stop();
		}
		contentSection.stop();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		if (advertisementSection.isVisible()) {
			advertisementSection.recycle();
		}
		contentSection.recycle();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		super.onKeyDown(keyCode, event);

		// Back, delete and escape are consumed on key-down, so their action happens only on
		// key-up.
		boolean eaten = false;

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			eaten = true;
			break;

		case KeyEvent.KEYCODE_DEL:
			eaten = true;
			break;

		case KeyEvent.KEYCODE_ESCAPE:
			eaten = true;
			break;
		}

		return eaten;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {

		super.onKeyDown(keyCode, keyEvent);

		boolean eaten = false;

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_DEL:
		case KeyEvent.KEYCODE_ESCAPE:
			onBackPressed();
			eaten = true;
			break;

		// Page up and page down are consumed even when the content layout is not a
		// ViewPagerSectionLayout.
		case KeyEvent.KEYCODE_PAGE_UP:

			if (contentSection instanceof ViewPagerSectionLayout) {
				ViewPagerSectionLayout pagerLayout = (ViewPagerSectionLayout) contentSection;
				pagerLayout.nextPage();
			}
			eaten = true;
			break;

		case KeyEvent.KEYCODE_PAGE_DOWN:

			if (contentSection instanceof ViewPagerSectionLayout) {
				ViewPagerSectionLayout pagerLayout = (ViewPagerSectionLayout) contentSection;
				pagerLayout.previousPage();
			}
			eaten = true;
			break;
		}

		return eaten;
	}
}
