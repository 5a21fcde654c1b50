/*
 * Holds a process-wide flag, true until enableMediationTracker sets it.
 */
package com.zensatia.ads.mediation;

public class AdManager {
    private static boolean mediationTracker = true;

    public static void enableMediationTracker(boolean enable) {
        mediationTracker = enable;
    }
}
