/*
 * Binds SplashActivity's splash image. inject finds the required view with id activity_splash_img
 * in source and casts it to ImageView. reset sets that field back to null.
 */
package cn.sellazo.mvp.app;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class SplashActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.app.SplashActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_splash_img, "field 'activity_splash_img'");
    target.activity_splash_img = (ImageView) view;
  }

  public static void reset(cn.sellazo.mvp.app.SplashActivity target) {
    target.activity_splash_img = null;
  }
}
