/*
 * Shows a grid of shop products below a product image. findViews attaches a GridViewProductAdapter
 * to the grid, initListeners sizes the image, and setProducts shows the block, hands the list to
 * the adapter and sets the grid's item click listener.
 */
package cn.sellazo.mvp.main.shop.act.base.styleview;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.sellazo.R;
import cn.sellazo.framework.widget.gridview.MyGridView;
import cn.sellazo.mvp.main.shop.act.base.BaseAct;
import cn.sellazo.mvp.main.shop.act.base.styleview.adapter.GridViewProductAdapter;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;

import java.util.List;

/**
 * gridview产品样式
 */
public class GridViewProductStyle extends BaseAct {

    private MyGridView gridView;
    private ImageView productImage;
    private GridViewProductAdapter adapter;

    public GridViewProductStyle(Context context) {
        super(context, R.layout.act_gridview_product);
    }

    @Override
    public void findViews() {
        gridView = (MyGridView) findViewById(R.id.act_gridview_product_gv);
        productImage = (ImageView) findViewById(R.id.act_gridview_product_img);
        // The adapter exists only after findViews has run, so setProducts depends on that order or
        // it meets a null adapter.
        adapter = new GridViewProductAdapter(context);
        gridView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        // The image gets MATCH_PARENT as its first size and the result of computeItemWidth(0, 750,
        // 340, 1) as its second.
        createLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, computeItemWidth(0, 750, 340, 1), productImage);
    }

    @Override
    public void setTopView(int... params) {

    }

    @Override
    public void setNotifView() {

    }

    public void setProducts(List<ProductShopBean> products, AdapterView.OnItemClickListener listener) {
        show();
        adapter.setProducts(products);
        gridView.setOnItemClickListener(listener);
    }
}
