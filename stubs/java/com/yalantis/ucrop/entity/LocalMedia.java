/* Stand-in for PictureSelector 1.x's com.yalantis.ucrop.entity.LocalMedia (JitPack only, not served): a plain data
   class with the getters this app calls, a constructor and the two setters that mark a picture as cut or
   compressed. */
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final int type;
    private final long duration;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private boolean compressed;

    /** type 1 is a picture; any other type is shown with its duration (ms). */
    public LocalMedia(String path, int type, long duration) {
        this.path = path;
        this.type = type;
        this.duration = duration;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        this.cut = cutPath != null;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = compressPath != null;
    }

    public boolean isCut() { return cut; }
    public boolean isCompressed() { return compressed; }
    public String getCutPath() { return cutPath; }
    public String getCompressPath() { return compressPath; }
    public String getPath() { return path; }
    public int getType() { return type; }
    public long getDuration() { return duration; }
}
