/*
 * A translucent full-screen dialog fragment that hosts a ChannelSelector and wires it to the host
 * activity. The activity must be a FragmentHelper that supplies the image fetcher; it may also
 * supply the keyword, section and current media item, and it receives selections and the dismiss
 * event. The selector is set up in onCreateView, started in onStart, where focus moves to the
 * activity's current item, and stopped in onStop. A channel jumping badge lives as a child
 * fragment under one fixed tag: updateChannelJumpingBadge creates it or adds digits to it, and
 * hideChannelJumpingBadge removes it.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.fragments.FragmentHelper;
import fi.eldelin.fuugo.library.ui.fragments.VideoSelectorHelper;
import fi.eldelin.fuugo.library.ui.player.tv.ChannelJumpingBadgeFragment;
import fi.eldelin.fuugo.library.ui.player.tv.ChannelSelector;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout;

/**
 * Channel selector dialog
 */
public class ChannelSelectorDialog extends DialogFragment {

    /**
     * FragmentHelper of the running activity
     */
    private FragmentHelper fragmentHelper    = null;
    /**
     * ChannelSelector view variable
     */
    private ChannelSelector channelSelector;

    /**
     * Returns a plain instance with no arguments; all configuration comes later from the host
     * activity in the lifecycle callbacks.
     */
    public static ChannelSelectorDialog newInstance() {

        // create the dialog fragment
        ChannelSelectorDialog channelSelectorDialog = new ChannelSelectorDialog();

        return channelSelectorDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time with a readable message if the host is not a FragmentHelper,
        // because onCreateView needs its image fetcher.
        try {
            fragmentHelper = (FragmentHelper) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentHelper");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent, title-less full-screen theme lets the activity behind show through
        // around the selector.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public void onResume() {
        super.onResume();
        // size of the dialog
        int dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        int dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        // Tapping outside the window dismisses the dialog. The next cast requires the host
        // activity to implement DialogInterface.OnDismissListener, or onResume throws
        // ClassCastException.
        getDialog().setCanceledOnTouchOutside(true);

        // Let the activity listen for dismissal
        getDialog().setOnDismissListener((DialogInterface.OnDismissListener) getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the DialogFragment places the returned view in
        // its dialog itself.
        View view = inflater.inflate(R.layout.dialog_channel_selector, container, false);

        // Set ChannelSelector view and params
        channelSelector = (ChannelSelector) view.findViewById(R.id.channel_selector);
        // fragmentHelper is already set here, because onAttach runs before onCreateView.
        channelSelector.setImageFetcher(fragmentHelper.getImageFetcher());
        // The keyword and section are set only when the host also implements VideoSelectorHelper;
        // otherwise neither is passed to the selector.
        if (getActivity() instanceof VideoSelectorHelper) {
            VideoSelectorHelper videoSelectorHelper = (VideoSelectorHelper) this.getActivity();
            // Set the keyword to the ChannelSelector view
            channelSelector.setAddress(videoSelectorHelper.getKeyword());
            // Set the section to the ChannelSelector view
            channelSelector.setSection(videoSelectorHelper.getSection());
        }

        // Set the MediaItemSelectionListener for selecting a new media item
        if (getActivity() instanceof SectionLayout.MediaItemSelectionListener) {
            SectionLayout.MediaItemSelectionListener listener = (SectionLayout.MediaItemSelectionListener) this.getActivity();
            channelSelector.setMediaItemSelectionListener(listener);
        }
        // Key events on the dialog go to a ChannelSelectorKeyListener that holds this fragment.
        getDialog().setOnKeyListener(new ChannelSelectorKeyListener(this));

        // Set gravity
        getDialog().getWindow().setGravity(Gravity.TOP | Gravity.LEFT);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // start runs each time the fragment becomes visible and is paired with stop in onStop.
        channelSelector.start();

        // Highlight current item when one wants to show the dialog
        if (getActivity() instanceof VideoSelectorHelper) {
            VideoSelectorHelper videoSelectorHelper = (VideoSelectorHelper) this.getActivity();
            channelSelector.setFocusToItem(videoSelectorHelper.getMediaItem());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        channelSelector.stop();
    }

    //------------------- Channel jumping Badge view -------------------------

    /**
     * Shows the channel jumping badge with the given number, or updates the one already shown
     */
    void updateChannelJumpingBadge(int channelNumber) {
        // The badge is found by a fixed tag. If one is attached, the digit is added to it;
        // otherwise a new badge is created with that digit. For example, 1 then 2 creates a badge
        // showing 1 and then calls addDigit(2) on it.
        Fragment fragment = this.getChildFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.channel.jumping.badge");
        String message = "updateChannelJumpingBadge() - " + fragment;
        if (fragment instanceof ChannelJumpingBadgeFragment) {
            ((ChannelJumpingBadgeFragment) fragment).addDigit(channelNumber);
        } else {
            ChannelJumpingBadgeFragment badgeFragment = ChannelJumpingBadgeFragment.newInstance(channelNumber);
            FragmentTransaction ft = this.getChildFragmentManager().beginTransaction();
            // Fade animations are set for enter, exit, pop enter and pop exit, in that order.
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            // The badge is added inside the view with id channel_selector_root in this dialog's
            // layout, under the same tag the lookups use.
            ft.add(R.id.channel_selector_root, badgeFragment, "fi.eldelin.fuugo.library.tag.channel.jumping.badge");
            ft.show(badgeFragment);
            ft.commit();
        }
    }

    /**
     * Removes the channel jumping badge from the ChannelSelectorDialog if it exists
     */
    public final void hideChannelJumpingBadge() {
        Fragment fragment = this.getChildFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.channel.jumping.badge");
        // Does nothing when no badge is attached.
        if (fragment != null) {
            FragmentTransaction ft = this.getChildFragmentManager().beginTransaction();
            ft.hide(fragment);
            ft.remove(fragment);
            ft.commit();
        }
    }
}
