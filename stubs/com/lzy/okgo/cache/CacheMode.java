// Stand-in for OkGo 2.x (com.lzy.okgo.cache.CacheMode), written for this project from its callers.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}
