/*
 * Packs many unrelated small tasks into one Runnable: the int type chosen at construction selects
 * which branch of run() executes, and source and payload hold that branch's two operands. Branches
 * deliver a finished future's outcome to a callback, drain a SequentialExecutor queue, resume
 * coroutine continuations, feed items into adapters on a timer, start workers and record their
 * results, run reference-queue cleanups, and complete ML Kit tasks or release a barcode scanner.
 * Every branch casts source and payload without checking, so a type paired with the wrong operands
 * fails with ClassCastException. toString() gives its own text only for types 0, 1 and 23.
 */
package app.tasks;

import adapters.AnimatedAdapter;
import adapters.ProductAdapter;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.work.Worker;

import appcompat.TaskHolder;

import async.CompactProductsAdapter;
import async.Job;

import barcode.BarcodeOptionsConverter;
import barcode.BarcodeScanner;

import bindings.HostLoginSheetBinding;

import bundles.BundleBuilder;

import app.callbacks.StringFormatter;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzpj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpx;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpz;
import com.google.android.gms.internal.mlkit_vision_barcode.zztt;
import com.google.android.gms.internal.mlkit_vision_barcode.zztx;
import com.google.android.gms.internal.mlkit_vision_barcode.zzua;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import completion.ResultListener;

import consumers.ValueConsumer;

import continuations.CancellableContinuation;

import coroutines.IntrinsicsJvm;

import delegating.DelegatingFuture;

import dispatch.DispatchEvent;
import dispatch.DispatchTarget;
import dispatch.ScopeDispatcher;

import downloads.FileDownloadTask;
import downloads.WorkRegistry;

import draw.DrawHolder;

import executors.BackgroundExecutor;
import executors.CleanupReference;

import factories.NavControllerFactory;

import app.flow.CombinedLoadStates;
import app.flow.LoadStateListeners;

import fonts.FontCallback;

import foreground.ClearCartAction;
import foreground.ForegroundUpdateTask;
import foreground.OfferTypeFilter;

import futures.CancelledValue;
import futures.SettableFuture;

import io.sentry.android.core.s_2;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import loading.LoadResult;

import models.ModelResource;

import navigation.NavigationKt;

import pending.PendingQueue;

import queueing.ItemQueue;
import queueing.QueueItem;

import recreation.ActivityRecreator;
import recreation.LifecycleCallbacks;

import requests.Handler;
import requests.Request;

import results.ResultHandler;

import scheduling.SchedulerDelegate;

import sequential.SequentialExecutor;

import specs.WorkSpec;

import text.ToStringHelper;

import threads.ThreadChecker;

import tracking.ViewDrawTracker;

import views.ViewWrapper;

import work.ForegroundInfo;
import work.ForegroundUpdater;
import work.Logger;
import work.WorkResult;

