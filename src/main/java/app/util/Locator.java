package app.util;

/**
 * A handle to an entry of a heap, which tracks the heap it
 * belongs to and its index there.
 */
public interface Locator
{
	/**
	 * Returns the value used to order this handle in the heap.
	 *
	 * @return The value.
	 */
	Object value();

	/**
	 * Sets the value of this handle.
	 *
	 * @param value The new value.
	 */
	void setValue(Object value);

	/**
	 * Returns the key of this handle.
	 *
	 * @return The key.
	 */
	Object key();

	/**
	 * Sets the heap this handle is currently inserted into.
	 *
	 * @param heap The heap we are associated with.
	 */
	void setHeap(Object heap);

	/**
	 * Returns the index associated with this handle.
	 *
	 * @return The index associated with this handle.
	 */
	int index();

	/**
	 * Sets the index associated with this handle.
	 *
	 * @param index The index to be associated with this handle.
	 */
	void setIndex(int index);

	/**
	 * Associates this handle with a different key and returns
	 * the previously associated key.
	 *
	 * @param key The new key.
	 * @return The previously associated key.
	 */
	Object swapKey(Object key);

	/**
	 * Tests if this handle currently references
	 * the specified collection.
	 *
	 * @param collection The collection we want to test this handle for
	 * containment against.
	 * @return true if this handle belongs to
	 * the collection, false otherwise.
	 */
	boolean belongsTo(Object collection);
}
