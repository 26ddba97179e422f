package com.prilania.commonlibrary.api;

import com.prilania.commonlibrary.entitys.APIException;
import com.prilania.commonlibrary.utils.ToastUtils;

/**
 * Result of a request; an error is shown as a toast unless overridden.
 */
public abstract class SimpleMyCallBack<T> {
    public abstract void onNext(T t);

    /**
     * By default the message is shown as a short toast. Override to handle the error another way.
     */
    public void onError(APIException ex) {
        ToastUtils.showShort("请求失败：" + ex.getMessage());
    }
}
