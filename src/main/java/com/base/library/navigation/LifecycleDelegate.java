/*
 * Queues tasks per lifecycle owner and drains the queue whenever a lifecycle event finds the owner
 * at least started. A task scheduled while the owner is started therefore runs synchronously
 * inside scheduleTaskAtStarted. Tasks run in the order scheduled, and a destroyed owner makes the
 * delegate drop its queue and stop observing.
 */
package com.base.library.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs stack changes asked for while the owner is not started (e.g. from a reply arriving after the
 * screen was left) once it is started again, since fragment transactions cannot run after the
 * state was saved. Pending tasks are dropped when the owner is destroyed.
 */
public class LifecycleDelegate implements LifecycleObserver {

    private final LifecycleOwner owner;
    private final List<Runnable> pending = new ArrayList<>();

    public LifecycleDelegate(LifecycleOwner owner) {
        this.owner = owner;
        // Registered in the constructor, so the delegate observes its owner for as long as the
        // owner lives.
        owner.getLifecycle().addObserver(this);
    }

    public void scheduleTaskAtStarted(Runnable task) {
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        // Tasks scheduled on a destroyed owner are discarded without running.
        if (state == Lifecycle.State.DESTROYED) {
            return;
        }
        pending.add(task);
        // Checks the state at once, so a started owner runs the task before this method returns.
        onStateChange();
    }

    /**
     * Receives every lifecycle event, so the queue drains on the first event that leaves the owner
     * started or resumed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onStateChange() {
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        if (state == Lifecycle.State.DESTROYED) {
            pending.clear();
            // Stops observing, and drops pending tasks, so nothing runs on a destroyed owner.
            owner.getLifecycle().removeObserver(this);
        } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
            // Runs a copy: a task may schedule another, which re-enters this method through
            // scheduleTaskAtStarted and must not change the list being iterated.
            List<Runnable> tasks = new ArrayList<>(pending);
            pending.clear();
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }
}
