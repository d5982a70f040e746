package app.net;

public final class StateChangeListener implements Listener
{
  @Override
  public final void onStateChange()
  {
    int state = pipeliner.readAvailable();
    // Client codes are forwarded as results; any other state is applied only when it differs from
    // the current one.
    if (StatusCodes.isClientCode(state))
    {
      Pipeliner.handleResultOf(pipeliner, state);
    }
    else if (state != Pipeliner.stateOf(pipeliner))
    {
      Pipeliner.setStateOf(pipeliner, state);
      // For every state except 10000 the listener re-attaches itself to the source and onFinished
      // runs.
      if (state != 10000)
      {
        pipeliner.attach(Pipeliner.sourceOf(pipeliner), this);
        if (pipeliner.onFinished != null)
          pipeliner.onFinished.run();
      }
    }
  }
 
  StateChangeListener(Pipeliner pipeliner)
  {
    this.pipeliner = pipeliner;
  }
 
  final Pipeliner pipeliner;
}
