/*
 * Orders File objects by the first FileStore.PREFIX_LENGTH characters of their names, so names
 * sharing that prefix compare as equal.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class FileNamePrefixComparator implements Comparator {

	public static final FileNamePrefixComparator INSTANCE = new FileNamePrefixComparator();

	@Override
	public int compare(Object a, Object b) {
		File fa = (File) a;
		File fb = (File) b;

		Charset charset = FileStore.CHARSET;
		String la = fa.getName();

		int n = FileStore.PREFIX_LENGTH;
		// A name shorter than the prefix length makes substring throw.
		return la.substring(0, n)
				.compareTo(fb.getName().substring(0, n));
	}
}
