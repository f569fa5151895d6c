package cn.sellazo.framework.base.model;

import java.io.Serializable;

/**
 * 描述：可序列化的数据模型基类
 */
public class SerModel implements Serializable {
}
