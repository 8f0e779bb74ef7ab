package com.ixdezo.tv.compose;

import androidx.compose.ui.graphics.p0;

public final class AppColors {

    public static final AppColors INSTANCE = new AppColors();

    /**
     * Each value is computed once when the class loads, and the getters return these stored longs.
     * error, accent and highlight take the same argument, so they hold equal values.
     */
    private static final long primary = p0.c(0xFF090A0CL);
    private static final long error = p0.c(0xFFFEFEFEL);
    private static final long accent = p0.c(0xFFFEFEFEL);
    private static final long secondary = p0.c(0xFF0F1117L);
    private static final long surface = p0.c(0xFFCF2C4CL);
    private static final long highlight = p0.c(0xFFFEFEFEL);
    private static final long success = p0.c(0xFF010101L);

    private AppColors() {
    }

    public final long getSurface() {
        return surface;
    }

    public final long getPrimary() {
        return primary;
    }

    public final long getAccent() {
        return accent;
    }

    public final long getSuccess() {
        return success;
    }

    public final long getError() {
        return error;
    }

    public final long getSecondary() {
        return secondary;
    }

    public final long getHighlight() {
        return highlight;
    }
}
