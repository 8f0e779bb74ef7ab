package com.ixdezo.tv.compose.util;

import android.content.Context;

import androidx.compose.runtime.m;
import androidx.compose.runtime.w;
import androidx.compose.ui.graphics.vector.c_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import c0.h_2;

import o0.e;
import o0.x;

public abstract class IdExtKt {

    public static final c_2 vectorResource(int vectorDrawableId, m composer, int $changed) {
        // Opens a group that composer.P() closes below. Both calls must run on every path to keep
        // the composition groups balanced.
        composer.V(1722662928);
        if (w.L()) {
            w.U(1722662928, $changed, -1, "com.ixdezo.tv.compose.util.vectorResource (IdExt.kt:13)");
        }

        // The caller's bits are shifted left by 3 and masked with 112, keeping three bits, then 6
        // is set. For example, $changed 14 gives 112 | 6 = 118.
        c_2 imageVector = h_2.b(c_2.k, vectorDrawableId, composer, $changed << 3 & 112 | 6);

        if (w.L()) {
            w.T();
        }

        composer.P();
        return imageVector;
    }

    // Reads a dimension in pixels and divides it by the current density.
    public static final long fontSizeResource(int dimenResId, m composer, int $changed) {
        if (w.L()) {
            w.U(-876169604, $changed, -1, "com.ixdezo.tv.compose.util.fontSizeResource (IdExt.kt:25)");
        }

        Context context = (Context) composer.m(AndroidCompositionLocals_androidKt.g());
        e density = (e) composer.m(CompositionLocalsKt.f());
        float pixelValue = context.getResources().getDimension(dimenResId);
        // For example, 48 px at density 2.0 gives 24 before being passed to x.d.
        long fontSize = x.d(pixelValue / density.getDensity());

        if (w.L()) {
            w.T();
        }

        return fontSize;
    }
}
