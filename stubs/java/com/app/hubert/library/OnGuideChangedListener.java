/* Stand-in for NewbieGuide 1.x (com.app.hubert.library, JitPack only, not served by any registry): only the
   members this app calls. */
package com.app.hubert.library;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
