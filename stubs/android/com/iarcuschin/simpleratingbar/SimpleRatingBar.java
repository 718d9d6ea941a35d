package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar, not served by the registry), with
 * only the members the app calls: the rating and the side the stars keep to. It shows the rating as
 * a row of five stars (filled for each whole point).
 */
public class SimpleRatingBar extends TextView {
    /** The side the stars keep to. */
    public enum Gravity { Left, Right }

    private float rating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        refresh();
    }

    public void setGravity(Gravity gravity) {
        setGravity(gravity == Gravity.Right ? android.view.Gravity.END : android.view.Gravity.START);
    }

    private void refresh() {
        StringBuilder stars = new StringBuilder();
        for (int i = 1; i <= 5; i++) stars.append(i <= rating ? '\u2605' : '\u2606');
        setText(stars);
    }
}
