package app.sdk.remote.binding.config.model

import binding.model.Resolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class SerializedFieldNamer : FieldNamingStrategy {

    // The first AppInfo annotation that resolves to a name wins; otherwise the field's own name is used.
    override fun translateName(field: Field): String {
        field.declaredAnnotations.toList().forEach { annotation ->
            if (annotation is AppInfo) {
                Resolver.resolve(annotation.value)?.let { return it }
            }
        }
        return field.name
    }

}
