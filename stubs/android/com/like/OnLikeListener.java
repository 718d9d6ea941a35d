package com.like;

/**
 * Stand-in for the listener of jd-alexander's Like Button library (com.like:LikeButton, not served
 * by the registry): told when the button turns liked or unliked by a tap.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
