package com.mckj.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记可经路由打开的页面（Tab 页服务）。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IAARouter {
}
