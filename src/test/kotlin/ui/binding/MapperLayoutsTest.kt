/*
 * Robolectric tests over the data-binding mapper as a whole. One test walks every layout name the
 * mapper lists, loads that layout's binding class by reflection, and inflates the layout. It then
 * checks that the binding has exactly that class and is registered on its root view. Layouts whose
 * binding class, or the binding class of a layout they include, cannot be loaded are skipped. A
 * floor on the number bound stops the test from passing with nearly everything skipped. The other
 * test checks that a view tagged for an unknown layout is refused.
 */
package ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import lt.evtaro.dagosmanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapperLayoutsTest {
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    /** Every registered layout whose binding class is in the build inflates into that class. */
    @Test
    fun everyLayoutWithABindingInflatesThroughDataBindingUtil() {
        val inflater = LayoutInflater.from(context)
        var bound = 0
        // Sorting gives a stable order, so the first failure is the same from run to run.
        for (layout in lt.evtaro.dagosmanager.DataBinderMapperImpl.layoutNames().sorted()) {
            val bindingClass = try {
                Class.forName(lt.evtaro.dagosmanager.DataBinderMapperImpl.bindingClassOf(layout))
            } catch (e: ClassNotFoundException) {
                // A binding class missing from this build skips the layout instead of failing it.
                continue
            }
            // The layout is skipped if any layout it includes has a binding class that cannot be
            // loaded.
            if (includedLayouts(bindingClass).any { !loadable(it) }) continue
            // The layout id comes from the R.layout field with the same name. If there is no such
            // field, the reflection call throws and the test fails.
            val id = R.layout::class.java.getField(layout).getInt(null)
            val binding: ViewDataBinding = try {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
                    ?: throw AssertionError("no binding for $layout")
            } catch (e: Exception) {
                // Wraps any failure, with the layout's name, so the report shows which layout
                // broke.
                throw AssertionError("$layout does not inflate: $e", e)
            }
            // Compares classes exactly, so a subclass or superclass of the named binding class
            // fails.
            assertEquals(layout, bindingClass, binding.javaClass)
            // Checks that the binding is registered on its root, so a later lookup from the view
            // finds this same instance.
            assertTrue(layout, DataBindingUtil.getBinding<ViewDataBinding>(binding.root) === binding)
            bound++
        }
        // At least 30 layouts must really bind, so a build where most lookups are skipped still
        // fails.
        assertTrue("only $bound layouts bound", bound >= 30)
    }

    /**
     * Catches every Exception, so an error inside bindingClassOf also counts as not loadable.
     */
    private fun loadable(layout: String): Boolean = try {
        Class.forName(lt.evtaro.dagosmanager.DataBinderMapperImpl.bindingClassOf(layout)); true
    } catch (e: Exception) {
        false
    }

    /** The layouts a binding includes, read from its static IncludedLayouts table. */
    private fun includedLayouts(bindingClass: Class<*>): List<String> =
        bindingClass.declaredFields
            .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type.simpleName == "IncludedLayouts" }
            .flatMap { field ->
                field.isAccessible = true
                // A static table that is null contributes no included layouts.
                val table = field.get(null) ?: return@flatMap emptyList<String>()
                @Suppress("UNCHECKED_CAST")
                val layouts = table.javaClass.getField("layouts").get(table) as Array<Array<String>?>
                layouts.filterNotNull().flatMap { it.toList() }
            }

    @Test
    fun aViewWithAnUnknownLayoutTagIsRejected() {
        // Plain LayoutInflater is used here, so no binding is made. The tag is then replaced
        // before binding by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.view_sync_status, null, false)
        // The mapper gives no layout id for this tag, and DataBindingUtil.bind then throws
        // IllegalArgumentException.
        view.tag = "layout/no_such_layout_0"
        try {
            DataBindingUtil.bind<ViewDataBinding>(view)
            // fail throws an AssertionError, which the catch below does not take, so a successful
            // bind fails the test.
            fail("a mismatched tag must not bind")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
