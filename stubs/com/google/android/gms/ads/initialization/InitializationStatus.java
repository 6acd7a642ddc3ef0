// Stand-in for the ad network SDK's initialisation status.
package com.google.android.gms.ads.initialization;

/**
 * Has no members here; the SDK's status maps each adapter to its state.
 */
public class InitializationStatus {
}
