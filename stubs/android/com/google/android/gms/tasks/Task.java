package com.google.android.gms.tasks;

/** Stand-in for Play services' Task (not served): a finished task with its result. */
public final class Task<T> {
    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
