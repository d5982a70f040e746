package app.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules of the library's own collections that the stream code relies on.
 */
public class CollectionsTest {
	@Test
	public void hashMapRemoveAndReinsert() {
		ChainedHashMap map = new ChainedHashMap(4, (byte) 0);
		for (int i = 0; i < 50; i++)
			map.put("k" + i, Integer.valueOf(i));
		map.put(null, "null key");

		assertEquals(Integer.valueOf(7), map.remove("k7"));
		assertNull(map.remove("k7"));
		assertFalse(map.contains("k7"));
		assertEquals("null key", map.remove(null));
		assertEquals(49, map.size());

		assertNull(map.put("k7", "again"));
		assertEquals("again", map.put("k7", "once more"));
		assertEquals("once more", map.transform("k7"));
		assertEquals(50, map.size());
		assertTrue(map.checkIntegrity());

		// Removing through the cursor keeps the cursor and the map in step.
		int seen = 0;
		for (BidiCursor cursor = map.keySet(); cursor.hasNext(); seen++) {
			Object key = cursor.next();
			if (key.equals("k3") || key.equals("k7"))
				assertEquals(map.transform(key), cursor.remove());
		}
		assertEquals(50, seen);
		assertEquals(48, map.size());
		assertFalse(map.contains("k3"));
		assertTrue(map.checkIntegrity());
	}

	@Test
	public void circularListWrapsAroundItsArray() {
		CircularList list = new CircularList(4, (byte) 0);
		list.add("a");
		list.add("b");
		list.add("c");
		list.removeFirst();
		list.removeFirst();
		list.add("d");
		list.add("e");
		list.addFirst("z");
		// Four elements in four slots, wrapped past the array end.
		assertArrayEquals(new Object[] {"z", "c", "d", "e"}, list.toArray());
		assertEquals("e", list.last());
		assertEquals(2, list.indexOf("d"));

		assertEquals("d", list.removeAt(2));
		assertEquals("c", list.removeAt(1));
		assertArrayEquals(new Object[] {"z", "e"}, list.toArray());

		// Growing a wrapped list keeps the order.
		list.addFirst("y");
		for (int i = 0; i < 5; i++)
			list.add("n" + i);
		assertArrayEquals(new Object[] {"y", "z", "e", "n0", "n1", "n2", "n3", "n4"}, list.toArray());

		Cursor cursor = list.iterator();
		StringBuilder order = new StringBuilder();
		while (cursor.hasNext())
			order.append(cursor.next());
		assertEquals("yzen0n1n2n3n4", order.toString());
	}
}
