package fi.eldelin.fuugo.utils.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The disk cache under the image cache and the downloads: bounded, least recently used out first.
 */
public class DiskLruCacheTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static byte[] bytes(int n, int value) {
		byte[] data = new byte[n];
		java.util.Arrays.fill(data, (byte) value);
		return data;
	}

	@Test
	public void keepsEntriesAndReplacesThem() throws Exception {
		DiskLruCache cache = DiskLruCache.open(new File(folder.getRoot(), "thumbnails"), 100);
		assertNull(cache.get("http://h/a.png"));
		cache.put("http://h/a.png", bytes(10, 1));
		cache.put("http://h/a.png", bytes(20, 2));
		assertArrayEquals(bytes(20, 2), cache.get("http://h/a.png"));
		assertEquals(20, cache.size());
	}

	@Test
	public void dropsTheLeastRecentlyUsed() throws Exception {
		DiskLruCache cache = DiskLruCache.open(folder.getRoot(), 100);
		cache.put("a", bytes(40, 1));
		cache.put("b", bytes(40, 2));
		cache.get("a");
		cache.put("c", bytes(40, 3));
		assertNull(cache.get("b"));
		assertArrayEquals(bytes(40, 1), cache.get("a"));
		assertArrayEquals(bytes(40, 3), cache.get("c"));
		assertEquals(80, cache.size());
	}

	@Test
	public void reopeningCountsWhatIsThereAndClearingEmptiesIt() throws Exception {
		DiskLruCache first = DiskLruCache.open(folder.getRoot(), 100);
		first.put("a", bytes(60, 1));
		first.put("b", bytes(30, 2));
		DiskLruCache smaller = DiskLruCache.open(folder.getRoot(), 50);
		assertEquals(30, smaller.size());
		assertNull(smaller.get("a"));
		DiskLruCache.clearCache(folder.getRoot().getPath());
		assertNull(smaller.get("b"));
		assertEquals(0, smaller.size());
		assertEquals(0, folder.getRoot().list().length);
	}
}
