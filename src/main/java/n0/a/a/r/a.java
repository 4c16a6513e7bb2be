package n0.a.a.r;

import n0.a.a.o;

public interface a {
    o[] a();

    Class<?> b();

    /**
     * Returns another value of this same interface type.
     */
    a c();
}
