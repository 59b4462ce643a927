/*
 * One element of a ScopeContext: a context that holds only itself, under its key.
 */
package app.coroutine;

public interface FontRequestCallback extends ScopeContext {
    ContextKey getKey();
}
