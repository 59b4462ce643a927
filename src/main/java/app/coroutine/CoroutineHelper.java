/*
 * The fold step that merges two contexts: each element of the right one replaces the left one's
 * element under the same key.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

public final class CoroutineHelper {
    public static final Function2<ScopeContext, FontRequestCallback, ScopeContext> MERGE = (acc, element) -> {
        ScopeContext rest = acc.minusKey(element.getKey());
        return rest == EmptyScopeContext.INSTANCE ? element : rest.plus(element);
    };

    private CoroutineHelper() {
    }
}
