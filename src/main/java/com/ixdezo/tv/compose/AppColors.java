/*
 * Holds a fixed palette of seven Compose colors as packed long values, built once when the class
 * loads and exposed through a singleton INSTANCE with read-only getters.
 */
package com.ixdezo.tv.compose;

import androidx.compose.ui.graphics.ColorKt;

public final class AppColors {

    public static final AppColors INSTANCE = new AppColors();

    /**
     * Each literal is ARGB with a leading 0xFF alpha byte, so every color is opaque. Error, accent
     * and highlight share one value but are separate constants, so editing one literal leaves the
     * others as they are.
     */
    private static final long primary = ColorKt.Color(0xFF090A0CL);
    private static final long error = ColorKt.Color(0xFFFEFEFEL);
    private static final long accent = ColorKt.Color(0xFFFEFEFEL);
    private static final long secondary = ColorKt.Color(0xFF0F1117L);
    private static final long surface = ColorKt.Color(0xFFCF2C4CL);
    private static final long highlight = ColorKt.Color(0xFFFEFEFEL);
    private static final long success = ColorKt.Color(0xFF010101L);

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
