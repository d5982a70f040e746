/*
 * Shows a borderless, full-width gallery of videos from the host activity's section, with title
 * and description views. onAttach takes the host as a FragmentHelper, and onCreateView wires the
 * gallery to whichever optional interfaces the host implements, so each feature works only when
 * the activity supports it. The gallery is started in onStart and stopped in onStop, and the
 * window settings are reapplied on every resume.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.fragments.FragmentHelper;
import fi.eldelin.fuugo.library.ui.fragments.VideoSelectorHelper;
import fi.eldelin.fuugo.library.ui.sections.GallerySectionLayout;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemSelectionListener;
import fi.eldelin.fuugo.library.ui.tools.LoadMoreListener;

public class VideoSelectorDialog extends DialogFragment {

    /**
     * Set in onAttach, which runs before onCreateView, so the image fetcher can be read from it
     * there.
     */
    private FragmentHelper helper = null;

    private GallerySectionLayout gallery;

    /**
     * Package-private, so classes in this package, such as the focus listener that receives this
     * dialog, can reach them.
     */
    TextView titleView;
    TextView descriptionView;

    /**
     * Creates a new instance.
     *
     * @return new instance of this dialog
     */
    public static VideoSelectorDialog newInstance() {
        return new VideoSelectorDialog();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the FragmentHelper interface
        try {
            helper = (FragmentHelper) activity;
        } catch (final ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement FragmentHelper");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_borderless);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set size of dialog
        final int w = ViewGroup.LayoutParams.MATCH_PARENT;
        final int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        // MATCH_PARENT width with WRAP_CONTENT height lets the window span the screen width while
        // growing only as tall as its content.
        getDialog().getWindow().setLayout(w, h);
        getDialog().setCanceledOnTouchOutside(true);

        // The host must implement DialogInterface.OnDismissListener, because the cast is unchecked
        // and fails with ClassCastException otherwise; it replaces any dismiss listener already
        // set on the underlying Dialog.
        getDialog().setOnDismissListener((DialogInterface.OnDismissListener) getActivity());
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.dialog_video_selector, container);
        gallery = (GallerySectionLayout) v.findViewById(R.id.video_selector);
        gallery.setImageFetcher(helper.getImageFetcher());
        gallery.hideTitle();

        if (getActivity() instanceof VideoSelectorHelper) {
            // This local helper shadows the FragmentHelper field for the rest of the block.
            final VideoSelectorHelper helper = (VideoSelectorHelper) getActivity();
            gallery.setSection(helper.getSection());
        }

        if (getActivity() instanceof MediaItemSelectionListener) {
            final MediaItemSelectionListener listener = (MediaItemSelectionListener) getActivity();
            gallery.setMediaItemSelectionListener(listener);
            // The focus listener is attached only together with a selection listener, so a host
            // without MediaItemSelectionListener gets neither.
            gallery.setMediaItemFocusListener(new VideoSelectorFocusListener(this));
        }

        if (getActivity() instanceof LoadMoreListener) {
            final LoadMoreListener loadMoreListener = (LoadMoreListener) getActivity();
            gallery.setLoadMoreListener(loadMoreListener);
        }

        titleView = (TextView) v.findViewById(R.id.video_title);
        descriptionView = (TextView) v.findViewById(R.id.video_description);

        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // x and y are pixel offsets applied relative to the window gravity.
        params.x = 0;
        params.y = 300;
        window.setAttributes(params);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stop in onStop. Focus moves to the host's current item afterwards.
        gallery.start();
        // Without VideoSelectorHelper, the gallery starts with no change of focus.
        if (getActivity() instanceof VideoSelectorHelper) {
            final VideoSelectorHelper helper = (VideoSelectorHelper) getActivity();
            gallery.setFocusToItem(helper.getMediaItem());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        gallery.stop();
    }
}
