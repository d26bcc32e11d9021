/*
 * Passes PictureSelector's URI list to Luban and reports every outcome back through the key-value
 * callback, keyed by the source string Luban gives.
 */
package com.telrovex.app.module.a4print.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * PictureSelector compress engine backed by Luban. Images under 100 KB are left as they are. Each
 * source gets one callback: with the compressed path, or with null when it could not be
 * compressed, in which case PictureSelector keeps the original.
 */
public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // After launch, Luban works through the whole list and calls the listener once per source;
        // onStart needs no action.
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // With a null callback the compression still runs, but its results are
                        // dropped.
                        if (call != null) {
                            // PictureSelector receives the absolute path of Luban's output file.
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            call.onCallback(source, null);
                        }
                    }
                })
                .launch();
    }
}
