/*
 * Gives the presenter access to the points screen's level chart, tips text and header image.
 */
package cn.sellazo.mvp.main.mine.gsystem.integraldeclaration;

import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.mvp.main.mine.gsystem.integraldeclaration.view.LvView;

public interface IntegralDeclarationView extends BaseView{
    public LvView getLvView();
    public TextView getTipsView();
    public ImageView getHeaderImage();
}
