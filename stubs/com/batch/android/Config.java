// Stand-in for the Batch push SDK's configuration, which is not rebuilt here: holds the API key.
package com.batch.android;

public class Config {

    final String apiKey;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }
}
