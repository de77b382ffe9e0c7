package com.facebook.ads;

/** Stand-in for the Facebook Audience Network: any ad. */
public interface Ad {
}
