/*
 * Keeps shutdown state: status starts at 10000 and reason at null, and setFinalStatus records both
 * once a subclass's doShutdown settles the result. The shutdown helpers route a code, a keyed
 * reason or another object's status into doShutdown. isShutdown, isRunning and isPrefixRead all
 * read the code. getChildStop builds and caches the reason handed to children, and stopQuietly
 * passes it on chained with a "nevermind" label.
 */
package app.net;

public abstract class ShutdownController2 extends AbstractShutdownable implements ShutdownStatus
   {
   StopReason childStopReason;
   private Object reason;
   protected int status = 10000;
   
    @Override public final boolean isShutdown()   { return StatusCodes.isClientCode(status); }

     @Override public void onResult(StopReason stop)
        { shutdownWithReason(stop);
        }

     /**
      * A code with a registered common result uses that result; otherwise the code's description
      * text becomes the value.
      */
     protected final boolean shutdownWithCode(int s)
       { Object replacement = CommonResults.fromCode(s);
         return doShutdown(s,replacement == null ? StatusCodes.describe(s) : replacement);
        }
 
     protected final boolean shutdownWithReason(final Keyed reason)
	   { 
	     boolean result;
	   
	     // A null reason is logged and mapped to code 40025 with the text "(null)"; otherwise the
	     // reason's priority serves as the code and its key as the value.
	     if (reason == null) 
	     { Log.log(this + " tries to shut down with a null reason!",5,"ShtdnComn");
	       result = doShutdown(40025,"(null)");
	     }
	     else
     
           result = doShutdown(reason.getPriority(),reason.getKey());
	   	   
	   	   return result;
	   }
        
   @Override public String statusText()
        { return reason != null ? reason.toString() : StatusCodes.describe(status);
        }

     /** Shuts down with the status of another object, labelling its reason
       *  with the given text unless it is empty or the standard result.
       */
        protected final boolean takeOverFrom(ShutdownStatus other, String forQueue) {
          boolean takenOver;
          // When already shut down, nothing is taken over and false is returned.
          if (StatusCodes.isClientCode(status)) takenOver = false;
          else
            { int s = other.getCode();
              Object rsn = other.getValue();
              // A null value means the other object is still running, so its status text becomes
              // the reason and the code becomes 40025.
              if (rsn == null)
                { rsn = other.statusText();
                  Log.log("Attempt to take over status from running object (" + forQueue + ": " + rsn + ") for " + this,5,"ShtdnComn");
                  s = 40025;
                }
              // The Ok result is passed on unwrapped, and so is any reason when the
              // label is null or empty.
              takenOver = doShutdown(s,forQueue != null && forQueue.length() != 0 && rsn != CommonResults.ok ? new LabelledStatus(other,forQueue) : rsn);
            }
          return takenOver;
        }

     protected final void stopQuietly(final CompositeRecord recipient, final StopReason still2) {
        // Null recipients are ignored. A ShutdownCallback2 is always told, with the chain marked
        // recursive, while other records are told only if they are still running.
        if (recipient == null) return;
        if (recipient instanceof ShutdownCallback2) ((ShutdownCallback2)recipient).onShutdown(still2.chain("nevermind (recursively) ",this));
        else if (recipient.isRunning()) recipient.onResult(still2.    chain("nevermind ",this));
      }

          /**
           * Computed once and cached. While no reason exists yet, that is, while still running, it
           * logs the call and falls back to STOP with this as context.
           */
          protected final StopReason getChildStop()
            { if (childStopReason == null)
                { if (reason == null)
                    { Log.log("Attempt to stop a child while we're still running",5,"ShtdnComn");
                      childStopReason = StopReason.STOP.withContext(this);
                    }
                  else childStopReason = StopReason.ofWith(this,reason);
                }
              return childStopReason;
            }
          
     @Override public final boolean isPrefixRead() { return this.status == 40001; }
     @Override public final boolean isRunning()  { return StatusCodes.isRunningCode(this.status); }

     @Override public final int getCode()         { return this.status; }

     @Override public Object getValue()         { return reason; }
   
     protected abstract boolean doShutdown(int status, Object value);
     
   protected final void setFinalStatus(int status, Object object) 
    { if (!StatusCodes.isClientCode(status)) Check.require(false,"acmecast.syncexec2.shutdown.ShutdownCommon.java(ShutdownCommon.java:71)");
      if (object == null) Check.require(false,"acmecast.syncexec2.shutdown.ShutdownCommon.java(ShutdownCommon.java:72)");
      // Code 40001 and the Ok result must always go together.
      if ((status == 40001) != (object == CommonResults.ok))
        Check.require(false,"Code = " + status + "; reason=" + object + " [" + object.getClass().getCanonicalName() + "] for " + this);
      
      this.reason = object;
      this.status = status; 
    }

   }
