/*
 * A keyed context: get looks up an element by ContextKey, minusKey removes one, plus merges two
 * contexts, and fold accumulates over the elements.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

public interface ScopeContext {
    Object fold(Object initial, Function2 operation);

    FontRequestCallback get(ContextKey key);

    ScopeContext minusKey(ContextKey key);

    ScopeContext plus(ScopeContext coroutineContext);
}
