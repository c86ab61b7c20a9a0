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
        byte b;
        byte b2;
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
                chunkCount = (int) Math.ceil((double) (outDataLength / 76.0f));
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
            if ((i0 & ~0x7f) == 0) {
                b = (byte) (i0 >> 2);
            } else {
                b = (byte) ((i0 >> 2) ^ 0xc0);
            }
            byte e1 = b;
            if ((i1 & ~0x7f) == 0) {
                b2 = (byte) (i1 >> 4);
            } else {
                b2 = (byte) ((i1 >> 4) ^ 240);
            }
            byte e2 = b2;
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
            byte i02 = in[inCounter * 3];
            byte d22 = (byte) (i02 & 3);
            byte b3 = (byte) (i02 & 128);
            byte b4 = (byte) i02;
            byte e12 = (byte) ((b3 == 0 ? b4 >> 2 : (b4 >> 2) ^ 0xc0) & 255);
            out[outCounter] = ENCODE_TABLE[e12];
            out[outCounter + 1] = ENCODE_TABLE[d22 << 4];
            out[outCounter + 2] = 61;
            out[outCounter + 3] = 61;
        } else if (remainder == 16) {
            byte i03 = in[inCounter * 3];
            byte i12 = in[(inCounter * 3) + 1];
            byte d12 = (byte) (i12 & 15);
            byte d23 = (byte) (i03 & 3);
            byte b5 = (byte) (i03 & 128);
            byte b6 = (byte) i03;
            byte e13 = (byte) ((b5 == 0 ? b6 >> 2 : (b6 >> 2) ^ 0xc0) & 255);
            byte e22 = (byte) ((i12 & ~0x7f) == 0 ? i12 >> 4 : (i12 >> 4) ^ 240);
            out[outCounter] = ENCODE_TABLE[e13];
            out[outCounter + 1] = ENCODE_TABLE[e22 | (d23 << 4)];
            out[outCounter + 2] = ENCODE_TABLE[d12 << 2];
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
        for (int i2 = 97; i2 <= 122; i2++) {
            DECODE_TABLE[i2] = (byte) ((i2 - 97) + 0);
        }
        DECODE_TABLE[112] = 16;
        DECODE_TABLE[113] = 15;
        for (int i3 = 65; i3 <= 90; i3++) {
            DECODE_TABLE[i3] = (byte) ((i3 - 65) + 26);
        }
        DECODE_TABLE[73] = 35;
        DECODE_TABLE[74] = 34;
        for (int i4 = 48; i4 <= 57; i4++) {
            DECODE_TABLE[i4] = (byte) ((i4 - 48) + 52);
        }
        DECODE_TABLE[126] = 62;
        DECODE_TABLE[47] = 63;
        for (int i5 = 0; i5 <= 25; i5++) {
            ENCODE_TABLE[i5] = (byte) (i5 + 97);
        }
        ENCODE_TABLE[15] = 113;
        ENCODE_TABLE[16] = 112;
        int counter = 0;
        for (int i6 = 26; i6 <= 51; i6++) {
            ENCODE_TABLE[i6] = (byte) (counter + 65);
            counter++;
        }
        ENCODE_TABLE[34] = 74;
        ENCODE_TABLE[35] = 73;
        int counter2 = 0;
        for (int i7 = 52; i7 <= 61; i7++) {
            ENCODE_TABLE[i7] = (byte) (counter2 + 48);
            counter2++;
        }
        ENCODE_TABLE[62] = 126;
        ENCODE_TABLE[63] = 47;
    }
}
