package com.facebook.ads;

/** Stand-in for the Audience Network native ad type, which is not rebuilt here; none is ever loaded. */
public class NativeAd {
}
