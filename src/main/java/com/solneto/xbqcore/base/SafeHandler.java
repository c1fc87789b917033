/*
 * Wraps an Android Handler that forwards ordinary messages to a weakly held UIMessageCallback and
 * also runs chains of steps, each either on the handler's own thread or handed to AppExecutors or
 * a new thread. ChainRunBuilder gives each step a fresh what from the shared counter, stores the
 * step body under that key and links each message to the next through arg2. start publishes these
 * into the two concurrent maps and sends the first message. handleMessage then removes the body
 * for the delivered what and runs it where arg1 says, and runNextMessage pulls the next stored
 * message, sets its obj to the value to pass on and sends it. The lifecycle callbacks record
 * state, and on destroy the queue and both maps are emptied so no further step is sent.
 */
package com.solneto.xbqcore.base;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.solneto.xbqcore.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 内存泄漏安全的handler，并且支持链式消息处理
 * 使用方法：
 *
 * 普通消息：
 *  1.handler = new SafeHandler(xxx);
 *  2.handler.sendMessage(handler.obtainMessage(xxx));    发送自定义消息
 * 链式消息：
 *  使用newChainRunBuilder链式处理消息
 *      handler.newChainRunBuilder()
 *                 .beginOnMulti(() -> {      // 多线程执行的runnable
 *                     Log.d("demo", "thread0, i = 0, runnable threadId = " + Thread.currentThread().getId());
 *                 })
 *                 .continueOnMulti((o) -> {  // 多线程执行的Action，会将上一条消息的runnable执行结果作为Action的入参
 *                     Log.d("demo", "thread1, i = " + i++ + ", runnable threadId = " + Thread.currentThread().getId());
 *                 })
 *                 .continueOnUI(() -> {      // UI线程也兼容Runnable
 *                     Log.d("demo", "threadUI, i = " + i++ + ", runnable threadId = " + Thread.currentThread().getId());
 *                 })
 *                 .continueOnMulti(() -> {   // 多线程，Func
 *                     Log.d("demo", "thread2, i = " + i + ", runnable threadId = " + Thread.currentThread().getId());
 *                     return "return";
 *                 })
 *                 .continueOnDb((o) -> {     // 数据库线程，会将上一条消息的runnable执行结果作为Function的入参
 *                     Log.d("demo", "db, i = " + i++ + ", runnable threadId = " + Thread.currentThread().getId());
 *                     return 100;
 *                 })
 *                 .continueOnUI((o) -> {     // UI线程，会将上一条消息的runnable执行结果作为Action的入参
 *                     Log.d("demo", "threadUI, i = " + i++ + ", runnable threadId = " + Thread.currentThread().getId());
 *                 })
 *                 .start();
 *  核心原理：msg.arg2保存下一条消息的what，通过runNextMessage取出并发送下一条消息
 */
public class SafeHandler extends Handler implements LifecycleObserver {

    /**
     * Continuation messages waiting for the step before them, keyed by their what; runNextMessage
     * removes each one as it sends it. Concurrent because worker threads call runNextMessage.
     */
    Map<Integer, Message> messageHashMap = new ConcurrentHashMap<>();
    /**
     * Step bodies (Runnable, Action, Func or ParamFunc) keyed by the what of the message that runs
     * them; handleMessage removes the entry on delivery, so each body runs at most once.
     */
    Map<Integer, Object> runnableMap = new ConcurrentHashMap<>();
    // 链式消息的what从负数起，不与自定义消息的what相撞
    AtomicInteger currentWhat = new AtomicInteger(Integer.MIN_VALUE);
    /**
     * Held weakly so queued messages do not keep the callback reachable; once it is collected,
     * handleMessage drops every message.
     */
    private WeakReference<UIMessageCallback> weakReferenceHandler;
    /**
     * Written by the lifecycle callbacks; handleMessage consults only DESTORYED, so a paused or
     * stopped handler still runs steps.
     */
    private State state = State.CREATED;

    /**
     * The implicit super() binds this handler to the calling thread's Looper, so that thread must
     * have one; UI steps and processUIMessage run on it.
     */
    public SafeHandler(UIMessageCallback msgQueue) {
        weakReferenceHandler = new WeakReference<>(msgQueue);
    }

