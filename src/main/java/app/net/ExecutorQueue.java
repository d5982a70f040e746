package app.net;

public interface ExecutorQueue extends StreamMarker
   {
     /**
      * Adds posting of a Runnable and an idle query to StreamMarker.
      */
     public abstract void post(Runnable postMortem);
     public abstract boolean isIdle();
   }
