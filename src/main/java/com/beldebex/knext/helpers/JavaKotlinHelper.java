/*
 * Adapts Java callbacks to Kotlin function types by running the callback and then returning
 * Unit.INSTANCE, as Kotlin lambdas require.
 */
package com.beldebex.knext.helpers;

import androidx.core.util.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class JavaKotlinHelper {

    public static <T> Function1<T, Unit> fromConsumer(Consumer<T> consumer) {
        return item -> {
            consumer.accept(item);
            return Unit.INSTANCE;
        };
    }


    /**
     * Wraps a no-argument ConsumerS so that each invocation of the Function0 calls its accept
     * once.
     */
    public static <T> Function0<Unit> fromConsumer1(ConsumerS consumer) {
        return () -> {
            consumer.accept();
            return Unit.INSTANCE;
        };
    }
}
