/*
 * An otherwise empty BaseConfig subclass holding one private, insertion-ordered map.
 */
package com.app.widgets.config;

import com.base.BaseConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppConfig extends BaseConfig {
    private final Map<String, Object> map = new LinkedHashMap<>();
}
