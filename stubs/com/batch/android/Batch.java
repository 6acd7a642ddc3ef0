// Stand-in for the Batch push SDK, which is not rebuilt here: keeps the configuration it is given.
package com.batch.android;

public class Batch {

    private static Config config;

    public static void setConfig(Config config) {
        Batch.config = config;
    }
}
