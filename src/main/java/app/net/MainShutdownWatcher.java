package app.net;

public final class MainShutdownWatcher implements Runnable
{
   MainShutdownWatcher(WorkerThread engine)
   { super();
     this.engine = engine;
   }
         final WorkerThread engine;

  // Once the main operation has completed, the component takes over its status and shuts down with it.
  @Override final public void run()
   {
     // Logs only when takeOver reports that the component actually adopted the main task's status;
     // otherwise nothing is written.
     if  
     ( SyncTsComponent.takeOver(WorkerThread.getComponent(engine),WorkerThread.getComponent(engine).terminable,"main")
     ) Log.log(WorkerThread.getComponent(engine) + " shuts down with status " + WorkerThread.getComponent(engine).terminable.statusText() + " because main operation (" + WorkerThread.getComponent(engine).terminable + ") completed with that status",15,"syncts");
	  
   }
 }
