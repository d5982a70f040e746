/*
 * Stores elements in five CircularList levels with a separate running count. add only appends to
 * level 4, while first and removeFirst scan from level 0 upward and use the first non-empty level.
 * toArray and copyInto lay the levels out back to back in level order.
 */
package app.util;

import app.net.Check;
import app.UnimplementedException;
import app.collect.CircularList;
import app.collect.Cursor;
import app.collect.SetView;

/**
 * Queue of five levels; entries are added to level 4 and
 * taken from the first non-empty level.
 */
public final class LevelArrayQueue implements SetView
{
	public LevelArrayQueue()
	{
		for(int i = 0; i < levels.length; ++i)
		{
			levels[i] = new CircularList(0, (byte) 0);
		}
	}

	@Override public boolean isEmpty()
	{
		return count == 0;
	}

	@Override public int size()
	{
		return count;
	}

	@Override public boolean contains(Object obj)
	{
		int i = 0;

		while(i < levels.length)
		{
			if(levels[i++].contains(obj)) {
				return true;
			}
		}

		return false;
	}

	@Override public Cursor iterator()
	{
		throw new UnimplementedException();
	}

	@Override public Object[] toArray()
	{
		Object[] result = new Object[count];
		copyLevels(result, 0);
		return result;
	}

	@Override public int copyInto(Object[] elements)
	{
		return this.copyLevels(elements, 0);
	}

	/**
	 * Each level is copied at an offset advanced by what the earlier levels copied; the result is
	 * the count field, not a sum of the copyCount values.
	 */
	private int copyLevels(Object toCopy[], int toCopyIndex)
	{
		int i = 0;
		while(i < levels.length)
		{
			int copyCount = levels[i++].copyInto(toCopy, toCopyIndex);
			toCopyIndex += copyCount;
		}

		return count;
	}

	@Override public Object first()
	{
		if(isEmpty()) {
			return null;
		}

		for(int i = 0; i < levels.length; ++i)
		{
			CircularList ll = levels[i];
			if(ll.isEmpty()) {
				continue;
			}

			return ll.first();
		}

		Check.fail("Concurrent error in LevelArray? " + count);
		return null;
	}

	public void add(Object loc)
	{
		if(4 >= levels.length)
		{
			Check.fail("Got wrong level 4");
		}

		this.levels[4].add(loc);
		++count;
	}

	public Object removeFirst()
	{
		if(isEmpty()) {
			return null;
		}
		else --count;

		for(int i = 0; i < levels.length; ++i)
		{
			CircularList ll = levels[i];
			if(ll.isEmpty()) {
				continue;
			}

			return ll.removeFirst();
		}

		Check.fail("Concurrent error in LevelArray? " + count);
		return null;
	}

	private int count;
	/**
	 * Math.max(0, 5) is 5, so indices 0 to 4 exist and the guard in add never fires.
	 */
	private final CircularList[] levels = new CircularList[Math.max(0, 5)];
}
