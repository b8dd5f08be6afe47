package unnamed;

/**
 * A matrix over the finite field <i>GF(2)</i>, with each row packed into int words.
 */
public class GF2Matrix {

	/**
	 * A matrix over GF(2); the byte form stores rows and columns as little-endian ints.
	 */
	public int numRows;
	
	public int numColumns;
	
	/**
	 * Column j of a row sits at bit j & 31 of word j >> 5, lowest bit first.
	 */
	public int[][] rows;
	
	public int rowWords;

	/**
	 * Constructor
	 *
	 * @param k number of colums
	 * @param mat value matrix
	 */
	public GF2Matrix(int k, int[][] mat) {
		// Needs ceil(k / 32) words per row: k = 40 needs 2. Only the first row is checked.
		if (mat[0].length != (k + 31 >> 5)) {
			throw new ArithmeticException("Int array does not match given number of columns.");
		}
		numColumns = k;
		numRows = mat.length;
		rowWords = mat[0].length;
		// zero out surplus bits
		int q = k & 0x1f;
		// 40 columns leave q = 8, so the mask is 0xff; q = 0 means the last word is full.
		int bitMask = (q == 0) ? 0xffffffff : ((1 << q) - 1);
		for (int i = 0; i < numRows; i++) {
			// Modifies the caller's array, which then becomes this matrix's storage without a
			// copy.
			mat[i][rowWords - 1] &= bitMask;
		}
		rows = mat;
	}

	/**
	 * Copy constructor
	 *
	 * @param other matrix to copy
	 */
	public GF2Matrix(GF2Matrix other) {
		numColumns = other.numColumns;
		numRows = other.numRows;
		rowWords = other.rowWords;
		// Deep copy, so rows are not shared with the source.
		rows = new int[other.rows.length][];

		for (int i = 0; i < rows.length; i++)
		{
			rows[i] = ArrayUtils.copyIntArray(other.rows[i]);
		}
	}

	/**
	 * Generating gf2 matrix from a byte array
	 * @param enc matrix encoded as a byte array by <code>toBytes()</code>
	 */
	public GF2Matrix(byte[] enc) {
		// At least an 8-byte header plus one data byte.
		if (enc.length < 9) {
			throw new ArithmeticException(
					"given array is not an encoded matrix over GF(2)");
		}
		numRows = DateFormatter.readIntLE(enc, 0);
		numColumns = DateFormatter.readIntLE(enc, 4);
		// Each row takes ceil(numColumns / 8) bytes: 2 rows of 12 columns need 8 + 4 = 12 bytes.
		if ((numRows <= 0)
				|| ((numRows * (((numColumns + 7) >>> 3))) != enc.length - 8)) {
			throw new ArithmeticException(
					"given array is not an encoded matrix over GF(2)");
		}

		rowWords = (numColumns + 31) >>> 5;
		rows = new int[numRows][rowWords];

		// Full words take 4 bytes each; the leftover bits take 1 byte per started 8 bits. 40
		// columns give 4 + 1 = 5 bytes.
		int fullColumnWords = numColumns >> 5;
		int partialBits = numColumns & 0x1f;

		int count = 8;

		for (int i = 0; i < numRows; i++) {
			for (int j = 0; j < fullColumnWords; j++) {
				rows[i][j] = DateFormatter.readIntLE(enc, count);
				count += 4;
			}

			for (int k = 0; k < partialBits; k += 8) {
				// The word starts at zero, so XOR acts as OR here.
				rows[i][fullColumnWords] ^= ((int) enc[count] & 0xff) << k;
				count++;
			}
		}
	}

	/**
	 * Returns encoded matrix as a byte array
	 * @return encoded matrix as a byte array
	 */
	public byte[] toBytes() {
		// Layout matches the byte-array constructor, so toBytes output decodes back.
		byte[] bs = new byte[8 + numRows * (((numColumns + 7) >>> 3))];

		DateFormatter.writeIntLE(numRows, bs, 0);
		DateFormatter.writeIntLE(numColumns, bs, 4);

		int fullColumnWords = numColumns >>> 5;
		int partialBits = numColumns & 0x1f;

		int count = 8;

		for (int i = 0; i < numRows; i++) {
			for (int j = 0; j < fullColumnWords; j++) {
				DateFormatter.writeIntLE(rows[i][j], bs, count);
				count += 4;
			}

			for (int k = 0; k < partialBits; k += 8) {
				bs[count] = (byte) ((rows[i][fullColumnWords] >>> k) & 0xFF);
				count++;
			}
		}

		return bs;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof GF2Matrix))
		{
			return false;
		}

		GF2Matrix otherMatrix = (GF2Matrix)other;

		// rowWords follows from numColumns but is compared as well.
		if (
			numRows != otherMatrix.numRows ||
			numColumns != otherMatrix.numColumns ||
			rowWords != otherMatrix.rowWords
		)
		{
			return false;
		}

		for (int i = 0; i < numRows; i++) {
			if (!ArrayUtils.intArrayEquals(rows[i], otherMatrix.rows[i])) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		int hash = 31 * ((31 * numRows) + numColumns) + rowWords;

		for (int i = 0; i < numRows; i++) {
			hash = 31 * hash + IntArrays.hash(rows[i]);
		}

		return hash;
	}

	/**
	 * Returns a string representation of this <code>GF2Matrix</code> where the
	 * bit strings of the matrix rows are separated by a '\n'.
	 * 
	 * @return a string representation of this <code>GF2Matrix</code>
	 */
	@Override
	public String toString() {
		// With a partial last word, the full-word loop stops one word early.
		int q = numColumns & 0x1f;
		int fullColumns = rowWords;
		if (q != 0) {
			fullColumns--;
		}
		StringBuffer sb = new StringBuffer();
		// for every row
		for (int j = 0; j < numRows; j++) {
			// append a row tag
			sb.append(j + ": ");
			// for all full columns of this row
			for (int i = 0; i < fullColumns; i++) {
				int cord = rows[j][i];
				for (int k = 0; k < 32; k++) {
					if (((cord >>> k) & 1) == 0) {
						sb.append('0');
					} else {
						sb.append('1');
					}
				}
				sb.append(' ');
			}
			// for last (potentially) partial column
			int cord = rows[j][rowWords - 1];
			for (int i = 0; i < q; i++) {
				if (((cord >>> i) & 1) == 0) {
					sb.append('0');
				} else {
					sb.append('1');
				}
			}
			sb.append('\n');
		}
		return sb.toString();
	}
}
