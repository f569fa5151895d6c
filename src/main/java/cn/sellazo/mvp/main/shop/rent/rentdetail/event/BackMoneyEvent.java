package cn.sellazo.mvp.main.shop.rent.rentdetail.event;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 事件：申请退款
 */

public class BackMoneyEvent extends SerModel {
}
