/*
 * Plugs Gson into the okhttp-utils generic callback, so JSON response bodies are parsed into
 * objects of the requested class.
 */
package com.drateza.comic.base;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.IGenericsSerializator;

public class JsonGenericsSerializator implements IGenericsSerializator {

    private final Gson gson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return gson.fromJson(response, classOfT);
    }
}
