package zalviRen.iiLillIlL.IiiIiLL1l.II1LiIl1L.holder

/** 持有应用的启动处理器（Application 实现） */
interface ServiceHolder {
    val appDelegate: IntentHandler?
}
