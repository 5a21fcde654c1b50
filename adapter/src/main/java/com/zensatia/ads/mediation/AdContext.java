/*
 * Exposes only keyed lookup over the string map it was given.
 */
package com.zensatia.ads.mediation;

import java.util.Map;

/** The extras of one ad placement. */
public class AdContext {
    private final Map<String, String> extras;

    public AdContext(Map<String, String> extras) {
        this.extras = extras;
    }

    /**
     * Absent keys give null; the map is held as passed, not copied.
     */
    public String getExtraValue(String key) {
        return extras.get(key);
    }
}
