package com.garvinix.XAPKSplitAPK.coolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// SKELETON: written in full by the installers issue.
public class Coolbar extends LinearLayout {
    public Coolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
