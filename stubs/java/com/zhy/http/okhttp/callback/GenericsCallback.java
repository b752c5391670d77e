/*
 * Stand-in for okhttputils' GenericsCallback (no registry serves that library): parses the answer
 * into the subclass's type argument through the given serializator.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {

    private final IGenericsSerializator serializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String text = response.body().string();
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Class<T> entityClass = (Class<T>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        return serializator.transform(text, entityClass);
    }
}
