// Stand-in for the loading-dots library (not served): three dots in a row.
package com.eyalbira.loadingdots;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LoadingDots extends TextView {
    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("...");
    }
}
