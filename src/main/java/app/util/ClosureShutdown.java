/*
 * Wraps a Closeable as a runnable task that closes it when run. Equality and hash code come from
 * the target alone, so two wrappers of the same Closeable compare equal.
 */
package app.util;

import app.net.Closeable;
import app.net.RunnableTask;

public final class ClosureShutdown implements RunnableTask
{
	public ClosureShutdown(Closeable closeable)
	{
		this.target = closeable;
	}

	@Override public boolean equals(Object rhsObject)
	{
		if(!(rhsObject instanceof ClosureShutdown))
			return false;
		
		return target.equals(((ClosureShutdown)rhsObject).target);
	}

	@Override public int hashCode()
	{
		return target.hashCode();
	}

	@Override public String toString()
	{
		return "ClosureShutdown of " + target;
	}

	@Override public void run()
	{
		target.close();
	}

	private final Closeable target;
}
