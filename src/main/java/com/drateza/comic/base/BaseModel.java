package com.drateza.comic.base;

/**
 * Base of the request models. The server's address is a setting: the system property
 * "comic.host", or HOST set directly.
 */
public class BaseModel {

    public static String HOST = System.getProperty("comic.host", "http://localhost:8080");

    public static String getUrl(String path) {
        return HOST + path;
    }
}
