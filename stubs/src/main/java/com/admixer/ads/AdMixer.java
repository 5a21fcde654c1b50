package com.admixer.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ad SDK's AdMixer. */
public class AdMixer {
    static String mediaKey;
    static final Set<String> adunits = new HashSet<>();
    private static int tag;

    public static void init(Context context, String mediaKey, ArrayList<String> adunits) {
        AdMixer.mediaKey = mediaKey;
        AdMixer.adunits.addAll(adunits);
    }

    public static void setTagForChildDirectedTreatment(int tag) { AdMixer.tag = tag; }

    public static int getTagForChildDirectedTreatment() { return tag; }
}
