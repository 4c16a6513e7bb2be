/*
 * Interface giving a SubscriberMethod array, a Class and another a.
 */
package n0.a.a.r;

import org.greenrobot.eventbus.SubscriberMethod;

public interface a {
    SubscriberMethod[] a();

    Class<?> b();

    a c();
}
