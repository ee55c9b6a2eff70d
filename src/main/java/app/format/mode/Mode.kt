package app.format.mode

sealed class Mode {
    object Option1 : Mode()
    object Option2 : Mode()
    object Option3 : Mode()
    object Option4 : Mode()
}
