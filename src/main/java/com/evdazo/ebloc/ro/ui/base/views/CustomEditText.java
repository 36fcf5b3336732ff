/*
 * An EditText that colors its selected text with round_edit_selection_text by keeping one
 * ForegroundColorSpan over the current selection range. Each selection change moves that same
 * span, since setting a span that is already on the text repositions it. Gaining focus colors the
 * whole text, and losing focus removes the span.
 */
package com.evdazo.ebloc.ro.ui.base.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evdazo.ebloc.ro.R;

public class CustomEditText extends AppCompatEditText {
    /**
     * Created lazily on the first selection change and dropped on focus loss, so a new span is
     * made after each refocus.
     */
    private Object mSelectionForegroundColorSpan;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Skips ends beyond the current text, which setSpan would reject.
        if (getText() == null || selEnd > getText().length()) return;
        if (mSelectionForegroundColorSpan == null) {
            mSelectionForegroundColorSpan = new ForegroundColorSpan(
                    getContext().getResources().getColor(R.color.round_edit_selection_text,null));
        }
        // Selection ends can arrive reversed when selecting backwards, for example 7 to 3, so the
        // smaller index goes first and the span covers 3 to 7.
        if (selStart <= selEnd) {
            getText().setSpan(mSelectionForegroundColorSpan, selStart, selEnd,
                    Spanned.SPAN_INTERMEDIATE);
        } else {
            getText().setSpan(mSelectionForegroundColorSpan, selEnd, selStart,
                    Spanned.SPAN_INTERMEDIATE);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getText() != null) {
            // Colors the full text, 0 to length, without moving the actual cursor or selection.
            onSelectionChanged(0, getText().length());
        } else if (getText() != null && mSelectionForegroundColorSpan != null) {
            getText().removeSpan(mSelectionForegroundColorSpan);
            mSelectionForegroundColorSpan = null;
        }
    }
}
