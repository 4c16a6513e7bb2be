package m0.k.c;

/**
 * The same checks as {@link g}, under the name some files import.
 */
public final class Intrinsics extends g {
}
