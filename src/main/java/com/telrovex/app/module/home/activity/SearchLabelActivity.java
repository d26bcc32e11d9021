/*
 * Maps one launch extra onto another, then hands the screen over to its parent.
 */
package com.telrovex.app.module.home.activity;

import android.os.Bundle;

/**
 * Template search opened with "search_label_type" (0 my templates, 1 industry templates). It is
 * the template search screen, which reads the same numbers from "fragmentPosition".
 */
public class SearchLabelActivity extends SearchTemplateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so "fragmentPosition" is already in the intent when the
        // parent's setup runs. A missing "search_label_type" becomes 0.
        getIntent().putExtra("fragmentPosition", getIntent().getIntExtra("search_label_type", 0));
        super.onCreate(savedInstanceState);
    }
}
