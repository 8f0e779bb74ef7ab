package com.ixdezo.tv.base.fragment.callback_fragment;

import Eg.p;

import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.w;
import androidx.compose.ui.l;

final class CallbackScreenComposable implements p {
    public static final CallbackScreenComposable INSTANCE = new CallbackScreenComposable();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument arrives boxed as a Number and is unboxed to the int changed flags.
        Content((m) obj, ((Number) obj2).intValue());
        return tg.m.a;
    }

    public final void Content(m composer, int changed) {
        // Drawing is skipped only when the low two bits of changed equal 2 and composer.i() is
        // true. For example, changed 6 gives 6 & 3 = 2.
        if ((changed & 3) != 2 || !composer.i()) {
            if (w.L()) {
                w.U(1290742726, changed, -1, "com.ixdezo.tv.base.fragment.callback_fragment.ComposableSingletons$AbstractCallbackScreenFragmentKt.lambda-1.<anonymous> (AbstractCallbackScreenFragment.kt:245)");
            }
            com.ixdezo.tv.compose.TvComposables.Content(b0.q(l.a, A9.m.a.j(), 0.0f, 0.0f, 0.0f, 14, null), composer, 6, 0);
            if (w.L()) {
                // w.T() pairs with the earlier w.U call and runs under the same w.L() check.
                w.T();
                return;
            }
            return;
        }
        composer.L();
    }
}
