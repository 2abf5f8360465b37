package com.beldebex.coala;

/**
 * Where Coala keeps what must outlive the process (its own key pair).
 */
public interface ICoalaStorage {
    void put(String key, Object obj);

    <T> T get(String key, Class<T> clz);

    void remove(String key);
}
