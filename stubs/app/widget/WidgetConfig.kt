// Stand-in for the home-screen widget SDK's config model (app.widget): only the material list the app reads.
package app.widget

class WidgetConfig {

    var materials: MaterialsBean? = null

    class MaterialsBean {
        var list: List<MaterialItem> = emptyList()

        class MaterialItem(val materialId: Int, val url: String)
    }
}
