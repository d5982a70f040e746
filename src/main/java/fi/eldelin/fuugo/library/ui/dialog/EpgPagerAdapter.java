/*
 * Supplies the EPG pager with one EpgPageFragment per entry of a shared page vector. Each fragment
 * is built from its page data plus the common dismiss listener and image fetcher.
 * FragmentStatePagerAdapter calls getItem only when a page needs a new fragment, and
 * findPositionOf maps a media item to the page that holds it.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fi.eldelin.fuugo.library.ui.dialog.EpgDialog.EpgOnDismissListener;
import fi.eldelin.fuugo.library.ui.dialog.EpgDialog.EpgPageFragment;
import fi.eldelin.fuugo.library.ui.epg.EpgPageData;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

final class EpgPagerAdapter extends FragmentStatePagerAdapter {

    private final Vector<EpgPageData> pages;

    private final EpgOnDismissListener dismissListener;

    private final ImageFetcher imageFetcher;

    public EpgPagerAdapter(final FragmentManager fragmentManager, final Vector<EpgPageData> pages,
                           final EpgOnDismissListener dismissListener, final ImageFetcher imageFetcher) {
        super(fragmentManager);

        this.pages = pages;
        this.dismissListener = dismissListener;
        this.imageFetcher = imageFetcher;
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final Fragment getItem(final int position) {
        return EpgPageFragment.newInstance(pages.get(position), dismissListener, imageFetcher);
    }

    public final int findPositionOf(final MediaItem mediaItem) {
        for (final EpgPageData page : pages) {
            if (page.containsItem(mediaItem)) {
                // Returns the page's pageNumber rather than its index in the vector, so the two
                // must match to give a valid pager position; the first match wins.
                return page.pageNumber;
            }
        }
        // Default is the first page
        return 0;
    }
}
