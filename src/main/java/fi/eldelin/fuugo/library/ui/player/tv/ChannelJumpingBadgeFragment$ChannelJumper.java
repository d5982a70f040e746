package fi.eldelin.fuugo.library.ui.player.tv;

/**
 * Implemented by the activity hosting ChannelJumpingBadgeFragment; onAttach casts the activity to
 * it.
 */
public interface ChannelJumpingBadgeFragment$ChannelJumper {

        public void jumpToChannel(int channelNumber);

    }
