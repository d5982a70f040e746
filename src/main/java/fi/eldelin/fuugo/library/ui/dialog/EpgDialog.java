package fi.eldelin.fuugo.library.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import fi.eldelin.fuugo.library.R$anim;
import fi.eldelin.fuugo.library.R$id;
import fi.eldelin.fuugo.library.R$integer;
import fi.eldelin.fuugo.library.R$layout;
import fi.eldelin.fuugo.library.R$string;
import fi.eldelin.fuugo.library.R$style;
import fi.eldelin.fuugo.library.ui.epg.EpgHelper;
import fi.eldelin.fuugo.library.ui.epg.EpgPageData;
import fi.eldelin.fuugo.library.ui.epg.NewsPaperEpgCollector;
import fi.eldelin.fuugo.library.ui.player.tv.ChannelJumpingBadgeFragment;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

/**
 * Full-screen pager of EPG pages, with one column per live channel on each page.
 */
public class EpgDialog extends DialogFragment {

    //******************************************************************************

    private ViewPager pager;
    private EpgPagerAdapter pagerAdapter;

    /**
     * Only LiveContainer items from newInstance end up here, in the order they were given.
     */
    private Vector<LiveContainer> containers;
    private EpgDialog$EpgOnDismissListener dismissListener;
    private MediaItem initialItem;
    private ImageFetcher imageFetcher;

    /**
     * When false, channels without EPG days are dropped before paging.
     */
    private boolean showAll = false;

    //******************************************************************************

    public static EpgDialog newInstance(Vector<MediaItem> items, ImageFetcher imageFetcher, boolean showAll) {
        EpgDialog dialog = new EpgDialog();

        Vector<LiveContainer> containers = new Vector<>();
        for (MediaItem item : items) {
            if (item instanceof LiveContainer) {
                containers.add((LiveContainer) item);
            }
        }

        dialog.containers = containers;
        dialog.imageFetcher = imageFetcher;
        dialog.showAll = showAll;

        return dialog;
    }

    //******************************************************************************

    public final void setDismissListener(EpgDialog$EpgOnDismissListener listener) {
        dismissListener = listener;
    }

    public final void setInitialItem(MediaItem item) {
        initialItem = item;
    }

    //******************************************************************************

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the flag is kept across recreation.
        outState.putBoolean("show-all", showAll);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is created, so it goes in onCreate and not in
        // onCreateView.
        setStyle(STYLE_NO_TITLE, R$style.dialog_borderless);

        // A saved flag wins over the value given to newInstance.
        if (savedInstanceState != null && savedInstanceState.containsKey("show-all")) {
            showAll = savedInstanceState.getBoolean("show-all");
        }

        Vector<LiveContainer> containers;
        if (showAll) {
            containers = this.containers;
        } else {
            containers = new Vector<>();
            for (LiveContainer container : this.containers) {
                if (NewsPaperEpgCollector.hasEpgDays(container)) {
                    containers.add(container);
                }
            }
        }

        // The page size equals the grid's column count, so each channel of a page fills one
        // column.
        Vector<EpgPageData> pages = computePages(getResources().getInteger(R$integer.nro_of_columns_in_epg), containers);

        // The adapter is built here because onCreateView attaches it to the pager.
        pagerAdapter = new EpgPagerAdapter(getChildFragmentManager(), pages, dismissListener, imageFetcher);

        // The dialog still opens with no pages. The toast only tells the user there is nothing to
        // show.
        if (containers.size() == 0) {
            Toast toast = Toast.makeText(getActivity(), R$string.info_nocontent, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    //******************************************************************************

    private static Vector<EpgPageData> computePages(int slotCount, Vector<LiveContainer> containers) {
        // The division rounds up, so a partial last page is counted. Zero containers give zero
        // pages.
        int pagesNeeded = (int) Math.ceil((double) containers.size() / (double) slotCount);

        String msg = "computeNroOfPages() - pages needed: " + pagesNeeded;

        Vector<EpgPageData> pages = new Vector<>();

        int fromIndex = 0, toIndex = slotCount;
        for (int p = 0; p < pagesNeeded; p++) {
            EpgPageData epgPageData = new EpgPageData(p);
            epgPageData.setSlotCount(slotCount);

            // This fails only on the last page. That page then takes whatever remains, even if
            // that is fewer than slotCount.
            if (toIndex <= containers.size() - 1) {
                epgPageData.getLiveItems().addAll(containers.subList(fromIndex, toIndex));
                fromIndex += slotCount;
                toIndex += slotCount;

            } else {
                epgPageData.getLiveItems().addAll(containers.subList(fromIndex, containers.size()));
            }

            msg = "... page: " + p;
            for (MediaItem item : epgPageData.getLiveItems()) {
                msg = "... ... " + item;
            }

            epgPageData.setLiveItems(EpgHelper.prepareLiveItems(epgPageData.getLiveItems()));

            pages.add(epgPageData);
        }

        return pages;
    }
    //******************************************************************************

    @Override
    public void onResume() {
        super.onResume();

        // Window size can only be set once the dialog window exists, which is why it happens here.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Only back or a selection closes the EPG. A stray touch does not.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnDismissListener(dismissListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches the layout to container.
        View v = inflater.inflate(R$layout.epg_root, container);

        pager = (ViewPager) v.findViewById(R$id.pager);
        pager.setAdapter(pagerAdapter);
        // The adapter decides which page holds initialItem.
        pager.setCurrentItem(pagerAdapter.findPositionOf(initialItem));
        getDialog().setOnKeyListener(new EpgDialogKeyListener(this));

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        getChildFragmentManager().beginTransaction().remove(this).commit();
    }

    //******************************************************************************

    // Updates the shown badge, or adds a new one when none is shown yet.
    static void updateChannelJumpingBadge(EpgDialog dialog, int number) {
        final String tag = "fi.eldelin.fuugo.library.tag.channel.jumping.badge";

        Fragment fragment = dialog.getChildFragmentManager().findFragmentByTag(tag);
        String msg = "updateChannelJumpingBadge() - " + fragment;
        if (fragment instanceof ChannelJumpingBadgeFragment) {
            ((ChannelJumpingBadgeFragment) fragment).setNumber(number);
        } else {
            ChannelJumpingBadgeFragment badge = ChannelJumpingBadgeFragment.newInstance(number);
            FragmentTransaction tx = dialog.getChildFragmentManager().beginTransaction();
            // Animations have to be set before add, or the fade does not apply to this
            // transaction.
            tx.setCustomAnimations(R$anim.fade_in, R$anim.fade_out, R$anim.fade_in, R$anim.fade_out);
            tx.add(R$id.epg_root, badge, tag);
            tx.show(badge);
            tx.commit();
        }
    }

    public final void removeChannelJumpingBadge() {
        final String tag = "fi.eldelin.fuugo.library.tag.channel.jumping.badge";

        Fragment badge = getChildFragmentManager().findFragmentByTag(tag);
        if (badge != null) {
            FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            tx.hide(badge);
            tx.remove(badge);
            tx.commit();
        }
    }

    //******************************************************************************

}
