/*
 * Empty base for presenters, typed by the view they drive.
 */
package app.base;

public abstract class BasePresenter<V> {
}
