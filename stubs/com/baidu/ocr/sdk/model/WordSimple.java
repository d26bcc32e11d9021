// Stand-in for the Baidu OCR SDK (proprietary, not on any registry): one recognised line.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
