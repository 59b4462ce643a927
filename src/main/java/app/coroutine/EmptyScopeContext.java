/*
 * The context with no elements: folding it gives the initial value, and adding to it gives the other context.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

public final class EmptyScopeContext implements ScopeContext {
    public static final EmptyScopeContext INSTANCE = new EmptyScopeContext();

    private EmptyScopeContext() {
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public FontRequestCallback get(ContextKey key) {
        return null;
    }

    @Override
    public ScopeContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public ScopeContext plus(ScopeContext coroutineContext) {
        return coroutineContext;
    }
}
