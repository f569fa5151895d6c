/*
 * Checks that GsonUtils.fromJson2 fills a BaseBean<NofifyArray> from the server's envelope. It
 * gets a parameterized type built by GenericTypeUtils, so Gson reads data as NofifyArray instead
 * of a plain map.
 */
package cn.sellazo.framework.utils;

import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.json.GenericTypeUtils;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.mvp.main.model.NofifyArray;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GsonEnvelopeTest {

    @Test
    public void readsCodeMessageAndTheListUnderDataArray() {
        String json = "{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"array\":["
                + "{\"imgUrl\":\"http://127.0.0.1/a.png\",\"linkUrl\":\"http://127.0.0.1/a.html\"}]}}";

        BaseBean<NofifyArray> bean = GsonUtils.fromJson2(json,
                GenericTypeUtils.newParameterizedType(BaseBean.class, NofifyArray.class));

        assertEquals("200", bean.getCode());
        assertEquals("成功", bean.getMessage());
        // Reads the nested path data.array[0].imgUrl, which shows that the generic type reached
        // the list elements.
        assertEquals("http://127.0.0.1/a.png", bean.getData().getArray().get(0).getImgUrl());
    }
}
