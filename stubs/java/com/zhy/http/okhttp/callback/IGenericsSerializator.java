/*
 * Stand-in for okhttputils' IGenericsSerializator (no registry serves that library).
 */
package com.zhy.http.okhttp.callback;

public interface IGenericsSerializator {

    <T> T transform(String response, Class<T> classOfT);
}
