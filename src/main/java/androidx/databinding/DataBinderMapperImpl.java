package androidx.databinding;

/**
 * The app's root data binding mapper, which the Android build writes for an app module: it merges the
 * mappers of the app's layouts, and each of them brings in the mappers it depends on. DataBindingUtil
 * loads it by name; a mapper left out of the build is skipped. The mappers of the hand-written bindings come
 * first: the generated mappers compare each view's tag with a hidden (here empty) string and throw on a mismatch.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper("app.feedback.ui.databinding.FeedbackBinderMapper");
        addMapper("app.home.card.databinding.CardBinderMapper");
        addMapper("app.activitytracker.ViewBinderMapper");
        addMapper("app.binding.base.AppDataBinderMapper");
        addMapper("app.binding.generated3.LayoutBinderMapper");
        addMapper("app.binding.main2.Main2BinderMapper");
        addMapper("app.binding.mapper.LayoutBinderMapper");
        addMapper("app.binding.registry.AppBinderMapper");
        addMapper("app.binding.root.RootBinderMapper");
        addMapper("app.binding.second.SecondBinderMapper");
        addMapper("app.binding.third.ThirdBinderMapper");
        addMapper("app.binding.view.ViewBinderMapper");
        addMapper("app.databinding.GeneratedBinderMapper");
        addMapper("app.databinding.base.BaseDataBinderMapper");
        addMapper("app.databinding.main.ProjectDataBinderMapper");
        addMapper("app.databinding.mapper.feature.FeatureDataBinderMapper");
        addMapper("app.databinding.mapper2.BinderMapper");
        addMapper("app.databinding2.DataBinderMapperImpl2");
        addMapper("app.databinding3.AppDataBinderMapper");
        addMapper("app.lifecycle.bridge.AppDataBinderMapper");
        addMapper("app.main.binding.LayoutBinderMapper");
        addMapper("app.main.feature.core.ViewBinderMapper");
        addMapper("app.main.navigation.api.AppDataBinderMapper");
        addMapper("app.ui.binding.generated.AppDataBinderMapper");
        addMapper("app.ui.databinding.AdErrorCode");
    }
}
