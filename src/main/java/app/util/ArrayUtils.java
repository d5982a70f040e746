package app.util;

import app.collect.Ordering;

/**
 * Generic utilities for array manipulation.
 */
public final class ArrayUtils
{
	/**
	 * Shared empty object array.
	 */
	public static final Object[] EMPTY_OBJECTS = new Object[0];

	/**
	 * Shared empty byte array.
	 */
	public static final byte[] EMPTY_BYTES = new byte[0];

	/**
	 * Tests two byte arrays for equality. Two arrays
	 * are same when:
	 * <ul>
	 * <li>they are the same instance, or,
	 * <li>they have equal length and each corresponding byte
	 * is identical in the two arrays.
	 * </ul>
	 *
	 * @param bytesA The first byte array.
	 * @param bytesB The second byte array.
	 * @return true if the two arrays are equal, false otherwise.
	 */
	public static boolean bytesEqual(byte[] bytesA, byte[] bytesB)
	{
		// The same instance, including both null, is equal.
		if(bytesA == bytesB) {
			return true;
		}
		else if((bytesA == null) || (bytesB == null)) {
			return false;
		}

		if(bytesA.length != bytesB.length) {
			return false;
		}

		for(int i = 0; i < bytesA.length; ++i) {
			if(bytesA[i] != bytesB[i]) return false;
		}

		return true;
	}

	/**
	 * Constructs a hashcode from the array length and the hash codes of
	 * its entries, rotating the accumulated value after each entry.
	 * Null entries count as a fixed value.
	 *
	 * @param objects The array of objects to compute a hashcode for, may contain nulls.
	 * @return An integer containing the hashcode of the specified array.
	 */
	public static int hashOf(Object[] objects)
	{
		int result = objects.length - 1413209297;

		for(int i = 0; i < objects.length; ++i)
		{
			Object obj = objects[i];
			// Each entry's hash is added and the total rotated left by one bit, so the order of
			// entries matters.
			result += ((obj != null)? (obj.hashCode()) : (1265435));
			result = (result << 1) | (result >>> 31);
		}

		return result;
	}

	/**
	 * Tests if the first 12 bytes of the two specified arrays are equal.
	 * 
	 * @return true Iff the two specified arrays are
	 * both null, or are both non-null, have the same length or
	 * at least length 12 each, and share their first 12 bytes.
	 */
	public static boolean headersEqual(byte[] message1, byte[] message2)
	{
		// Two nulls are equal; one null is not.
		if(message1 == null) {
			return (message2 == null);
		}
		else if(message2 == null) {
			return false;
		}

		// Arrays of different lengths still compare equal when both have at least 12 bytes and
		// those bytes match.
		if(((message1.length != message2.length))
		&& ((message1.length < 12) || (message2.length < 12)))
		{
			return false;
		}

		for(int i = 0; i < Math.min(12, message1.length); ++i) {
			if(message1[i] != message2[i]) return false;
		}

		return true;
	}

	/**
	 * Sorts the specified array according to the comparator.
	 *
	 * @param comparator The comparator specifying the natural
	 * ordering of the objects.
	 * @param objects The array of objects to be sorted, possible
	 * containing duplicates.
	 */
	public static void sort(Ordering comparator, Object[] objects)
	{
		if(objects.length > 1) {
			quickSort(comparator, objects, 0, (objects.length - 1));
		}
	}

	private static void quickSort(Ordering comparator, Object[] objects, int start, int i)
	{
		do {
			// + binds tighter than >>>, so this is (start + i) >>> 1. The unsigned shift keeps the
			// midpoint correct even if the sum overflows.
			Object pivot = objects[start + i >>> 1];
			int j = i;
			int k = start;

			// Scans stop at entries equal to the pivot, which bounds both scans. The comparator
			// must be consistent for them to stay in range.
			do {
				while(comparator.compare(objects[k], pivot) < 0) ++k;

				while(comparator.compare(objects[j], pivot) > 0) --j;

				if(k <= j)
				{
					Object tmp = objects[k];
					objects[k] = objects[j];
					objects[j] = tmp;
					--j;
					++k;
				}
			}
			while(k <= j);

			// Recurses on the left part and loops on the right, so only one side uses recursion.
			if(start < j) quickSort(comparator, objects, start, j);
			
			if(k < i) {
				start = k;
			}
			else break;
		} while(true);
	}

	/**
	 * Sorts the specified array by passing its elements
	 * through a priority heap ordered by the comparator.
	 *
	 * @param elements The array of objects to be sorted in place.
	 * @param comparator The comparator specifying the ordering.
	 */
	public static void sort(Object[] elements, Ordering comparator)
	{
		int size = elements.length;

		if(elements.length > 1)
		{
			// The heap is presized to the element count, and elements come back in poll order.
			PriorityHeap pq = new PriorityHeap(comparator, size);

			// fill the heap
			for(int i = 0; i < (size + 0); ++i) {
				pq.offer(elements[i]);
			}

			// drain the heap and insert ordered
			for(int i = 0; i < (size + 0); ++i) {
				elements[i] = pq.poll();
			}
		}
	}
}
