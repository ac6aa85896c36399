/*
 * Stand-in for the bubblegum gradient view, which no registry serves: a plain view that keeps the
 * background the layout gives it.
 */
package com.hold1.bubblegum;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BubbleView extends View {

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
