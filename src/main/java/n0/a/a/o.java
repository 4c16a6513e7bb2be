package n0.a.a;

/**
 * One subscriber method as listed by {@link n0.a.a.r.a#a()}.
 */
public class o {
}
