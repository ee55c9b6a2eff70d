package app.base.ui.frame.contract

/** 标记应用的主页（根页面） */
interface RootPage
