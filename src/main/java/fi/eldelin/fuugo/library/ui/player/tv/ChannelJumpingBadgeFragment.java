/*
 * Shows a channel-number badge of up to three digits while the user types a channel number on the
 * remote. The hosting Activity must implement ChannelJumper, which is checked in onAttach. Each
 * digit added through addDigit is appended to channelNumber, redraws the zero-padded badge and
 * restarts a one-second timer that posts dismissTask. The number survives recreation through the
 * saved-instance Bundle.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.layout;

public class ChannelJumpingBadgeFragment extends Fragment {

    /**
     * Holds the typed digits as text without leading zeros. padChannelNumber adds the zeros only
     * for display.
     */
    String channelNumber = "";
    private TextView badgeText;
    private Handler handler = new Handler();
    private BadgeJumpRunnable dismissTask = new BadgeJumpRunnable(this);
    ChannelJumpingBadgeFragment.ChannelJumper jumper = null;

    public static ChannelJumpingBadgeFragment newInstance(int videoIndex) {
        ChannelJumpingBadgeFragment f = new ChannelJumpingBadgeFragment();
        // Any int is accepted here. A value with more than three digits is shown unpadded, and
        // addDigit will then refuse further digits.
        f.channelNumber = "" + videoIndex;
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast with a clearer message when the hosting Activity does not implement
            // ChannelJumper.
            jumper = (ChannelJumpingBadgeFragment.ChannelJumper) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ChannelJumper");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the digits typed before recreation, which overrides the value set by
        // newInstance.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("channel_number")) {
                channelNumber = savedInstanceState.getString("channel_number");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("channel_number", channelNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        badgeText = (TextView) inflater.inflate(R.layout.fragment_channel_jumping_badge, container, false);
        badgeText.setText(padChannelNumber());

        return badgeText;
    }

    /**
     * Left-pads with zeros to three characters, for example "7" becomes "007", "42" becomes "042"
     * and "123" stays "123". Longer strings are not cut, because the loop runs zero times.
     */
    private String padChannelNumber() {
        int len = channelNumber.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 3 - len; i++) {
            sb.append("0");
        }
        sb.append(channelNumber);
        return sb.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the one-second countdown to dismissTask each time the fragment resumes.
        handler.postDelayed(dismissTask, 1000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending callback on this handler, so dismissTask never fires while the
        // fragment is paused.
        handler.removeCallbacksAndMessages(null);
    }

    public final void addDigit(int digit) {
        // Ignores digits beyond the third. Each accepted digit cancels the pending dismissTask and
        // posts it again one second later, so the badge stays up while the user keeps typing.
        if (channelNumber.length() < 3) {
            channelNumber += digit;
            String tag = "update() - " + channelNumber;
            badgeText.setText(padChannelNumber());
            badgeText.requestLayout();
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(dismissTask, 1000L);
        }
    }

/**
 * Must be implemented by the hosting Activity, otherwise onAttach throws.
 */
public interface ChannelJumper {

        public void jumpToChannel(int channelNumber);

    }
}
