/*
 * Shows a placeholder message for an empty or failed list screen: the view starts hidden, callers
 * pick a preset message through setType or supply their own through setMessage, then call show.
 * Each setter returns the view, so calls chain, for example setType(TYPE.ORDER).show(). Visibility
 * works at two levels: hide and show switch the whole view, while setType and setMessage switch
 * only the text inside it.
 */
package cn.sellazo.framework.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.StringUtils;

/**
 * 空数据
 */
public class NullDataView extends LinearLayout {
    private LinearLayout rootView;
    private TextView nullText;

    /**
     * Each value except NULL maps to one fixed message in setType; NULL hides the text instead.
     */
    public enum TYPE {
        NET,
        COLLECTION,
        ORDER,
        PRODUCT,
        NULL,
        CAR,
        MSG,
        TUI_GUANG,
        SERVICE_DELIVERY,
        ADDRESS,
        HOTARTIC,
        FOLLOWARTIC,
        MY_FRIEND,
        MY_FAN,
        GREAT_PERSON,
        VOUCHER_LIST,
        MINE_VOUCHER,
        VOUCHER_USE,
        STAR,
        WABAO_RECORD,
        WABAO_GET_RECORD
    }

    public NullDataView(Context context) {
        super(context);
        // inflate attaches the layout to this view and returns it as root, so rootView refers to
        // this object; getChildViewLayoutId runs during construction, before any subclass fields
        // are set.
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    public NullDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    @SuppressLint("NewApi")
    public NullDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    private void initViews() {
        nullText = (TextView) rootView
                .findViewById(R.id.activity_null_text);
        // Starts hidden, so a newly created view shows nothing until show is called.
        hide();
    }

    protected int getChildViewLayoutId() {
        return R.layout.activity_null;
    }

    /**
     * Tested as an if-else chain; a type with no branch, or null, leaves the text and its
     * visibility as they were. Example: setType(TYPE.CAR) makes the text visible with the
     * empty-cart message, and a later setType(TYPE.NULL) hides and clears it while the outer view
     * keeps its own visibility.
     */
    public NullDataView setType(TYPE type) {
        if (type == TYPE.NET) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("网络异常，请检查网络!");
        } else if (type == TYPE.COLLECTION) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("您还没有收藏!");
        } else if (type == TYPE.ORDER) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("您还没有订单!");
        } else if (type == TYPE.PRODUCT) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("暂无商品!");
        } else if (type == TYPE.NULL) {
            nullText.setVisibility(View.GONE);
            nullText.setText("");
        } else if (type == TYPE.CAR) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("您购物车还未添加商品!");
        } else if (type == TYPE.MSG) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("暂无动态!");
        } else if (type == TYPE.TUI_GUANG) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("暂无推广信息!");
        } else if (type == TYPE.SERVICE_DELIVERY) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("您还未购买服务!");
        } else if (type == TYPE.ADDRESS) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("您还没有收货地址，请点击底部新增!");
        } else if (type == TYPE.HOTARTIC) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("暂无内容!");
        } else if (type == TYPE.FOLLOWARTIC) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("您还没有关注！");
        } else if (type == TYPE.MY_FRIEND) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("您还没有添加好友！");
        } else if (type == TYPE.MY_FAN) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("您还没有粉丝！");
        } else if (type == TYPE.GREAT_PERSON) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("还没有用户点赞！");
        }else   if (type == TYPE.VOUCHER_LIST) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("暂无优惠券可领！");
        } else if (type == TYPE.MINE_VOUCHER) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("暂无优惠券！");
        }  else if (type == TYPE.VOUCHER_USE) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("暂无可用优惠券！");
        }  else if (type == TYPE.STAR) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("暂无减脂明星！");
        }  else if (type == TYPE.WABAO_RECORD) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("暂无记录！");
        }  else if (type == TYPE.WABAO_GET_RECORD) {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText("暂无中奖记录！");
        }
        return this;
    }

    /**
     * An empty value hides only the text, leaving the outer view visible; otherwise the text
     * replaces any preset chosen through setType.
     */
    public NullDataView setMessage(String value) {
        if (StringUtils.isEmpty(value)) {
            nullText.setVisibility(View.GONE);
        } else {
            nullText.setVisibility(View.VISIBLE);
            nullText.setText(value);
        }
        return this;
    }

    /**
     * Affects the whole view, including the text; the text's own visibility is kept for the next
     * show.
     */
    public NullDataView hide() {
        setVisibility(View.GONE);
        return this;
    }

    public NullDataView show() {
        setVisibility(View.VISIBLE);
        return this;
    }
}