    @Override
    public void handleMessage(Message msg) {
        UIMessageCallback messageQueue = weakReferenceHandler.get();
        if (messageQueue == null) {
            return;
        }
        if (state == State.DESTORYED){
            return;
        }
        // Removing rather than reading the body marks the step as consumed. A what with no entry,
        // such as any custom message, goes to the callback instead.
        Object runnable = runnableMap.remove(msg.what);
        if (runnable != null) {
            if (runnable instanceof Runnable) {
                LogUtils.d("handleMessage, runnable is not null, type is Runnable");
                execRunnable(msg, (Runnable) runnable);
            } else if (runnable instanceof Action) {
                LogUtils.d("handleMessage, runnable is not null, type is Action");
                execAction(msg, (Action) runnable);
            } else if (runnable instanceof Func) {
                LogUtils.d("handleMessage, runnable is not null, type is Func");
                execFunc(msg, (Func) runnable);
            } else if (runnable instanceof ParamFunc) {
                LogUtils.d("handleMessage, runnable is not null, type is ParamFunc");
                execParamFunc(msg, (ParamFunc) runnable);
            } else {
                LogUtils.d("handleMessage, runnable is not null, type is " + runnable.getClass().getName());
                messageQueue.processUIMessage(msg);
            }
        } else {
            messageQueue.processUIMessage(msg);
        }
    }


    /**
     * A Runnable produces nothing, so the value received in msg.obj is passed through unchanged.
     * The next step is sent only after run returns, from whichever thread ran it; if arg1 matches
     * none of the three tags, nothing runs and the chain stops.
     */
    private void execRunnable(Message msg, Runnable runnable) {
        int nextKey = msg.arg2;
        Object param = msg.obj;
        if (msg.arg1 == THREAD_UI) {
            runnable.run();
            runNextMessage(nextKey, param);
        } else if (msg.arg1 == THREAD_MULTI) {
            AppExecutors.runNetworkIO(() -> {
                runnable.run();
                runNextMessage(nextKey, param);
            });
        } else if (msg.arg1 == THREAD_DB) {
            AppExecutors.runDbIO(() -> {
                runnable.run();
                runNextMessage(nextKey, param);
            });
        }
    }

    /**
     * Like execRunnable, but the incoming value is also given to the action before being passed on
     * unchanged.
     */
    private void execAction(Message msg, Action action) {
        int nextKey = msg.arg2;
        Object param = msg.obj;
        if (msg.arg1 == THREAD_UI) {
            action.run(param);
            runNextMessage(nextKey, param);
        } else if (msg.arg1 == THREAD_MULTI) {
            AppExecutors.runNetworkIO(() -> {
                action.run(param);
                runNextMessage(nextKey, param);
            });
        } else if (msg.arg1 == THREAD_DB) {
            AppExecutors.runDbIO(() -> {
                action.run(param);
                runNextMessage(nextKey, param);
            });
        }
    }

    /**
     * The incoming msg.obj is ignored and the function's return value becomes the next step's
     * input. The multi case starts a new Thread per step rather than using AppExecutors.
     */
    private void execFunc(Message msg, Func function) {
        int nextKey = msg.arg2;
        if (msg.arg1 == THREAD_UI) {
            Object o = function.run();
            runNextMessage(nextKey, o);
        } else if (msg.arg1 == THREAD_MULTI) {
            new Thread(() -> {
                Object o = function.run();
                runNextMessage(nextKey, o);
            }).start();
        } else if (msg.arg1 == THREAD_DB) {
            AppExecutors.runDbIO(() -> {
                Object o = function.run();
                runNextMessage(nextKey, o);
            });
        }
    }

    /**
     * Receives the incoming value and forwards the return value in its place.
     */
    private void execParamFunc(Message msg, ParamFunc func) {
        int nextKey = msg.arg2;
        Object param = msg.obj;
        if (msg.arg1 == THREAD_UI) {
            Object o = func.run(param);
            runNextMessage(nextKey, o);
        } else if (msg.arg1 == THREAD_MULTI) {
            AppExecutors.runNetworkIO(() -> {
                Object o = func.run(param);
                runNextMessage(nextKey, o);
            });
        } else if (msg.arg1 == THREAD_DB) {
            AppExecutors.runDbIO(() -> {
                Object o = func.run(param);
                runNextMessage(nextKey, o);
            });
        }
    }

