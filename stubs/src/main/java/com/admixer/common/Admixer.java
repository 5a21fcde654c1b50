package com.admixer.common;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's Admixer: the ad size of each ad unit; i is the width, f the height. */
public class Admixer {
    private static final Admixer instance = new Admixer();
    private final Map<String, int[]> sizes = new HashMap<>();

    public static Admixer getInstance() { return instance; }

    /** Plays the ad server's part: an ad unit not given here is 0 by 0. */
    public void setAdSize(String adunitId, int width, int height) { sizes.put(adunitId, new int[]{width, height}); }

    public int i(String adunitId) { return sizes.getOrDefault(adunitId, new int[2])[0]; }

    public int f(String adunitId) { return sizes.getOrDefault(adunitId, new int[2])[1]; }
}
