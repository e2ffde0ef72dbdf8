/*
 * Registry mapping bridge action names to Event handlers, built lazily as a singleton through a
 * holder class.
 */
package com.dalsalor.common.jssdk;

import android.support.annotation.NonNull;

import java.util.HashMap;

public class EventManager {

    /**
     * Static map shared by all callers; the constructor fills it the first time getInstance runs.
     */
    private final static HashMap<String, Event> EVENTS = new HashMap<>();

    private EventManager() {
        addEvent("loginInfo", new LoginInfoEvent());
        addEvent("launcher", new LauncherEvent());
        addEvent("charge", new ChargeEvent());
        addEvent("gameDetail", new GameDetailEvent());
        addEvent("share", new ShareEvent());
        addEvent("friends", new FriendsEvent());
    }

    private static class Holder {
        private static final EventManager INSTANCE = new EventManager();
    }

    public static EventManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Reusing an action name replaces the earlier handler; returns this for chaining.
     */
    public EventManager addEvent(@NonNull String action, @NonNull Event event) {
        EVENTS.put(action, event);
        return this;
    }

    /**
     * Unknown actions get a fresh UndefineEvent, so the result is never null.
     */
    public Event createEvent(@NonNull String action) {
        Event event = EVENTS.get(action);
        if (event == null) {
            event = new UndefineEvent();
        }
        return event;
    }
}
