// Stand-in for MarkdownView-Android (com.mukesh, not served): hands on to the served Markwon, which
// renders the markdown into this TextView.
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import io.noties.markwon.Markwon;

/** Shows markdown text. */
public class MarkdownView extends AppCompatTextView {
    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarkDownText(String markdown) {
        Markwon.create(getContext()).setMarkdown(this, markdown);
    }
}
