package app.core.security

import java.io.File

/** Looks for an `su` binary on the executable search path; the answer is kept until [runCheck] looks again. */
object RootDetector {
    @Volatile private var rooted: Boolean? = null

    fun runCheck(): Boolean {
        val dirs = (System.getenv("PATH") ?: "").split(File.pathSeparatorChar).filter { it.isNotEmpty() }
        return dirs.any { File(it, "su").exists() }.also { rooted = it }
    }

    fun hasRootAccess(): Boolean = rooted ?: runCheck()

    fun isNotSuperuser(): Boolean = !hasRootAccess()

    fun checkSuperuserPermission(): Boolean = hasRootAccess()
}