    /**
     * Called from whichever thread finished the step; Handler.sendMessage may be called from any
     * thread, and handling happens on the Looper thread. Example: beginOnMulti(r),
     * continueOnUI(a), continueOnDb(f) get keys MIN, MIN+1, MIN+2. r runs via runNetworkIO and
     * sends MIN+1 with obj null. a runs inline with null. f runs via runDbIO, and its result goes
     * to key 0, the last step's untouched arg2. Keys stay negative for the first 2^31 steps, so
     * nothing is found there and the chain ends.
     */
    void runNextMessage(int nextKey, Object param) {
        Message seedMsg = messageHashMap.remove(nextKey);
        if (seedMsg != null) {
            // Overwrites the WeakReference the builder put in obj, so the step body sees the
            // previous result.
            seedMsg.obj = param;
            sendMessage(seedMsg);
        }
    }


    /**
     * Each builder assembles one chain; keys come from the handler's shared counter, so separate
     * builders draw distinct keys.
     */
    public ChainRunBuilder newChainRunBuilder() {
        return new ChainRunBuilder();
    }

    /**
     * Receives every message that is not a chain step, on the handler's Looper thread.
     */
    public interface UIMessageCallback {
        void processUIMessage(Message msg);
    }

    /**
     * Chain step that consumes the incoming value; the same value then goes on to the next step.
     */
    @FunctionalInterface
    public interface Action {
        void run(Object param);
    }

    /**
     * Chain step that ignores the incoming value and supplies a new one to the next step.
     */
    @FunctionalInterface
    public interface Func {
        Object run();
    }

    /**
     * Chain step that maps the incoming value to the value passed to the next step.
     */
    @FunctionalInterface
    public interface ParamFunc {
        Object run(Object param);
    }


    /**
     * Collects steps locally, so nothing is visible to handleMessage until start copies them over.
     * messageMap holds only continuation messages, because the first message is sent directly;
     * runnables holds every step body.
     */
    public class ChainRunBuilder {

        Map<Integer, Message> messageMap = new HashMap<>();
        Map<Integer, Object> runnables = new HashMap<>();
        Message firstMessage;
        /**
         * Current tail of the chain, whose arg2 each continue call points at the newly added step.
         */
        Message lastMessage;

        /**
         * arg2 stays 0 until a continue call links a next step, so with no continue the chain ends
         * after this step. Calling a begin method again replaces firstMessage and lastMessage.
         */
        public ChainRunBuilder beginOnMulti(Runnable runnable) {
            int key = currentWhat.getAndIncrement();
            Message msg0 = SafeHandler.this.obtainMessage(key, THREAD_MULTI, 0, null);
            runnables.put(key, runnable);
            firstMessage = msg0;
            lastMessage = msg0;
            return this;
        }

        /**
         * Same as the Runnable beginOnMulti, but the body runs via AppExecutors.runDbIO.
         */
        public ChainRunBuilder beginOnDb(Runnable runnable) {
            int key = currentWhat.getAndIncrement();
            Message msg0 = SafeHandler.this.obtainMessage(key, THREAD_DB, 0, null);
            runnables.put(key, runnable);
            firstMessage = msg0;
            lastMessage = msg0;
            return this;
        }

        /**
         * As a first step the Func receives nothing, and its return value becomes the second
         * step's input.
         */
        public ChainRunBuilder beginOnMulti(Func function) {
            int key = currentWhat.getAndIncrement();
            Message msg0 = SafeHandler.this.obtainMessage(key, THREAD_MULTI, 0, null);
            runnables.put(key, function);
            firstMessage = msg0;
            lastMessage = msg0;
            return this;
        }

        /**
         * execFunc does not read msg.obj, so the function stored there does not affect the value
         * passed on.
         */
        public ChainRunBuilder beginOnDb(Func function) {
            int key = currentWhat.getAndIncrement();
            Message msg0 = SafeHandler.this.obtainMessage(key, THREAD_DB, 0, function);
            runnables.put(key, function);
            firstMessage = msg0;
            lastMessage = msg0;
            return this;
        }


        /**
         * A begin method must be called first; otherwise lastMessage is null and this throws
         * NullPointerException. Pointing the old tail's arg2 at the new key is what lets
         * runNextMessage find this message.
         */
        public ChainRunBuilder continueOnMulti(Runnable runnable){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            // The WeakReference in obj is replaced by runNextMessage before this message is ever
            // sent.
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_MULTI, 0, new WeakReference<>(runnable));
            messageMap.put(key, msg);
            runnables.put(key, runnable);
            lastMessage = msg;
            return this;
        }

