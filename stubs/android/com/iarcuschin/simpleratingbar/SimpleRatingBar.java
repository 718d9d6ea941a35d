package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar, not served by the registry), with
 * only the members the app calls: the rating (a change is told to the listener, as the library
 * does), and the side the stars keep to. It shows the rating as a row of five stars (filled for
 * each whole point).
 */
public class SimpleRatingBar extends FrameLayout {
    /** The side the stars keep to. */
    public enum Gravity { Left, Right }

    /** Told of every change of the rating. */
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private final TextView stars;
    private float rating;
    private Gravity gravity = Gravity.Left;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        // No touch input: only setRating changes the rating, unlike the library.
        super(context, attrs);
        stars = new TextView(context);
        addView(stars);
        refresh();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        refresh();
        if (listener != null) listener.onRatingChanged(this, rating, false);
    }

    public Gravity getGravity() {
        return gravity;
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
        stars.setGravity(gravity == Gravity.Right ? android.view.Gravity.END : android.view.Gravity.START);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        StringBuilder text = new StringBuilder();
        // Only whole points fill a star: 3.5 shows three filled; the library also fills part of
        // one.
        for (int i = 1; i <= 5; i++) text.append(i <= rating ? '\u2605' : '\u2606');
        stars.setText(text);
    }
}
