/* Stand-in for NewbieGuide 1.x (com.app.hubert.library, JitPack only, not served by any registry): only the
   members this app calls. with(activity) gives a builder; show() puts the guide layout over the activity (see
   Controller). */
package com.app.hubert.library;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        final Activity activity;
        String label;
        final List<View> highLights = new ArrayList<>();
        int layoutRes;
        int[] closeViewIds = new int[0];
        OnGuideChangedListener listener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** The guide with a given label is shown once per install. */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addHighLight(View view, HighLight.Type type) {
            highLights.add(view);
            return this;
        }

        public Builder setLayoutRes(int layoutRes, int... closeViewIds) {
            this.layoutRes = layoutRes;
            this.closeViewIds = closeViewIds;
            return this;
        }

        public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
            this.listener = listener;
            return this;
        }

        public Controller show() {
            Controller controller = new Controller(this);
            controller.show();
            return controller;
        }
    }
}
