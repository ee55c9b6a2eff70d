/*
 * Identifies one entry inside a zip archive by the archive's path and the entry's name. Equality
 * and hashing are based on that pair, so two instances naming the same entry are interchangeable.
 */
package app.appicon

import strings.codec.StringCodec

/**
 * A [ZipEntryModel] represents a file entry inside a zip archive.
 */
class ZipEntryModel private constructor(
    val zipPath: String,
    val entryName: String
) {
    /**
     * The constructor is private, so this factory is the only way to create instances.
     */
    companion object {
        @JvmStatic
        fun of(zipPath: String, entryName: String): ZipEntryModel =
            ZipEntryModel(zipPath, entryName)
    }

    override fun equals(other: Any?): Boolean {
        val otherModel = other as? ZipEntryModel ?: return false
        if (zipPath != otherModel.zipPath) {
            return false
        }
        if (entryName != otherModel.entryName) {
            return false
        }
        return true
    }

    /**
     * This combines both fields the same way equals compares them, so equal models always get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = zipPath.hashCode()
        result = 31 * result + entryName.hashCode()
        return result
    }

    override fun toString(): String =
        StringCodec.decode(byteArrayOf(), 136) + zipPath + StringCodec.decode(byteArrayOf(), 151) + entryName
}
