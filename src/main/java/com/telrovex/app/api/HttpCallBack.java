/*
 * Typed listener for HttpUtil replies. getBeanType reads T from the subclass declaration, so each
 * use must subclass with T fixed or the ParameterizedType cast fails. Failure handling defaults to
 * nothing.
 */
package com.telrovex.app.api;

import com.telrovex.app.bean.SimpleResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpCallBack<T> {
    public Type getBeanType() {
        Type type = getClass().getGenericSuperclass();
        Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
        return typeArguments[0];
    }

    public abstract void callBackWhenSuccess(SimpleResponse<T> bean);

    public void callBackWhenFail(String error){

    }
}