// The type value picks which of the task bodies in run() is executed.
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run() and toString(); 0 to 28 have their own cases, and any other
     * value runs the default scanner-release branch.
     */
    public final int type;
    /**
     * Not final because drainQueue() reuses it to hold the task currently running, which lets
     * toString() for type 1 report that task.
     */
    public Object payload;
    public final Object source;

    /**
     * General form: future goes to payload and callback to source, for example type 0 with a done
     * Future and its callback.
     */
    public DispatchRunnable(int type, Object future, Object callback) {
        this.type = type;
        this.payload = future;
        this.source = callback;
    }

    /**
     * viewModel becomes source and value becomes payload; resetEmpty is accepted but not stored.
     */
    public DispatchRunnable(Object viewModel, boolean resetEmpty, int type, Object value) {
        this.type = type;
        this.source = viewModel;
        this.payload = value;
    }

    /**
     * Worker for type 1; payload starts null, so toString() reports the executor state until a
     * task is polled.
     */
    public DispatchRunnable(SequentialExecutor worker) {
        this.type = 1; // SequentialExecutorWorker
        this.source = worker;
    }

    /**
     * payload starts as an AtomicReference holding null, and run() delivers nothing while it still
     * holds null.
     */
    public DispatchRunnable(LoadStateListeners viewModel) {
        this.type = 4;
        this.source = viewModel;
        this.payload = new AtomicReference(null);
    }

    /**
     * Runs source as a Runnable, then in finally calls scheduleNext() under the TaskHolder's lock
     * even if the task threw, so the holder moves on; the task's exception still propagates
     * afterwards.
     */
    private void runTask() {
        try {
            ((Runnable) this.source).run();
        } finally {
            synchronized (((TaskHolder) this.payload).lock) {
                ((TaskHolder) this.payload).scheduleNext();
            }
        }
    }

    /**
     * Under the queue lock it claims the executor once (state 4, workerRunCount incremented), then
     * polls one task per pass and runs it outside the lock so submitters are not blocked. When the
     * queue is empty it sets state back to 1 and returns. If state is already 4 on entry, another
     * worker owns the queue and this call returns at once.
     */
    public void drainQueue() {
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) this.source).queue) {
                    if (!hasSetRunning) {
                        SequentialExecutor executor = (SequentialExecutor) this.source;
                        if (executor.state == 4) {
                            return;
                        }
                        executor.workerRunCount += 1L;
                        executor.state = 4;
                        hasSetRunning = true;
                    }
                    // The polled task is kept in payload for toString(); a null poll means the
                    // queue is empty.
                    if ((payload = (Runnable) ((SequentialExecutor) this.source).queue.poll()) == null) {
                        ((SequentialExecutor) this.source).state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so an interrupt aimed at
                // one task does not leak into the next; the OR remembers it so it is restored
                // once, in the outer finally.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop continues with the next task; an
                    // Error escapes to run(), which resets the state.
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) payload, e);
                } finally {
                    payload = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            // getDone requires a finished future. An ExecutionException is unwrapped to its cause
            // when it has one, and a RuntimeException or Error from the read also goes to
            // onFailure. onSuccess is called outside the try, so an exception thrown by onSuccess
            // itself is never reported as a failure.
            case 0: {
                ViewModelDelegate callback = (ViewModelDelegate) this.source;
                Object value;
                try {
                    value = FutureUtils.getDone((Future) this.payload);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        callback.onFailure(e);
                        return;
                    } else {
                        callback.onFailure(cause);
                        return;
                    }
                } catch (RuntimeException | Error e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(value);
                return;
            }
            case 1:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    // If an Error escapes the drain, state is put back to 1 under the lock so the
                    // executor is not left marked as running (4), then the Error is rethrown.
                    synchronized (((SequentialExecutor) this.source).queue) {
                        ((SequentialExecutor) this.source).state = 1;
                    }
                    throw e;
                }
            case 2:
                ((ScopeDispatcher) ((DispatchTarget) this.payload)).dispatch((DispatchEvent) this.source, Unit.INSTANCE);
                return;
            // Copies the input future's value or failure cause into the listener when one is
            // attached, reading without being interrupted; cancellation cancels source with false.
            // pendingStyleRequest is cleared in finally for every outcome.
            case 3:
                try {
                    ListenerFuture listenerFuture = (StyleConfig) this.source;
                    Object value = FutureUtils.getUninterruptibly((Job) payload);
                    ResultListener listener = listenerFuture.listener;
                    if (listener != null) {
                        listener.set(value);
                    }
                } catch (CancellationException e) {
                    ((StyleConfig) this.source).cancel(false);
                } catch (ExecutionException e) {
                    ListenerFuture listenerFuture = (StyleConfig) this.source;
                    Throwable cause = e.getCause();
                    ResultListener listener = listenerFuture.listener;
                    if (listener != null) {
                        listener.setException(cause);
                    }
                } finally {
                    ((StyleConfig) this.source).pendingStyleRequest = null;
                }
                return;
            case 4: {
                CombinedLoadStates loadStates = (CombinedLoadStates) ((AtomicReference) this.payload).get();
                if (loadStates != null) {
                    // A CopyOnWriteArrayList iterator works on a snapshot, so listeners added or
                    // removed during this pass do not disturb it.
                    Iterator iterator = ((CopyOnWriteArrayList) ((LoadStateListeners) this.source).listeners).iterator();
                    while (iterator.hasNext()) {
                        ((Function1) iterator.next()).invoke(loadStates);
                    }
                }
                return;
            }
            case 5: {
                ViewDrawTracker viewDrawTracker = ViewDrawTracker.getInstance();
                viewDrawTracker.getClass();
                // Must run on the main thread. After that it marks the draw state finished,
                // removes the OnDrawListener held in payload and clears the pending entries.
                ThreadChecker.checkMainThread();
                viewDrawTracker.activityLogger.set(true);
                ((DrawHolder) this.source).state.finished = true;
                ((DrawHolder) this.source).view.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) this.payload);
                ((DrawHolder) this.source).state.pending.clear();
                return;
            }
            case 6:
                ((LifecycleCallbacks) this.payload).activity = this.source;
                return;
            case 7:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) this.source);
                return;
            case 8:
                try {
                    // performStopMethod is tried first with a third reason argument; when it is
                    // null, the two-argument fallback is used.
                    Method method = ActivityRecreator.performStopMethod;
                    Object token = this.source;
                    Object receiver = this.payload;
                    if (method != null) {
                        method.invoke(receiver, token, false, "AppCompat recreation");
                    } else {
                        ActivityRecreator.fallbackStopMethod.invoke(receiver, token, false);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException (not a subclass) whose message starts with
                    // "Unable to stop" is rethrown; any other RuntimeException is dropped and
                    // other throwables are logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable th) {
                    s_2.d("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            case 9: {
                // intercepted() wraps the continuation in its interceptor, so it resumes with the
                // Throwable in source as a failure through its dispatcher rather than inline.
                Continuation continuation = IntrinsicsJvm.intercepted((Continuation) this.payload);
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(ResultKt.createFailure((Throwable) this.source));
                return;
            }
            case 10: {
                FontCallback fontCallback = (FontCallback) ((HostLoginSheetBinding) this.payload).callback;
                // With no callback set, the loaded Typeface is not delivered.
                if (fontCallback != null) {
                    fontCallback.onFontLoaded((Typeface) this.source);
                }
                return;
            }
            case 11:
                ((ValueConsumer) this.payload).accept(this.source);
                return;
            case 12:
                ((Handler) this.source).handle((Request) this.payload);
                return;
            case 13:
                ((ResultHandler) this.source).success(this.payload);
                return;
            case 14:
                try {
                    ((ItemQueue) this.source).queue.put((QueueItem) this.payload);
                    return;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 15:
                // Always throws on whichever thread runs this, wrapping the RuntimeException in
                // source with the transformation key.
                throw new RuntimeException("Transformation " + ((LoadResult) payload).key() + " crashed with exception.", (RuntimeException) this.source);
            case 16: {
                ArrayList arrayList = (ArrayList) this.payload;
                // Moves one pending item into the adapter per run and reposts itself after 150 ms.
                // With 3 pending items, inserts happen at about 0, 150 and 300 ms; the fourth run
                // finds the list empty and removes its own callbacks.
                if (!arrayList.isEmpty()) {
                    AnimatedAdapter animatedAdapter = (AnimatedAdapter) this.source;
                    animatedAdapter.items.add(arrayList.remove(0));
                    // This is called after the add, so the index passed is the new size minus one,
                    // the inserted item's position.
                    animatedAdapter.notifyItemInserted(animatedAdapter.items.size() - 1);
                    animatedAdapter.handler.postDelayed(this, 150L);
                    return;
                }
                ((AnimatedAdapter) this.source).handler.removeCallbacks(this);
                return;
            }
            case 17: {
                ArrayList arrayList = (ArrayList) this.payload;
                // Same stepping as type 16 but every 200 ms, so 3 items arrive at about 0, 200 and
                // 400 ms.
                if (!arrayList.isEmpty()) {
                    ProductAdapter productAdapter = (ProductAdapter) this.source;
                    productAdapter.items.add(arrayList.remove(0));
                    productAdapter.notifyItemInserted(productAdapter.items.size() - 1);
                    productAdapter.handler.postDelayed(this, 200L);
                    return;
                }
                ((ProductAdapter) this.source).handler.removeCallbacks(this);
                return;
            }
            case 18: {
                CancellableContinuation cancellableContinuation = (CancellableContinuation) this.payload;
                try {
                    Result.Companion companion = Result.Companion;
                    // A successful get() resumes the suspended caller with the value.
                    cancellableContinuation.resumeWith(((Job) this.source).get());
                    return;
                } catch (Throwable e) {
                    // The cause is used when present, otherwise the throwable itself.
                    // CancellationException cancels the continuation instead of resuming it with a
                    // failure.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        cause = e;
                    }
                    if (e instanceof CancellationException) {
                        cancellableContinuation.cancel(cause);
                        return;
                    } else {
                        Result.Companion companion = Result.Companion;
                        cancellableContinuation.resumeWith(ResultKt.createFailure(cause));
                        return;
                    }
                }
            }
            case 19:
                // Always fails the future in payload. getClass() only throws a
                // NullPointerException when source is null, and that exception is also caught and
                // set on the future.
                try {
                    ((Worker) this.source).getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable th) {
                    ((SettableFuture) this.payload).setException(th);
                    return;
                }
            case 20:
                // Skipped if resultFuture was already cancelled. Waits on the payload Job first.
                // If that wait or startWork() throws, resultFuture gets the throwable; otherwise
                // it is set to what startWork() returns.
                if (!(((FileDownloadTask) this.source).resultFuture.value instanceof CancelledValue)) {
                    try {
                        ((Job) this.payload).get();
                        Logger.get().info(FileDownloadTask.TAG, "Starting work for " + ((FileDownloadTask) this.source).workSpec.workerClassName);
                        FileDownloadTask workerWrapperTask = (FileDownloadTask) this.source;
                        workerWrapperTask.resultFuture.set(workerWrapperTask.worker.startWork());
                        return;
                    } catch (Throwable th) {
                        ((FileDownloadTask) this.source).resultFuture.setException(th);
                        return;
                    }
                }
                return;
            case 21: {
                String workDescription = (String) this.payload;
                FileDownloadTask workerWrapperTask = (FileDownloadTask) this.source;
                // Reads the finished resultFuture. A non-null result is stored in result, while a
                // null one is only logged. cleanup() is in the outer finally, so it runs after
                // every outcome, including each early return.
                try {
                    try {
                        WorkResult result = (WorkResult) workerWrapperTask.resultFuture.get();
                        if (result == null) {
                            Logger.get().warning(FileDownloadTask.TAG, workerWrapperTask.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                        } else {
                            Logger.get().info(FileDownloadTask.TAG, workerWrapperTask.workSpec.workerClassName + " returned a " + result + ".");
                            workerWrapperTask.result = result;
                        }
                        return;
                    } catch (CancellationException e) {
                        Logger logger = Logger.get();
                        String tag = FileDownloadTask.TAG;
                        String message = workDescription + " was cancelled";
                        // Logs only when the logger's level is at or below 4, the value of
                        // Log.INFO.
                        if (logger.level <= 4) {
                            Log.i(tag, message, e);
                            return;
                        }
                        return;
                    } catch (InterruptedException e) {
                        Logger.get().error(FileDownloadTask.TAG, workDescription + " failed because it threw an exception/error", e);
                        return;
                    } catch (ExecutionException e) {
                        Logger.get().error(FileDownloadTask.TAG, workDescription + " failed because it threw an exception/error", e);
                        return;
                    }
                } finally {
                    workerWrapperTask.cleanup();
                }
            }
            case 22:
                Logger.get().info(SchedulerDelegate.TAG, "Scheduling work " + ((WorkSpec) payload).id);
                ((SchedulerDelegate) this.source).scheduler.schedule((WorkSpec) this.payload);
                return;
            // Waits for the future and reports completion without a value. An ExecutionException
            // reports its cause, and a RuntimeException or Error reports itself.
            case 23: {
                CompactProductsAdapter callback = (CompactProductsAdapter) this.source;
                Future future = (Future) this.payload;
                if (future instanceof DelegatingFuture) {
                    ((DelegatingFuture) future).getClass();
                }
                try {
                    NavControllerFactory.await(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess();
                return;
            }
            case 24: {
                // Looks the id up among running tasks first, then enqueued ones, copying out only
                // the WorkSpec while holding the registry lock. The pending lock is taken
                // afterwards, so this branch never holds both locks at once.
                WorkRegistry registry = ((PendingQueue) this.source).owner.registry;
                String workId = (String) this.payload;
                WorkSpec workSpec = null;
                Object registryLock = registry.lock;
                synchronized (registryLock) {
                    FileDownloadTask workerWrapperTask = (FileDownloadTask) registry.running.get(workId);
                    if (workerWrapperTask == null) {
                        workerWrapperTask = (FileDownloadTask) registry.enqueued.get(workId);
                    }
                    if (workerWrapperTask != null) {
                        workSpec = workerWrapperTask.workSpec;
                    }
                }
                // Only a ready spec is added, to both the id map and the list, and the notifier
                // receives the whole updated list while the pending lock is still held.
                if (workSpec != null && workSpec.isReady()) {
                    Object pendingLock = ((PendingQueue) this.source).lock;
                    synchronized (pendingLock) {
                        ((PendingQueue) this.source).pendingById.put(NavigationKt.idOf(workSpec), workSpec);
                        ((PendingQueue) this.source).pendingList.add(workSpec);
                        PendingQueue pendingQueue = (PendingQueue) this.source;
                        pendingQueue.notifier.onChanged(pendingQueue.pendingList);
                    }
                }
                return;
            }
            case 25:
                runTask();
                return;
            case 26:
                // Skipped if the target future was already cancelled.
                if (!(((OfferTypeFilter) this.source).future.value instanceof CancelledValue)) {
                    try {
                        ForegroundInfo foregroundInfo = (ForegroundInfo) ((SettableFuture) this.payload).get();
                        // A null ForegroundInfo reaches the throw below, and the catch sets that
                        // IllegalStateException on future.
                        if (foregroundInfo != null) {
                            Logger.get().info(OfferTypeFilter.TAG, "Updating notification for " + ((OfferTypeFilter) this.source).workSpec.workerClassName);
                            OfferTypeFilter constraintsCmdHandler = (OfferTypeFilter) this.source;
                            SettableFuture settableFuture = constraintsCmdHandler.future;
                            ForegroundUpdater foregroundUpdater = constraintsCmdHandler.foregroundUpdater;
                            Context context = constraintsCmdHandler.context;
                            UUID id = constraintsCmdHandler.request.getId();
                            ClearCartAction clearCartAction = (ClearCartAction) foregroundUpdater;
                            clearCartAction.getClass();
                            // future is set to the fresh updateFuture straight away, before the
                            // update task running on taskExecutor completes it.
                            SettableFuture updateFuture = new SettableFuture();
                            ForegroundUpdateTask updateTask = new ForegroundUpdateTask(clearCartAction, updateFuture, id, foregroundInfo, context, 0);
                            clearCartAction.taskExecutor.execute(updateTask);
                            settableFuture.set(updateFuture);
                            return;
                        }
                        throw new IllegalStateException("Worker was marked important (" + ((OfferTypeFilter) this.source).workSpec.workerClassName + ") but did not provide ForegroundInfo");
                    } catch (Throwable th) {
                        ((OfferTypeFilter) this.source).future.setException(th);
                        return;
                    }
                }
                return;
            case 27: {
                ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
                // Blocks on the reference queue until the tracked set is empty. Removing from
                // referenceSet gates each cleanup, so a reference's cleanup runs only once, only
                // if it was still tracked.
                while (!((Set) this.source).isEmpty()) {
                    try {
                        CleanupReference cleanupReference = (CleanupReference) referenceQueue.remove();
                        if (cleanupReference.referenceSet.remove(cleanupReference)) {
                            cleanupReference.clear();
                            cleanupReference.cleanup.run();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
            }
            case 28: {
                Callable callable = (Callable) this.payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.source;
                Object result = null;
                // An MlKitException from the callable is passed to a as it is, and any other
                // Exception is first wrapped in an MlKitException; b gets the result only on
                // success.
                try {
                    result = callable.call();
                } catch (MlKitException e) {
                    taskCompletionSource.a(e);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.a(new MlKitException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                taskCompletionSource.b(result);
                return;
            }
            default: {
                ModelResource modelResource = (ModelResource) this.payload;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.source;
                // Only the caller whose decrement reaches 0 closes the detector under the
                // scanner's monitor, queues a close event on the background executor and marks the
                // model unloaded. For a count of 2, the first call leaves 1 and only completes;
                // the second reaches 0 and releases. completionSource.b(null) runs on both paths.
                int remaining = ((AtomicInteger) modelResource.refCount).decrementAndGet();
                Preconditions.m(remaining >= 0);
                if (remaining == 0) {
                    BarcodeScanner scanner = (BarcodeScanner) modelResource;
                    synchronized (scanner) {
                        scanner.barcodeDetector.zzb();
                        BarcodeScanner.wasClosed = true;
                        zztx eventLogger = scanner.eventLogger;
                        zzpl logEvent = new zzpl();
                        logEvent.c = scanner.usesThickModel ? zzpi.TYPE_THICK : zzpi.TYPE_THIN;
                        zzpx optionsProto = new zzpx();
                        optionsProto.b = BarcodeOptionsConverter.toProto(scanner.options);
                        logEvent.d = new zzpz(optionsProto);
                        zzua wrappedEvent = new zzua(logEvent, 0);
                        zzpk eventType = zzpk.ON_DEVICE_BARCODE_CLOSE;
                        String loggerName = eventLogger.c();
                        BackgroundExecutor.INSTANCE.execute(new zztt(eventLogger, wrappedEvent, eventType, loggerName));
                    }
                    ((AtomicBoolean) modelResource.loaded).set(false);
                }
                zzpj.a();
                completionSource.b(null);
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                return DispatchRunnable.class.getSimpleName() + "," + ((ViewModelDelegate) this.source);
            case 1: {
                // Shows the running task while one is set in payload, otherwise the executor's
                // state name.
                Runnable running = (Runnable) payload;
                return running != null ? "SequentialExecutorWorker{running=" + running + "}"
                        : "SequentialExecutorWorker{state=" + StringFormatter.stateName(((SequentialExecutor) source).state) + "}";
            }
            case 23: {
                // Appends a node holding the callback to the helper's chain, so the callback shows
                // up in the output.
                ToStringHelper status = BundleBuilder.toStringHelper(this);
                ViewWrapper head = new ViewWrapper((byte) 0, 24);
                ((ViewWrapper) status.tail).next = head;
                status.tail = head;
                head.value = (CompactProductsAdapter) this.source;
                return status.toString();
            }
            default:
                return super.toString();
        }
    }
}
