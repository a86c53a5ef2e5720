/*
 * Decodes Base64 text from a ByteArrayInputStream into bytes, one four-character quantum at a
 * time. Both read methods call decodeNextQuantum whenever the three-byte decoded buffer is used
 * up; it fills quad while skipping whitespace and writes up to three bytes into decoded, setting
 * decodedIndex to the first byte left to hand out. A quantum ending in '=' sets eof, so decoding
 * stops after it.
 */
package util.base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Base64DecodingInputStream extends InputStream {
    // Maps each byte to its 6-bit Base64 value, or -1 if it is not in the alphabet
    public static final byte[] decodeTable = new byte[256];
    public final byte[] decoded;
    /**
     * Index of the next byte in decoded to hand out; 3 means the buffer is empty and another
     * quantum must be decoded.
     */
    public int decodedIndex;
    public boolean eof;
    public final byte[] quad;
    public final ByteArrayInputStream source;

    static {
        // Every byte starts unmapped; then A to Z take 0 to 25, a to z 26 to 51, digits 52 to 61,
        // '+' 62 and '/' 63.
        for (int index = 0; index < decodeTable.length; index++) {
            decodeTable[index] = -1;
        }
        int value = 0;
        for (char c = 'A'; c <= 'Z'; c = (char) (c + 1)) {
            decodeTable[c] = (byte) value;
            value++;
        }
        for (char c = 'a'; c <= 'z'; c = (char) (c + 1)) {
            decodeTable[c] = (byte) value;
            value++;
        }
        for (char c = '0'; c <= '9'; c = (char) (c + 1)) {
            decodeTable[c] = (byte) value;
            value++;
        }
        byte[] table = decodeTable;
        table['+'] = (byte) value;
        table['/'] = (byte) (value + 1);
    }

    public Base64DecodingInputStream(ByteArrayInputStream inputStream) {
        this.quad = new byte[4];
        this.decoded = new byte[3];
        this.decodedIndex = 3;
        this.source = inputStream;
    }

    @Override
    public final int available() {
        return 3 - this.decodedIndex;
    }

    // Reads the next four Base64 characters and decodes them; returns true when the source ends first
    public final boolean decodeNextQuantum() throws IOException {
        int filled = 0;
        while (true) {
            byte[] input = this.quad;
            if (filled == input.length) {
                byte first = input[0];
                byte[] table = decodeTable;
                // Each character gives six bits: TWFu maps to 19, 22, 5 and 46, so byte0 is
                // (19<<2)|(22>>>4)=77, byte1 is (5>>>2)|(22<<4)=353 cast to 97, and byte2 is
                // 46|(5<<6)=366 cast to 110.
                int byte0 = (table[first & 255] << 2) | (table[input[1] & 255] >>> 4);
                int byte1 = (table[input[2] & 255] >>> 2) | (table[input[1] & 255] << 4);
                byte[] output = this.decoded;
                output[0] = (byte) byte0;
                output[1] = (byte) byte1;
                output[2] = (byte) ((table[input[3] & 255]) | (table[input[2] & 255] << 6));
                byte last = input[3];
                if (last != 61) {
                    this.decodedIndex = 0;
                    return false;
                }
                // '=' padding: move the remaining bytes to the end of the buffer
                if (input[2] == 61) {
                    // With two '=' only byte0 is real, so it moves to the last slot and index 2
                    // leaves one byte to read; with one '=', the two real bytes fill the last two
                    // slots.
                    output[2] = (byte) byte0;
                    this.decodedIndex = 2;
                } else {
                    output[2] = (byte) byte1;
                    output[1] = (byte) byte0;
                    this.decodedIndex = 1;
                }
                this.eof = true;
                return false;
            }
            int length = 4 - filled;
            int read = this.source.read(input, filled, length);
            // Characters already gathered into quad are dropped when the source ends.
            if (read == -1) {
                return true;
            }
            byte[] buffer = this.quad;
            int end = filled + read;
            int kept = filled;
            // Skip line breaks and spaces
            while (filled < end) {
                byte current = buffer[filled];
                if (current != 10 && current != 13 && current != 32) {
                    buffer[kept] = current;
                    kept++;
                }
                filled++;
            }
            filled = kept;
        }
    }

    @Override
    public final void close() {
        this.eof = true;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        // Decoding is tried only when the buffer is empty and eof is unset, so after close or
        // padding the bytes already buffered are still returned before -1.
        if (this.decodedIndex != 3 || (!this.eof && !decodeNextQuantum())) {
            byte[] output = this.decoded;
            int position = this.decodedIndex;
            this.decodedIndex = position + 1;
            return output[position] & 255;
        }
        this.eof = true;
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int count = 0;
        while (count < length) {
            if (this.decodedIndex == 3 && (this.eof || decodeNextQuantum())) {
                this.eof = true;
                // -1 is returned only when nothing was copied; a length of 0 returns 0 without
                // reading.
                if (count == 0) {
                    return -1;
                }
                return count;
            }
            byte[] output = this.decoded;
            int position = this.decodedIndex;
            this.decodedIndex = position + 1;
            // Bytes are copied as signed values, while read() masks them to 0 to 255.
            buffer[offset + count] = output[position];
            count++;
        }
        return count;
    }
}
