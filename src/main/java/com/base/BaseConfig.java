package com.base;

/**
 * Base type of the app's configuration holders.
 */
public abstract class BaseConfig {
}
