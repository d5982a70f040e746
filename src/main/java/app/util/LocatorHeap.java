package app.util;

import app.collect.Cursor;
import app.collect.Ordering;
import app.collect.PeekIterator;
import app.collect.SetView;

/**
 * A heap that uses Locators to keep track of its entries
 * allowing for quicker operations like removal and swap.
 */
public final class LocatorHeap implements SetView
{
	/**
	 * Slot 0 of the array stays unused and the root sits at index 1. The children of i are 2i and
	 * 2i+1; its parent is i >>> 1.
	 */
	public LocatorHeap(Ordering comparator)
	{
		this.size = 0;
		this.comparator = comparator;
		this.heap = new Locator[16];
	}

	/**
	 * Returns true if the heap contains no items.
	 *
	 * @return true if the heap contains no items.
	 */
	@Override public boolean isEmpty()
	{
		return size == 0;
	}

	/**
	 * Returns the number of items in the heap.
	 * 
	 * @return The number of items in the heap.
	 */
	@Override public int size()
	{
		return size;
	}

	/**
	 * Returns the next element in the heap without removing
	 * it. Returns null if the heap is empty.
	 *
	 * @return The next element in the heap without removing
	 * it. Returns null if the heap is empty.
	 */
	public Locator peek()
	{
		return (size == 0)? null : heap[1];
	}

	/**
	 * Returns the value of the next element in the heap without removing
	 * it. Fails if the heap is empty.
	 *
	 * @return The value of the next element in the heap.
	 */
	@Override public Object first()
	{
		// Throws NullPointerException on an empty heap, since peek then returns null.
		return peek().value();
	}

	/**
	 * Returns the value of the the next element in the heap without removing
	 * it. Returns null if the heap is empty.
	 *
	 * @return The next element in the heap without removing
	 * it. Returns null if the heap is empty.
	 */
	public Object peekValue()
	{
		return (size > 0)? heap[1].value() : null;
	}

	/**
	 * Returns the next element in the heap while removing
	 * this same element. If the heap is empty, null is returned.
	 * 
	 * @return The next element in the heap while removing
	 * this same element. If the heap is empty, null is returned.
	 */
	public Locator poll()
	{
		if(size == 0)
		{
			return null;
		}

		// Taken before remove, which overwrites slot 1.
		Locator nextEntry = heap[1];
		remove(heap[1]);
		return nextEntry;
	}

	/**
	 * Adds the specified Locator to this heap.
	 *
	 * @param ref The locator to add; it must not belong to a heap.
	 * @return The specified locator.
	 */
	public Locator add(Locator ref)
	{
		// A locator whose heap is null is free. One already in any heap, including this one, is
		// rejected.
		if(!ref.belongsTo(null)) {
			throw new RuntimeException("Locator already belongs to a heap: " + ref);
		}

		ref.setHeap(this);
		size++;

		// The new entry goes at index size, which needs the array length to be greater than size.
		if(size == heap.length) {
			grow();
		}

		ref.setIndex(size);
		heap[size] = ref;
		siftUp(size);
		return ref;
	}

	/**
	 * Restores the position of the specified Locator
	 * after its value has changed.
	 *
	 * @param ref The locator to reposition.
	 */
	public void update(Locator ref)
	{
		// Must be called after a locator's ordering value changes, or the heap order breaks.
		fixHeap(indexOfLocator(ref));
	}

