package app.auth.credentials

/** 一次广告展示的凭据：广告 id、类型与广告位 key */
data class Credentials(val id: Int, val type: Any, val key: String)
