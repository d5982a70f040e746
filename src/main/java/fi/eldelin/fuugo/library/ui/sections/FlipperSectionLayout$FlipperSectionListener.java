package fi.eldelin.fuugo.library.ui.sections;

public interface FlipperSectionLayout$FlipperSectionListener {
	/**
	 * Called with the page count each time pages are computed, before they are built.
	 */
	void onPagesNeeded(int pagesNeeded);
}
