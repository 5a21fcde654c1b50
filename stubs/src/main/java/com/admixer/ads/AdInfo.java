package com.admixer.ads;

/** Stand-in for the ad SDK's AdInfo. */
public class AdInfo {
    public String adunitId;
    int maxRetryCountInSlot;

    public AdInfo(String adunitId) { this.adunitId = adunitId; }

    public void setMaxRetryCountInSlot(int count) { maxRetryCountInSlot = count; }
}
