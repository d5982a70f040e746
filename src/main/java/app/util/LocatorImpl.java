package app.util;

/**
 * A heap entry holding a key, a value, the heap it belongs to
 * and its index in that heap.
 */
public final class LocatorImpl implements Locator
{
	private LocatorImpl(Object key, Object value)
	{
		this.key = key;
		this.value = value;
		// -1 marks an index not yet assigned by a heap.
		this.index = -1;
	}

	public LocatorImpl(Object key, Object value, byte marker)
	{
		this(key, value);
	}

	@Override public String toString()
	{
		return "LocatorImpl(" + key + ", " + value + ") in heap " + heap + "[" + index + "]";
	}

	@Override public boolean belongsTo(Object collection)
	{
		// Identity comparison, so belongsTo(null) is true while the locator is in no heap.
		return heap == collection;
	}

	@Override public Object value()
	{
		return key;
	}

	@Override public void setValue(Object value)
	{
		this.value = value;
	}

	@Override public int index()
	{
		return index;
	}

	@Override public void setIndex(int index)
	{
		this.index = index;
	}

	@Override public void setHeap(Object collection)
	{
		this.heap = collection;
	}

	@Override public Object swapKey(Object key)
	{
		// Only the field changes. The heap is not told, so update should follow if the ordering
		// depends on it.
		Object oldKey = this.key;
		this.key = key;
		return oldKey;
	}

	@Override public Object key()
	{
		return value;
	}

	/**
	 * The key associated with this handle object.
	 */
	private Object key;

	/**
	 * The value associated with this handle object.
	 */
	private Object value;

	/**
	 * The heap this locator currently belongs to.
	 */
	private Object heap;

	/**
	 * The index where this locator is currently located in the heap.
	 */
	private int index;
}
