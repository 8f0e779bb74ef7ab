package com.ixdezo.tv.ui.match_center;

import kotlin.coroutines.Continuation;

/**
 * Each method takes a Continuation and returns either the result or the coroutine suspension
 * marker.
 */
public interface MatchCenterRepository {
    Object getMatchCenterData(Continuation continuation);

    Object getShowScore(Continuation continuation);

    Object setShowScore(boolean showScore, Continuation continuation);
}
