/*
 * The model use cases here extend this class to hold their state and reuse its listener list; set
 * notifies even when the new value equals the old one.
 */
package com.selrorex.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that tells its listeners when it is set.
 */
public class Observable<T> {

    public interface Listener<T> {

        void onChanged(T value);
    }

    private final List<Listener<? super T>> listeners = new ArrayList<>();
    private T value;

    public Observable(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        // Iterates over a copy, so a listener may add or remove listeners during its callback
        // without a ConcurrentModificationException; such changes apply from the next set.
        for (Listener<? super T> listener : new ArrayList<>(listeners)) {
            listener.onChanged(value);
        }
    }

    public void addListener(Listener<? super T> listener) {
        // There is no duplicate check: a listener added twice is called twice per set, and remove
        // drops one entry.
        listeners.add(listener);
    }

    public void removeListener(Listener<? super T> listener) {
        listeners.remove(listener);
    }
}
