// Stand-in for TakePhoto 4.x (com.jph.takephoto, not served by Maven Central): only the members this app calls.
package com.jph.takephoto.model;

/** The outcome of taking or picking a picture. */
public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
