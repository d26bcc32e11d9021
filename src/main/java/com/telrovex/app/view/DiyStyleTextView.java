/*
 * Text view that rewrites every text passed to setText into a SpannableStringBuilder. Each match
 * of colorRegex is wrapped in a clickable span that paints it in color. The public setText
 * override calls the helper with isSet false and hands its result to super, so the text is set
 * only once. When colorRegex is empty, the text is wrapped without any spans.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiyStyleTextView extends AppCompatTextView {

    private String colorRegex = "";
    private int color = 0;
    /**
     * Start index of each match of the most recent text, parallel to strArr. Both are cleared on
     * every non-empty setText.
     */
    private ArrayList<Integer> indexArr = new ArrayList();
    private ArrayList<String> strArr = new ArrayList();
    public DiyStyleTextView(Context context) {
        super(context);
    }

    public DiyStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this so the call can be chained.
     */
    private DiyStyleTextView setColorRegex(String regex, int color) {
        this.colorRegex = regex;
        this.color = color;
        return this;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(setText(text, false), type);
    }

    /**
     * Builds the spanned text. When isSet is true it also applies the result itself. Null or empty
     * text is returned as-is with no spans.
     */
    private CharSequence setText(CharSequence text, Boolean isSet) {
        if (TextUtils.isEmpty(text)) {
            if (isSet) {
                super.setText(text);
            }
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (!TextUtils.isEmpty(this.colorRegex)) {
            this.indexArr.clear();
            this.strArr.clear();
            // The pattern is compiled again on each call, so a changed colorRegex takes effect on
            // the next setText.
            Matcher matcher = Pattern.compile(this.colorRegex).matcher(text);
            while (matcher.find()) {
                this.strArr.add(matcher.group());
                this.indexArr.add(matcher.start());
            }
            for (int i = 0; i < this.indexArr.size(); i++) {
                int startIndex = this.indexArr.get(i);
                // The end index is the start plus the match length. For example, a match "abc" at
                // 4 covers 4 to 7.
                builder.setSpan(new TextViewClickSpan(this.strArr.get(i)), startIndex, this.strArr.get(i).length() + startIndex, 33);
            }
        }
        if (isSet) {
            super.setText(builder);
        }
        return builder;
    }
    private class TextViewClickSpan extends ClickableSpan {
        public TextViewClickSpan(String postion) {

        }

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(DiyStyleTextView.this.color);
        }
    }
}
