package cn.zenbedex.android.shell.util;

/**
 * Stand-in for the library's string decoder: the real one is not part of this code.
 * It gives the text back unchanged, so hidden strings stay hidden.
 */
public class StringDecoder {

    /**
     * key and key2 are ignored, and the text comes back exactly as given.
     */
    public static String decode(String text, String key, String key2) {
        return text;
    }
}
