/* Stand-in for AndroidEventBus (org.simple:androideventbus, not served here): marks event handler methods, written from this app's callers. */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    String tag();

    ThreadMode mode();
}