	/**
	 * Returns true if the ref object reference is
	 * currently contained in this collection.
	 *
	 * @param ref The object to look for.
	 * @return True if the specified value is currently
	 * contained in this collection.
	 */
	@Override public boolean contains(Object ref)
	{
		// Linear scan. Arguments that are not Locators are never contained.
		if(ref instanceof Locator)
		{
			for(int i = 1; i <= this.size; ++i)
			{
				Locator current = heap[i];
				if((ref == current) || ref.equals(current)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Removes the specified Locator from this heap.
	 *
	 * @param locator The locator to remove from this
	 * binary heap.
	 */
	public void remove(Locator locator)
	{
		int index = indexOfLocator(locator);
		// The last entry fills the hole. When the removed locator was the last, its index then
		// exceeds the new size and no reordering is needed.
		heap[index] = heap[size];
		heap[index].setIndex(index);
		heap[size] = null;

		// The locator becomes free to be added again; its stale index is left as is.
		locator.setHeap(null);
		
		size--;
		if(index <= size)
		{
			fixHeap(index);
		}
	}

	/**
	 * Returns the elements of this binary heap stored in a
	 * new array. Future modifications to this binary heap will not
	 * modify the returned array and vice versa.
	 *
	 * @return The elements of this binary heap stored in a
	 * new array.
	 */
	@Override public Object[] toArray()
	{
		Object[] result = new Object[this.size];
		this.copyEntries(result);
		return result;
	}

	/**
	 * Copies the elements of this binary heap into the specified array.
	 *
	 * @param array The array to copy to, must be large enough to hold
	 * the elements.
	 * @return The number of copied elements.
	 */
	@Override public int copyInto(Object[] array)
	{
		return this.copyEntries(array);
	}

	/**
	 * Tests if the <code>index</code> value belongs to the
	 * root of this heap.
	 *
	 * @param index The index to test.
	 * @return true Iff <code>index</code> refers to the root.
	 */
	private static boolean isRoot(int index)
	{
		return(index == 1);
	}

	/**
	 * Returns the index of the specified Locator, checking that it
	 * belongs to this heap and is stored at that index.
	 *
	 * @param loc The Locator for which its index must be found.
	 * @return The index associated with the specified Locator.
	 */
	private int indexOfLocator(Locator loc)
	{
		// Fails fast when the locator's recorded heap or index disagrees with the array.
		int index = loc.index();
		if(!loc.belongsTo(this))
		{
			throw new RuntimeException("The locator " + loc + " is not from this locator heap " + this);
		}
		else if(index > size)
		{
			throw new RuntimeException("Inconsitency in locatorheap at index " + index + ". Size: " + size);
		}
		else if(heap[index] != loc)
		{
			throw new RuntimeException("Inconsitency in locatorheap at index " + index + ".\nIs       " + heap[index] + "\nExpected " + loc);
		}

		return index;
	}

	/**
	 * Swaps the Locators at the specified position indices.
	 *
	 * @param index1 The first index of the objects to swap.
	 * @param index2 The second index of the objects to swap.
	 */
	private final void swap(int index1, int index2)
	{
		Locator tmp = heap[index1];
		heap[index1] = heap[index2];
		heap[index2] = tmp;
		heap[index1].setIndex(index1);
		heap[index2].setIndex(index2);
	}

	/**
	 * Extends the backing array to the smallest power-of-two multiple
	 * of 16 that is larger than the size.
	 */
	private void grow()
	{
		// i doubles from 16 until it exceeds size.
		int i = 16;
		while(i <= this.size) {
			i += i;
		}

		// When called from add the array is full and slot size is not yet filled, so one fewer
		// entry is copied. Example: size 16 and length 16 give a length-32 array with indices 1 to
		// 15 copied.
		int numToCopy = (this.size - ((this.heap.length == this.size)? 1 : 0));
		Locator[] newBinHeap = new Locator[i];
		System.arraycopy(this.heap, 1, newBinHeap, 1, numToCopy);
		this.heap = newBinHeap;
	}

	private int copyEntries(Object[] array)
	{
		// Maps the 1-based heap array to 0-based output; the target must hold size entries.
		System.arraycopy(this.heap, 1, array, 0, this.size());
		return this.size;
	}

	/**
	 * Enforces the heap property upwards.
	 *
	 * @param index The position at which the heap property
	 * is to be restored at.
	 */
	private void siftUp(int index)
	{
		// route upwards and swap smaller nodes
		while(!isRoot(index)
		&& (comparator.compare(heap[index].value(), heap[index >>> 1].value()) < 0))
		{
			// The comparison is strict, so an entry equal to its parent stays below it.
			swap(index, index >>> 1);
			index >>>= 1;
		}
	}

	/**
	 * Enforces the heap property downwards.
	 *
	 * @param index The position from which the heap property
	 * is to be restored or improved.
	 */
	private void fixHeap(int index)
	{
		// if the node is smaller than its parent we swap and sift up, otherwise sift down
		if(isRoot(index)
		|| (comparator.compare(heap[index].value(), heap[index >>> 1].value()) >= 0))
		{
			// a node is swapped down in this loop
			while(true)
			{
				int leftChildIndex = index << 1;
				int rightChildIndex = leftChildIndex + 1;

				// check if we are at the end
				if(leftChildIndex > size)
				{
					return;
				}

				// if not pick the smallest child
				int minChild;
				// On a tie the left child is chosen.
				if((rightChildIndex <= size)
				&& (comparator.compare(heap[leftChildIndex].value(), heap[rightChildIndex].value()) > 0))
				{
					minChild = rightChildIndex;
				}
				else
				{
					minChild = leftChildIndex;
				}

				// check the heap property
				if(comparator.compare(heap[index].value(), heap[minChild].value()) <= 0)
				{
					return;
				}

				swap(index, minChild);
				index = minChild;
			}
		}
		else
		{
			// A node smaller than its parent can only move up, so one swap and a siftUp from the
			// parent restore order.
			swap(index, index >>> 1);
			siftUp(index >>> 1);
		}
	}

	/**
	 * Returns an iterator over the elements of this heap.
	 *
	 * @return An iterator over this heap.
	 */
	@Override public Cursor iterator()
	{
		// The iterator reads the backing array directly, so entries come in array order, not
		// priority order.
		return isEmpty()
			? PeekIterator.EMPTY
			: new LocatorHeapIterator(this);
	}

	static Locator[] heapOf(LocatorHeap queue) { return queue.heap; }

	static int sizeOf(LocatorHeap queue) { return queue.size; }

	/**
	 * Array that holds all the Locators in this heap.
	 * The lowest index used in this array is 1.
	 */
	private Locator[] heap;

	/**
	 * The number of elements in this binary heap.
	 */
	private int size;

	/**
	 * The comparator use to compare objects in this heap.
	 */
	private final Ordering comparator;
}
