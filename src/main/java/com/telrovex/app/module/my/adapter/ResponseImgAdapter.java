/*
 * Adds nothing to RequestImgAdapter; it gives the answer's pictures their own adapter type.
 */
package com.telrovex.app.module.my.adapter;

import java.util.List;

/**
 * The pictures attached to the answer of a feedback, shown like the feedback's own pictures.
 */
public class ResponseImgAdapter extends RequestImgAdapter {

    public ResponseImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
}