        /**
         * Runs via AppExecutors.runDbIO; linking is the same as in continueOnMulti.
         */
        public ChainRunBuilder continueOnDb(Runnable runnable){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_DB, 0, new WeakReference<>(runnable));
            messageMap.put(key, msg);
            runnables.put(key, runnable);
            lastMessage = msg;
            return this;
        }


        /**
         * Runs inline on the handler's Looper thread when its message is handled.
         */
        public ChainRunBuilder continueOnUI(Runnable runnable){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_UI, 0, new WeakReference<>(runnable));
            messageMap.put(key, msg);
            runnables.put(key, runnable);
            lastMessage = msg;
            return this;
        }



        /**
         * Action steps forward their input unchanged, so a later step sees the value from before
         * this one.
         */
        public ChainRunBuilder continueOnMulti(Action action){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_MULTI, 0, new WeakReference<>(action));
            messageMap.put(key, msg);
            runnables.put(key, action);
            lastMessage = msg;
            return this;
        }

        public ChainRunBuilder continueOnDb(Action action){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_DB, 0, new WeakReference<>(action));
            messageMap.put(key, msg);
            runnables.put(key, action);
            lastMessage = msg;
            return this;
        }


        public ChainRunBuilder continueOnUI(Action action){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_UI, 0, new WeakReference<>(action));
            messageMap.put(key, msg);
            runnables.put(key, action);
            lastMessage = msg;
            return this;
        }



        /**
         * Func steps discard the incoming value, and the return value becomes the next input.
         */
        public ChainRunBuilder continueOnMulti(Func function){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_MULTI, 0, new WeakReference<>(function));
            messageMap.put(key, msg);
            runnables.put(key, function);
            lastMessage = msg;
            return this;
        }

        public ChainRunBuilder continueOnDb(Func function){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_DB, 0, new WeakReference<>(function));
            messageMap.put(key, msg);
            runnables.put(key, function);
            lastMessage = msg;
            return this;
        }


        public ChainRunBuilder continueOnUI(Func function){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_UI, 0, new WeakReference<>(function));
            messageMap.put(key, msg);
            runnables.put(key, function);
            lastMessage = msg;
            return this;
        }


        /**
         * ParamFunc steps map the incoming value to the one passed on.
         */
        public ChainRunBuilder continueOnMulti(ParamFunc func){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_MULTI, 0, new WeakReference<>(func));
            messageMap.put(key, msg);
            runnables.put(key, func);
            lastMessage = msg;
            return this;
        }

        public ChainRunBuilder continueOnDb(ParamFunc func){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_DB, 0, new WeakReference<>(func));
            messageMap.put(key, msg);
            runnables.put(key, func);
            lastMessage = msg;
            return this;
        }


        public ChainRunBuilder continueOnUI(ParamFunc func){
            int key = currentWhat.getAndIncrement();
            lastMessage.arg2 = key;
            Message msg = SafeHandler.this.obtainMessage(key, THREAD_UI, 0, new WeakReference<>(func));
            messageMap.put(key, msg);
            runnables.put(key, func);
            lastMessage = msg;
            return this;
        }



        /**
         * Publishing both maps before sending ensures every continuation and body is registered by
         * the time the first message is handled. Clearing the local maps leaves firstMessage and
         * lastMessage set.
         */
        public void start(){
            messageHashMap.putAll(messageMap);
            runnableMap.putAll(runnables);
            messageMap.clear();
            runnables.clear();
            SafeHandler.this.sendMessage(firstMessage);
        }

    }




    /**
     * These callbacks run only if this handler is added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(){
        state = State.CREATED;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        state = State.RESUMED;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        state = State.PAUSED;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(){
        state = State.STOPED;
    }


    /**
     * Passing null to removeCallbacksAndMessages removes every queued message and callback.
     * Clearing both maps means a step still running on a worker finds no next message, so no later
     * step is sent.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory(){
        state = State.DESTORYED;
        removeCallbacksAndMessages(null);
        runnableMap.clear();
        messageHashMap.clear();
    }



    /**
     * Values set by the lifecycle callbacks above.
     */
    enum State{
        CREATED, RESUMED, PAUSED, STOPED, DESTORYED
    }

    /**
     * Tags stored in msg.arg1 to choose where a chain step runs; the exec methods only compare
     * them for equality.
     */
    private static final int THREAD_UI = 703;
    private static final int THREAD_MULTI = 823;
    private static final int THREAD_DB = 424;
}
