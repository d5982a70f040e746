/*
 * Controls a stream: moves data through ChannelReader in both directions, manages listeners, and
 * flushes output.
 */
package app.net;

import app.util.ChannelReader;

public abstract interface ChannelControl extends StreamMarker
{
  public abstract int readAvailable(ChannelReader reader);
 
  public abstract void addListener(Listener listener);
 
  public abstract int writeAvailable(ChannelReader reader);
 
  public abstract void clearWriteHandler(Listener listener);
 
  public abstract void flushOutput();
 
  @Override
  public abstract void onDone();
}
