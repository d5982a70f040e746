/*
 * Walks a LocatorHeap's backing array by index, reading the live array and size through package
 * accessors on every call. While peeked is set, next returns the current slot without advancing;
 * otherwise it advances first.
 */
package app.util;

import app.collect.PeekIterator;

/**
 * Iterator implementation for LocatorHeap.
 */
public final class LocatorHeapIterator implements PeekIterator
{
	public LocatorHeapIterator(LocatorHeap heap)
	{
		this.heap = heap;
		this.peeked = true;
		this.index = 0;
	}

	@Override public boolean hasNext()
	{
		if(peeked)
		{
			return index < LocatorHeap.sizeOf(heap);
		}
		else
		{
			// the next index if not peeked is index + 1
			return index + 1 < LocatorHeap.sizeOf(heap);
		}
	}

	@Override public Object next()
	{
		Object result;

		if(peeked)
		{
			peeked = false;
			peekedEntry = null;
			result = LocatorHeap.heapOf(heap)[index];
		}
		else
		{
			result = LocatorHeap.heapOf(heap)[++index];
		}

		return result;
	}

	@Override public Object remove()
	{
		Object result;

		if(peeked)
		{
			result = peekedEntry;
		}
		else
		{
			// Setting peeked makes the next call read this same index again, where the heap's
			// remove has put another entry.
			peeked = true;
			peekedEntry = LocatorHeap.heapOf(heap)[index];
			heap.remove(peekedEntry);
			result = peekedEntry;
		}

		return result;
	}

	@Override public int size()
	{
		return LocatorHeap.sizeOf(heap);
	}

	final LocatorHeap heap;
	int index;
	boolean peeked;
	Locator peekedEntry;
}
