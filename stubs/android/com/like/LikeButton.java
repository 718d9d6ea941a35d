package com.like;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for jd-alexander's Like Button (com.like.LikeButton, not served by the registry), with
 * only the members the app calls: the like and unlike drawables, the liked state, and the listener
 * that a tap toggles (without the library's animation).
 */
public class LikeButton extends ImageView {
    private Drawable likeDrawable;
    private Drawable unlikeDrawable;
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The library's XML attributes, such as its drawables and liked state, are not read here.
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (onLikeListener != null) {
                if (liked) onLikeListener.liked(this);
                else onLikeListener.unLiked(this);
            }
        });
    }

    public void setLikeDrawable(Drawable drawable) {
        likeDrawable = drawable;
        refreshDrawable();
    }

    public void setUnlikeDrawable(Drawable drawable) {
        unlikeDrawable = drawable;
        refreshDrawable();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(Boolean status) {
        liked = status != null && status;
        refreshDrawable();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        onLikeListener = listener;
    }

    private void refreshDrawable() {
        // With no drawable set it shows nothing; the library defaults to heart icons.
        setImageDrawable(liked ? likeDrawable : unlikeDrawable);
    }
}
