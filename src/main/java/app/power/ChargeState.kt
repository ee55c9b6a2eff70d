package app.power

/** 页面显示的充电状态 */
interface ChargeState {
    fun setCharging(charging: Boolean)
}
