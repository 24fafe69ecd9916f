package com.google.ads;

/**
 * Stand-in for the AdMob SDK's AdRequest: the ad service is not rebuilt here, so a request
 * carries nothing.
 */
public class AdRequest {
}
