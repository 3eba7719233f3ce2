// Stand-in for TakePhoto 4.x (com.jph.takephoto, not served by Maven Central): only the members this app calls.
package com.jph.takephoto.model;

/** A picture that was taken or picked, by the path of its compressed copy. */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
