/* Local stand-in for the app's backend server: draws the invitation card's QR code (the user id, which
 * the app's scanner hands to follow / bind-coach) as a PNG. A small QR encoder: byte mode, error
 * correction level L, versions 1-4 (up to 78 bytes), mask 0; PNG written with java.util.zip. */
package cn.sellazo.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Qr {

    private static final int[] DATA_CODEWORDS = {0, 19, 34, 55, 80};   // level L, one block each
    private static final int[] EC_CODEWORDS = {0, 7, 10, 15, 20};

    private Qr() {
    }

    /** The QR code of text as a PNG: scale pixels a module, 4 modules of white border. */
    static byte[] png(String text, int scale) {
        return toPng(encode(text.getBytes(StandardCharsets.UTF_8)), scale);
    }

    /** The module matrix ([y][x], true = dark). */
    static boolean[][] encode(byte[] data) {
        int version = 1;
        while (version <= 4 && data.length + 2 > DATA_CODEWORDS[version]) {
            version++;
        }
        if (version > 4) {
            throw new IllegalArgumentException("text too long for a version 1-4 QR code");
        }
        byte[] codewords = codewords(data, version);
        int size = 17 + 4 * version;
        boolean[][] dark = new boolean[size][size], fixed = new boolean[size][size];
        for (int i = 0; i < size; i++) {   // timing patterns
            set(dark, fixed, 6, i, i % 2 == 0);
            set(dark, fixed, i, 6, i % 2 == 0);
        }
        finder(dark, fixed, 3, 3);
        finder(dark, fixed, size - 4, 3);
        finder(dark, fixed, 3, size - 4);
        if (version > 1) {   // the one alignment pattern of versions 2-4
            for (int dy = -2; dy <= 2; dy++) {
                for (int dx = -2; dx <= 2; dx++) {
                    set(dark, fixed, size - 7 + dx, size - 7 + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
        }
        formatBits(dark, fixed, size);
        int bit = 0;   // data in two-column zigzags from the bottom right, skipping the timing column
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    int y = ((right + 1) & 2) == 0 ? size - 1 - vert : vert;
                    if (!fixed[y][x]) {
                        boolean on = bit < codewords.length * 8 && ((codewords[bit >>> 3] >>> (7 - (bit & 7))) & 1) != 0;
                        bit++;
                        dark[y][x] = on ^ ((x + y) % 2 == 0);   // mask 0
                    }
                }
            }
        }
        return dark;
    }

    /** Mode, length, data, terminator and padding, then the Reed-Solomon check bytes. */
    private static byte[] codewords(byte[] data, int version) {
        int capacity = DATA_CODEWORDS[version];
        byte[] out = new byte[capacity + EC_CODEWORDS[version]];
        int[] bits = {0};
        put(out, bits, 0x4, 4);   // byte mode
        put(out, bits, data.length, 8);
        for (byte b : data) {
            put(out, bits, b & 0xff, 8);
        }
        put(out, bits, 0, Math.min(4, capacity * 8 - bits[0]));
        bits[0] = (bits[0] + 7) / 8 * 8;
        for (int i = bits[0] / 8, pad = 0; i < capacity; i++, pad++) {
            out[i] = (byte) (pad % 2 == 0 ? 0xEC : 0x11);
        }
        int degree = EC_CODEWORDS[version];
        int[] divisor = new int[degree];   // generator polynomial, leading 1 left out
        divisor[degree - 1] = 1;
        for (int i = 0, root = 1; i < degree; i++, root = multiply(root, 2)) {
            for (int j = 0; j < degree; j++) {
                divisor[j] = multiply(divisor[j], root) ^ (j + 1 < degree ? divisor[j + 1] : 0);
            }
        }
        int[] remainder = new int[degree];
        for (int i = 0; i < capacity; i++) {
            int factor = (out[i] & 0xff) ^ remainder[0];
            System.arraycopy(remainder, 1, remainder, 0, degree - 1);
            remainder[degree - 1] = 0;
            for (int j = 0; j < degree; j++) {
                remainder[j] ^= multiply(divisor[j], factor);
            }
        }
        for (int j = 0; j < degree; j++) {
            out[capacity + j] = (byte) remainder[j];
        }
        return out;
    }

    private static void put(byte[] out, int[] bits, int value, int count) {
        for (int i = count - 1; i >= 0; i--, bits[0]++) {
            if (((value >>> i) & 1) != 0) {
                out[bits[0] >>> 3] |= (byte) (0x80 >>> (bits[0] & 7));
            }
        }
    }

    /** Multiplication in GF(256) modulo x^8 + x^4 + x^3 + x^2 + 1. */
    private static int multiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static void finder(boolean[][] dark, boolean[][] fixed, int cx, int cy) {
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int x = cx + dx, y = cy + dy, dist = Math.max(Math.abs(dx), Math.abs(dy));
                if (x >= 0 && x < dark.length && y >= 0 && y < dark.length) {
                    set(dark, fixed, x, y, dist != 2 && dist != 4);
                }
            }
        }
    }

    /** Level L (01) and mask 0 (000) with their BCH check bits, both copies, plus the dark module. */
    private static void formatBits(boolean[][] dark, boolean[][] fixed, int size) {
        int data = 1 << 3;
        int rem = data;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int bits = ((data << 10) | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) set(dark, fixed, 8, i, bit(bits, i));
        set(dark, fixed, 8, 7, bit(bits, 6));
        set(dark, fixed, 8, 8, bit(bits, 7));
        set(dark, fixed, 7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) set(dark, fixed, 14 - i, 8, bit(bits, i));
        for (int i = 0; i < 8; i++) set(dark, fixed, size - 1 - i, 8, bit(bits, i));
        for (int i = 8; i < 15; i++) set(dark, fixed, 8, size - 15 + i, bit(bits, i));
        set(dark, fixed, 8, size - 8, true);
    }

    private static boolean bit(int value, int i) {
        return ((value >>> i) & 1) != 0;
    }

    private static void set(boolean[][] dark, boolean[][] fixed, int x, int y, boolean on) {
        dark[y][x] = on;
        fixed[y][x] = true;
    }

    /** A greyscale PNG of the matrix. */
    static byte[] toPng(boolean[][] m, int scale) {
        int border = 4, width = (m.length + 2 * border) * scale;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int py = 0; py < width; py++) {
                    z.write(0);   // filter: none
                    int y = py / scale - border;
                    for (int px = 0; px < width; px++) {
                        int x = px / scale - border;
                        boolean on = y >= 0 && y < m.length && x >= 0 && x < m.length && m[y][x];
                        z.write(on ? 0 : 255);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(width);
            h.write(new byte[]{8, 0, 0, 0, 0});   // 8-bit greyscale
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
