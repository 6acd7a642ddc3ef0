// Stand-in for the ad network SDK's ad listener: closed, failed to load, left the app, loaded,
// opened.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void f() {
    }

    public void g(int errorCode) {
    }

    public void i() {
    }

    public void j() {
    }

    public void l() {
    }
}
