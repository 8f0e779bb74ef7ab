/*
 * Holds one shared instance and one DataStore boolean key named "show_score". Both are built once
 * in the static initializer, so getShowScoreKey returns the same key object on every call.
 */
package com.ixdezo.tv.ui.match_center;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class MatchCenterPreferences {
    public static final int stability;
    public static final MatchCenterPreferences instance;
    private static final Preferences.Key<Boolean> showScoreKey;

    static {
        MatchCenterPreferences matchCenterPreferences = new MatchCenterPreferences();
        instance = matchCenterPreferences;
        showScoreKey = PreferencesKeys.booleanKey("show_score");
        stability = 8;
    }

    private MatchCenterPreferences() {
    }

    public static Preferences.Key<Boolean> getShowScoreKey() {
        return showScoreKey;
    }
}
