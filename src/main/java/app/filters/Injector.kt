/*
 * Walks the target's class chain from its own class up to, but not including, Object. Every
 * @Inject field is set by reflection with what the component returns for the field's declared
 * type. A field with no binding stops injection with an exception, and the fields already set keep
 * their values.
 */
package app.filters

import android.view.View
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Fills the @Inject fields of a fragment or view from the component, by the field's type, as
 * the generated Hilt_ classes would. Fields of the superclasses are filled too.
 */
object Injector {

    fun inject(target: Any, component: AppComponent) {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(Inject::class.java)) continue
                val value = component.instanceOf(field.type)
                    ?: throw IllegalStateException("Nothing is bound to ${field.type.name} for ${type.name}.${field.name}")
                field.isAccessible = true
                field.set(target, value)
            }
            type = type.superclass
        }
    }

    /**
     * requireContext throws when the fragment is not attached.
     */
    fun inject(fragment: Fragment) = inject(fragment, AppComponentHolder.from(fragment.requireContext()).component)

    fun inject(view: View) = inject(view, AppComponentHolder.from(view.context).component)
}
