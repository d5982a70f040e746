package fi.eldelin.fuugo.utils.image;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of byte entries in one folder, a file per key, that holds at most a given number of
 * bytes: past that the least recently used entries are deleted. Reading an entry counts as use.
 * The order of use is kept in memory and, across openings, in the files' modification times.
 */
public final class DiskLruCache {

	private final File directory;
	private final long maxSize;
	private long size = 0;
	/** File names to sizes, least recently used first. */
	private final LinkedHashMap<String, Long> entries = new LinkedHashMap<String, Long>(16, 0.75f, true);

	private DiskLruCache(File directory, long maxSize) {
		this.directory = directory;
		this.maxSize = maxSize;
	}

	/**
	 * Opens the cache in the folder, making the folder if needed; entries already there count.
	 */
	static DiskLruCache open(File directory, long maxSize) throws IOException {
		if (!directory.isDirectory() && !directory.mkdirs()) {
			throw new IOException("Cannot create cache folder: " + directory);
		}
		DiskLruCache cache = new DiskLruCache(directory, maxSize);
		File[] files = directory.listFiles();
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		for (File file : files) {
			if (file.isFile() && !file.getName().endsWith(".tmp")) {
				cache.entries.put(file.getName(), file.length());
				cache.size += file.length();
			}
		}
		cache.trimToSize();
		return cache;
	}

	/**
	 * The entry's bytes, or null if the key has none.
	 */
	synchronized byte[] get(String key) throws IOException {
		File file = fileFor(key);
		Long length = entries.get(file.getName());
		if (length == null) {
			return null;
		}
		if (!file.isFile()) {
			// cleared from outside by clearCache
			entries.remove(file.getName());
			size -= length;
			return null;
		}
		file.setLastModified(System.currentTimeMillis());
		byte[] data = new byte[(int) file.length()];
		InputStream in = new FileInputStream(file);
		try {
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					throw new IOException("Entry shrank: " + file);
				}
				read += n;
			}
		} finally {
			in.close();
		}
		return data;
	}

	/**
	 * Stores the bytes under the key, replacing an older entry, then trims the cache.
	 */
	synchronized void put(String key, byte[] data) throws IOException {
		File file = fileFor(key);
		File temp = new File(directory, file.getName() + ".tmp");
		OutputStream out = new FileOutputStream(temp);
		try {
			out.write(data);
		} finally {
			out.close();
		}
		Long old = entries.remove(file.getName());
		if (old != null) {
			size -= old;
		}
		if (!temp.renameTo(file)) {
			temp.delete();
			throw new IOException("Cannot store entry: " + file);
		}
		entries.put(file.getName(), (long) data.length);
		size += data.length;
		trimToSize();
	}

	synchronized long size() {
		return size;
	}

	/**
	 * Deletes every entry in the cache folder.
	 */
	public static void clearCache(String directory) throws IOException {
		File dir = new File(directory);
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile() && !file.delete()) {
				throw new IOException("Cannot delete cache entry: " + file);
			}
		}
	}

	private void trimToSize() {
		Iterator<Map.Entry<String, Long>> eldest = entries.entrySet().iterator();
		while (size > maxSize && eldest.hasNext()) {
			Map.Entry<String, Long> entry = eldest.next();
			new File(directory, entry.getKey()).delete();
			size -= entry.getValue();
			eldest.remove();
		}
	}

	private File fileFor(String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] hash = digest.digest(key.getBytes("UTF-8"));
			return new File(directory, String.format("%032x", new BigInteger(1, hash)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
