/*
 * Runnable that reads the fragment's channelNumber text as a decimal int and asks the fragment's
 * jumper to switch to that channel.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

final class BadgeJumpRunnable implements Runnable
{
  final ChannelJumpingBadgeFragment fragment;
  
  BadgeJumpRunnable(ChannelJumpingBadgeFragment f)
  {
    fragment = f;
  }
  
  BadgeJumpRunnable(ChannelJumpingBadgeFragment f, byte unused)
  {
    this(f);
  }
  
  @Override
  public final void run()
  {
    // Integer.parseInt throws NumberFormatException for empty, non-numeric or out-of-range text,
    // so channelNumber must hold digits.
    int where = Integer.parseInt(fragment.channelNumber);
    
    fragment.jumper.jumpToChannel(where);
  }
}
