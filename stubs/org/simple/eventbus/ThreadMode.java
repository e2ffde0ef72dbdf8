/* Stand-in for AndroidEventBus (org.simple:androideventbus, not served here): delivery threads, written from this app's callers. */
package org.simple.eventbus;

/**
 * The library also has POST, delivery on the posting thread, which this stub lacks.
 */
public enum ThreadMode {
    /** Delivered on the main looper. */
    MAIN,
    /** Delivered on a background thread. */
    ASYNC
}
