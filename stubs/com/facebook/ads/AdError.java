// Stand-in for the ad service's SDK: no ad ever loads or shows.
package com.facebook.ads;

public class AdError {
}
