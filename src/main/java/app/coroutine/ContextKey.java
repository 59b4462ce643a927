/*
 * Key of one element in a ScopeContext.
 */
package app.coroutine;

public interface ContextKey {
}
