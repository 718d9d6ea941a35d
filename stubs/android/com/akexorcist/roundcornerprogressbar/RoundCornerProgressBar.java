/*
 * Stand-in for akexorcist's Round Corner Progress Bar
 * (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar, not served by the registry), with
 * only what the app uses: a horizontal progress bar (a file option's upload, ProductCardBinding2).
 */
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundCornerProgressBar extends ProgressBar {
    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        // Draws a plain platform bar; the library's rounded-corner attributes go unread.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
