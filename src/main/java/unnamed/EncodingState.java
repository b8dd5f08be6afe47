/*
 * Immutable cost-tracking state for choosing a compact bit encoding: a token chain, the current
 * mode, the length of the open raw-byte run and the bits spent. transition and shift append mode
 * and value codes. advance counts one raw byte, and flush closes the byte run into a
 * BinaryShiftToken. dominates compares two states' costs.
 */
package unnamed;

public final class EncodingState {
    public final Token node;
    public final int bits;
    public final int bytes;
    public final int mode;
    public static final EncodingState INITIAL = new EncodingState(Token.ROOT, 0, 0, 0);

    /**
     * Argument order is mode, bytes, bits, unlike the field declaration order.
     */
    public EncodingState(Token token, int mode, int bytes, int bits) {
        this.node = token;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public EncodingState flush(int i) {
        int byteCount = this.bytes;
        if (byteCount == 0) {
            return this;
        }
        // The run covers the last byteCount positions before i: flush(10) with 3 open bytes makes
        // a token starting at 7 of length 3. Bits stay unchanged because advance already counted
        // them.
        BinaryShiftToken shiftToken = new BinaryShiftToken(this.node, i - byteCount, byteCount, 0);
        return new EncodingState(shiftToken, this.mode, 0, this.bits);
    }

    public boolean dominates(EncodingState encodingState) {
        int total = this.bits + (EncodingTables.transitions[this.mode][encodingState.mode] >> 16);
        int otherBytes = encodingState.bytes;
        if (otherBytes > 0) {
            int ownBytes = this.bytes;
            // The other state's open byte run adds 10 when this one has none or a longer one. For
            // example, 20 bits plus a 5-bit latch plus 10 is 35, so this dominates only if the
            // other has 35 bits or more.
            if (ownBytes == 0 || ownBytes > otherBytes) {
                total += 10;
            }
        }
        return total <= encodingState.bits;
    }

    public EncodingState transition(int newMode, int value) {
        int totalBits = this.bits;
        Token token = this.node;
        int currentMode = this.mode;
        if (newMode != currentMode) {
            // High 16 bits hold the latch length, low 16 bits the latch code.
            int latch = EncodingTables.transitions[currentMode][newMode];
            int latchBits = latch >> 16;
            token = token.add(latch & 65535, latchBits);
            totalBits += latchBits;
        }
        int valueBits = newMode == 2 ? 4 : 5;
        // The new state has no open byte run; bytes still counted here become a token only through
        // flush.
        return new EncodingState(token.add(value, valueBits), newMode, 0, totalBits + valueBits);
    }

    public EncodingState shift(int targetMode, int value) {
        Token token = this.node;
        int currentMode = this.mode;
        int shiftBits = currentMode == 2 ? 4 : 5;
        Token shifted = token.add(EncodingTables.shifts[currentMode][targetMode], shiftBits).add(value, 5);
        return new EncodingState(shifted, this.mode, 0, this.bits + shiftBits + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", EncodingTables.modeNames[this.mode], Integer.valueOf(this.bits), Integer.valueOf(this.bytes));
    }

    public EncodingState advance(int i) {
        Token token = this.node;
        int currentMode = this.mode;
        int totalBits = this.bits;
        // Modes 4 and 2 latch to mode 0 before a byte is counted.
        if (currentMode == 4 || currentMode == 2) {
            int latch = EncodingTables.transitions[currentMode][0];
            int latchBits = latch >> 16;
            token = token.add(latch & 65535, latchBits);
            totalBits += latchBits;
            currentMode = 0;
        }
        int byteCount = this.bytes;
        // The first and 32nd bytes cost 18 bits, the 63rd costs 9, and the others 8, so three
        // bytes from none cost 34. Reaching 2078 bytes flushes the run, ending it at i.
        EncodingState encodingState = new EncodingState(token, currentMode, byteCount + 1, totalBits + ((byteCount == 0 || byteCount == 31) ? 18 : byteCount == 62 ? 9 : 8));
        return encodingState.bytes == 2078 ? encodingState.flush(i + 1) : encodingState;
    }
}
