package fi.eldelin.fuugo.library.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.fragments.CurtainAdapter;
import fi.eldelin.fuugo.library.ui.fragments.CurtainAdapter.CurtainData;
import fi.eldelin.fuugo.library.ui.fragments.CurtainAdapter.CurtainType;
import fi.eldelin.fuugo.library.ui.fragments.FragmentHelper;
import fi.eldelin.fuugo.template.api.homescreen.LiveSection;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.Size;
import fi.eldelin.fuugo.utils.Utils;

import java.util.Vector;

/**
 * Mini EPG panel pinned to the top right, with one EPG curtain for each live stream found in the
 * host's pages.
 */
public class MiniEpgDialog extends DialogFragment {

    private FragmentHelper helper = null;
    private CurtainAdapter curtainAdapter;
    private ViewPager pager;

    /**
     * Creates a new instance.
     *
     * @return this dialog
     */
    public static MiniEpgDialog newInstance() {
        return new MiniEpgDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the FragmentHelper interface
        try {
            // helper must be set before onCreateView, because getLiveStreams reads the pages
            // through it.
            helper = (FragmentHelper) activity;
        } catch (final ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement FragmentHelper");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_dim);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dialog takes the full screen height
        final Size size = Face.getScreenSize(getActivity());
        // Height starts as the full screen height.
        int height = size.height;

        // Remove action bar height if in overlay mode
        if (Face.hasActionBarOverlay(getActivity())) {
            final int abHeight = Utils.actionBarHeight(getActivity());
            // An overlay action bar covers the top of the screen, so the panel is shortened by its
            // height; e.g. a 1080 screen with a 56 bar gives 1024. onCreateView moves the window
            // down by the same amount, so it ends at the screen bottom.
            height -= abHeight;
        }
        getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.mini_epg_width), height);

        // This dialog may be closed by touching outside bounds
        getDialog().setCanceledOnTouchOutside(true);

        // Dim background
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // 0.5 dims the content behind the dialog halfway.
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        // Transparent window background, so only the layout draws.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Set window layout to top right
        final Window window = getDialog().getWindow();
        // x and y are offsets from this gravity corner, so x = 0 keeps the panel flush with the
        // right edge.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;

        // Move window down height of the action (transparent) actionbar in overlay mode
        if (Face.hasActionBarOverlay(getActivity())) {
            final int abHeight = Utils.actionBarHeight(getActivity());
            params.y = abHeight;
        } else {
            params.y = 0;
        }
        window.setAttributes(params);

        final View view = inflater.inflate(R.layout.dialog_mini_epg, container);
        // Get the ViewPager and set it's PagerAdapter so that it can display items
        pager = (ViewPager) view.findViewById(R.id.pager);
        // Curtain pages live inside this dialog fragment, so they use its child fragment manager.
        curtainAdapter = new CurtainAdapter(getChildFragmentManager());
        pager.setAdapter(curtainAdapter);

        // Generate curtain data
        final Vector<CurtainData> data = new Vector<CurtainData>();
        // Curtains follow page order, then section order; with no live sections the adapter gets
        // empty data.
        for (final MediaItem mediaItem : getLiveStreams()) {
            final CurtainData curtainData = new CurtainData(CurtainType.EPG, mediaItem, mediaItem.getId());
            data.add(curtainData);
        }
        curtainAdapter.setItems(data);
        return view;
    }

    /**
     * Get list of all live streams.
     *
     * @return list of live streams
     */
    private Vector<MediaItem> getLiveStreams() {
        // Duplicates are kept; an item listed in two live sections appears twice.
        final Vector<MediaItem> ret = new Vector<MediaItem>();
        for (final Page page : helper.getPages()) {
            for (final Section section : page.getSections()) {
                if (section instanceof LiveSection) {
                    final LiveSection liveSection = (LiveSection) section;
                    ret.addAll(liveSection.getItemList());
                }
            }
        }
        final String msg = "getAllLiveStreams() - " + ret.size() + " live streams available";
        return ret;
    }
}
