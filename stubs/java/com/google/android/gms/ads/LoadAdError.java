/*
 * Stand-in for the ads SDK: why a load failed. The stand-in's loads never fail.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
