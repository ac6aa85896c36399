package com.garvinix.XAPKSplitAPK.coolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.garvinix.R;

/**
 * The installers' own toolbar: a bar in the app colour that lays out the title and buttons the
 * layout puts inside it.
 */
public class Coolbar extends LinearLayout {
    public Coolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }
}
