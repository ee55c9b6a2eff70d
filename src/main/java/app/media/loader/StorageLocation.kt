package app.media.loader

/** 私密文件的存放位置：图片与视频各一处 */
enum class StorageLocation {
    PRIMARY,
    SECONDARY
}
