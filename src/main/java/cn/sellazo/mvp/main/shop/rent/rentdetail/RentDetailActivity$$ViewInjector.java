/*
 * Binds the sixteen annotated fields of RentDetailActivity to views found by id, and can clear
 * them again. inject resolves each id through the ButterKnife finder and casts the result to the
 * field's type. reset nulls exactly the fields that inject set.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class RentDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.rent.rentdetail.RentDetailActivity target, Object source) {
    View view;
    // Field names need not match ids: ivHead is filled from ivHead_rent. The quoted description
    // names the field, so a missing id reports which field could not be bound.
    view = finder.findRequiredView(source, R.id.ivHead_rent, "field 'ivHead'");
    target.ivHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.llOpert, "field 'llOpert'");
    target.llOpert = (LinearLayout) view;
    // Both buttons bound here get click listeners in initListeners, and the presenter's
    // bindRentingBean shows or hides them.
    view = finder.findRequiredView(source, R.id.btnLog, "field 'btnLog'");
    target.btnLog = (Button) view;
    view = finder.findRequiredView(source, R.id.btnBackMoney, "field 'btnBackMoney'");
    target.btnBackMoney = (Button) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCountNum, "field 'tvCountNum'");
    target.tvCountNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTrans, "field 'tvTrans'");
    target.tvTrans = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTransNum, "field 'tvTransNum'");
    target.tvTransNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvJuan, "field 'tvJuan'");
    target.tvJuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvJuanNum, "field 'tvJuanNum'");
    target.tvJuanNum = (TextView) view;
    // tvTitleTime comes from id tvTimeTitle, which uses the same words in a different order.
    // Renaming either the id or the field must keep this pairing.
    view = finder.findRequiredView(source, R.id.tvTimeTitle, "field 'tvTitleTime'");
    target.tvTitleTime = (TextView) view;
  }

  /**
   * Nulls every reference that inject assigned. Any field added to inject needs a matching line
   * here.
   */
  public static void reset(cn.sellazo.mvp.main.shop.rent.rentdetail.RentDetailActivity target) {
    target.ivHead = null;
    target.ivPic = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.llOpert = null;
    target.btnLog = null;
    target.btnBackMoney = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvCountNum = null;
    target.tvTrans = null;
    target.tvTransNum = null;
    target.tvJuan = null;
    target.tvJuanNum = null;
    target.tvTitleTime = null;
  }
}
