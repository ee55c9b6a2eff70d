package app.binding.core

/** 标记接口：实现者是登记在模块表里的组件 */
interface Taggable
