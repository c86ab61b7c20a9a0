package cn.zenbedex.android.bugly.storage;

import cn.zenbedex.android.shell.util.StringDecoder;

public class Base64Encoder {
    private static byte[] DECODE_TABLE;
    private static byte[] ENCODE_TABLE;
    private static final String ENCODING_TAG;

    private static byte[] getLineSeparatorBytes() {
        byte[] bytes = null;
        try {
            bytes = StringDecoder.decode("", "", "").getBytes(StringDecoder.decode("", "", ""));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return bytes;
    }

    public static byte[] encode(byte[] in) {
        return encodeChunked(in, false);
    }

    public static byte[] encodeChunked(byte[] in, boolean isChunked) {
        int inDataLength = in.length;
        int remainder = (inDataLength * 8) % 24;
        int quotient = (inDataLength * 8) / 24;
        int outDataLength = remainder != 0 ? (quotient + 1) * 4 : quotient * 4;
        int chunkCount = 0;
        int chunksCounter = 0;
        if (isChunked) {
            if (getLineSeparatorBytes().length == 0) {
                chunkCount = 0;
            } else {
                chunkCount = (int) Math.ceil(outDataLength / 76.0f);
            }
            outDataLength += getLineSeparatorBytes().length * chunkCount;
        }
        byte[] out = new byte[outDataLength];
        int outCounter = 0;
        int inCounter = 0;
        int nextSeparatorIndex = 76;
        while (inCounter < quotient) {
            byte i0 = in[inCounter * 3];
            byte i1 = in[(inCounter * 3) + 1];
            byte i2 = in[(inCounter * 3) + 2];
            byte d1 = (byte) (i1 & 15);
            byte d2 = (byte) (i0 & 3);
            // Unsigned right shift emulated on sign-extended bytes
            byte e1 = (byte) ((i0 & ~0x7f) == 0 ? i0 >> 2 : (i0 >> 2) ^ 0xc0);
            byte e2 = (byte) ((i1 & ~0x7f) == 0 ? i1 >> 4 : (i1 >> 4) ^ 240);
            byte e3 = (byte) (((i2 & ~0x7f) == 0 ? i2 >> 6 : (i2 >> 6) ^ 0xfc) & 255);
            out[outCounter] = ENCODE_TABLE[e1];
            out[outCounter + 1] = ENCODE_TABLE[e2 | (d2 << 4)];
            out[outCounter + 2] = ENCODE_TABLE[e3 | (d1 << 2)];
            out[outCounter + 3] = ENCODE_TABLE[i2 & 63];
            outCounter += 4;
            if (isChunked && outCounter == nextSeparatorIndex) {
                System.arraycopy(getLineSeparatorBytes(), 0, out, outCounter, getLineSeparatorBytes().length);
                chunksCounter++;
                nextSeparatorIndex = ((chunksCounter + 1) * 76) + (getLineSeparatorBytes().length * chunksCounter);
                outCounter += getLineSeparatorBytes().length;
            }
            inCounter++;
        }
        if (remainder == 8) {
            byte i0 = in[inCounter * 3];
            byte d2 = (byte) (i0 & 3);
            byte e1 = (byte) (((i0 & 128) == 0 ? i0 >> 2 : (i0 >> 2) ^ 0xc0) & 255);
            out[outCounter] = ENCODE_TABLE[e1];
            out[outCounter + 1] = ENCODE_TABLE[d2 << 4];
            out[outCounter + 2] = 61;
            out[outCounter + 3] = 61;
        } else if (remainder == 16) {
            byte i0 = in[inCounter * 3];
            byte i1 = in[(inCounter * 3) + 1];
            byte d1 = (byte) (i1 & 15);
            byte d2 = (byte) (i0 & 3);
            byte e1 = (byte) (((i0 & 128) == 0 ? i0 >> 2 : (i0 >> 2) ^ 0xc0) & 255);
            byte e2 = (byte) ((i1 & ~0x7f) == 0 ? i1 >> 4 : (i1 >> 4) ^ 240);
            out[outCounter] = ENCODE_TABLE[e1];
            out[outCounter + 1] = ENCODE_TABLE[e2 | (d2 << 4)];
            out[outCounter + 2] = ENCODE_TABLE[d1 << 2];
            out[outCounter + 3] = 61;
        }
        if (isChunked && chunksCounter < chunkCount) {
            System.arraycopy(getLineSeparatorBytes(), 0, out, outDataLength - getLineSeparatorBytes().length, getLineSeparatorBytes().length);
        }
        return out;
    }

    // Custom alphabet: lowercase, uppercase, digits, '~', '/', with a few positions swapped
    static {
        ENCODING_TAG = StringDecoder.decode("", "", "");
        DECODE_TABLE = new byte[256];
        ENCODE_TABLE = new byte[64];
        for (int i = 0; i < 255; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i = 97; i <= 122; i++) {
            DECODE_TABLE[i] = (byte) ((i - 97) + 0);
        }
        DECODE_TABLE[112] = 16;
        DECODE_TABLE[113] = 15;
        for (int i = 65; i <= 90; i++) {
            DECODE_TABLE[i] = (byte) ((i - 65) + 26);
        }
        DECODE_TABLE[73] = 35;
        DECODE_TABLE[74] = 34;
        for (int i = 48; i <= 57; i++) {
            DECODE_TABLE[i] = (byte) ((i - 48) + 52);
        }
        DECODE_TABLE[126] = 62;
        DECODE_TABLE[47] = 63;
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (byte) (i + 97);
        }
        ENCODE_TABLE[15] = 113;
        ENCODE_TABLE[16] = 112;
        int counter = 0;
        for (int i = 26; i <= 51; i++) {
            ENCODE_TABLE[i] = (byte) (counter + 65);
            counter++;
        }
        ENCODE_TABLE[34] = 74;
        ENCODE_TABLE[35] = 73;
        int counter2 = 0;
        for (int i = 52; i <= 61; i++) {
            ENCODE_TABLE[i] = (byte) (counter2 + 48);
            counter2++;
        }
        ENCODE_TABLE[62] = 126;
        ENCODE_TABLE[63] = 47;
    }
}
