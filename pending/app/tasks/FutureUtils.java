/*
 * Static helpers for futures: reading results without being interrupted, wrapping immediate
 * values, and attaching callbacks or chained transforms as listeners. addCallback registers a type
 * 0 DispatchRunnable, which delivers the outcome once the future is done, and chainFuture
 * registers the returned StyleConfig itself as the listener.
 */
package app.tasks;

import async.Job;

import app.callbacks.CallbackWrapper;

import completion.ListenableSource;
import completion.ResultListener;

import defaults.DefaultCallback;

import execution.ArgRunnable;
import execution.ThreadPool;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import navigation.NavigationKt;

import resolvers.ViewModelDelegates;

public abstract class FutureUtils {

    /**
     * Intended only for finished futures: the done flag goes to checkState before the read, so the
     * read does not wait on work still running.
     */
    public static Object getDone(Future future) throws ExecutionException {
        boolean done = future.isDone();
        NavigationKt.checkState("Future was expected to be done, " + future, done);
        return getUninterruptibly(future);
    }

    /**
     * Retries get() after each interrupt until a value or another throwable arrives, then sets the
     * interrupt flag again if any interrupt was seen, so the caller still observes it. Rethrowing
     * th is allowed because only ExecutionException and unchecked throwables can still reach that
     * catch.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    public static ListenableFuture immediateValue(Object value) {
        // null maps to the shared EMPTY instance instead of a new wrapper.
        if (value == null) {
            return ListenableFuture.EMPTY;
        }
        return new ListenableFuture(value, 0);
    }

    public static Job wrapIfPending(Job originalFuture) {
        originalFuture.getClass();
        // A finished future is returned as it is; only a pending one gets wrapped.
        if (originalFuture.isDone()) {
            return originalFuture;
        }
        return ViewModelDelegates.getFuture(new CallbackWrapper(originalFuture, 5));
    }

    public static void addCallback(boolean propagateCancellation, Job future, ResultListener callback, ThreadPool executor) {
        // The getClass() calls throw NullPointerException on a null argument before anything is
        // registered.
        future.getClass();
        callback.getClass();
        executor.getClass();
        io.sentry.internal.debugmeta.c_2 futureCallback = new io.sentry.internal.debugmeta.c_2(callback);
        future.addListener(new DispatchRunnable(0, future, futureCallback), executor);
        // With propagateCancellation, an ArgRunnable over the future is attached to the callback's
        // source on a direct executor; nothing is attached when that source is null.
        if (propagateCancellation) {
            ArgRunnable cancelTask = new ArgRunnable(future, 2);
            ThreadPool directExecutor = com.bumptech.glide.c_2.C();
            ListenableSource cancellationSource = callback.source;
            if (cancellationSource != null) {
                cancellationSource.addListener(cancelTask, directExecutor);
            }
        }
    }

    public static StyleConfig chainFuture(Job future, AnalyticsEvents function, Executor executor) {
        StyleConfig output = new StyleConfig(function, future);
        // The output runs on executor as the future's listener, and it is returned at once, before
        // the input completes.
        future.addListener(output, executor);
        return output;
    }

    public static final DefaultCallback DEFAULT_CALLBACK = new DefaultCallback(0);
}
