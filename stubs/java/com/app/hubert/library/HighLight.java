/* Stand-in for NewbieGuide 1.x (com.app.hubert.library, JitPack only, not served by any registry): only the
   members this app calls. */
package com.app.hubert.library;

public class HighLight {
    public enum Type { CIRCLE }
}
