/*
 * Calls onDone on each child in array order. Every child must also be a ConnectionCallback, or the
 * cast throws and the loop stops.
 */
package app.net;

public final class ShutdownAllTask implements Runnable
   {
     ShutdownAllTask(WorkerThread owner,CompositeRecord[] children) { 
	this.owner =owner;
	this.children = children; }
    private final
	  CompositeRecord[] children;
      final
      WorkerThread owner;
     @Override final public void run()
        { 
          for (int i = 0;  i < children.length; i++) ((ConnectionCallback)children[i]).onDone();
        }
   }
